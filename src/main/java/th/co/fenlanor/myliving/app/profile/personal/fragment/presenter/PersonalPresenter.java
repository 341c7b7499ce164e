/*
 * Operations the profile fragment asks of its presenter; results come back through PersonalView
 * callbacks rather than return values.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.presenter;

import android.net.Uri;

public interface PersonalPresenter {
    void getCustomerDetail();

    void updateCustomerImage(Uri resultUri);

    void forgotPassword();

    void changePersonalInfo(String firstName, String lastName, String telephone, String imageUrl, String identityNo);
}
