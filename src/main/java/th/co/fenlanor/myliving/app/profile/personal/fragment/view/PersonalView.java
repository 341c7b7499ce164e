package th.co.fenlanor.myliving.app.profile.personal.fragment.view;

/**
 * Contract PersonalPersonalImpl drives on the personal profile screen. Errors carry a title and a
 * content, so this does not extend BaseView.
 */
public interface PersonalView {
    void setProfileDetail(String firstName, String lastName, String image);

    void uploadProfileImageSuccess(String imageUrl);

    void updateCustomerNameSuccess(String firstName, String lastName, String telephone, String imageUrl, String identityNo);

    void navigateToOtpPage();

    void showError(String title, String content);
}
