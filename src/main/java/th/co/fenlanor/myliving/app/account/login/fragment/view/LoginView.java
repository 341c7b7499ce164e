/*
 * Defines the contract the login screen implements so that login logic can read the entered
 * credentials, hide loading, and route the user after sign-in, including Facebook
 * re-authentication and a room-list check.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;

public interface LoginView extends BaseView {
    void goJuristicActivity();

    String getEmail();

    String getPassword();

    void hideLoading();

    void navigateToConfirmProfile(String provider, String token, String pictureUrl);

    void navigateToMainPage();

    void reAuthFacebook();

    void checkConditionToMoveVerifyUser(List<ListRoom> listRoom);
}
