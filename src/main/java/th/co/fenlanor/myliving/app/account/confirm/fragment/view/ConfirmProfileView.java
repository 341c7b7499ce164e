/*
 * Contract between the confirm-profile presenter and its screen. Getters supply form values and
 * the cropped image URI; setters let the presenter fill the profile, outline fields, toggle the
 * button and show validation text. navigateToMainPage and checkConditionToMoveVerifyUser handle
 * routing after success.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.view;

import android.net.Uri;
import android.widget.EditText;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;

public interface ConfirmProfileView extends BaseView {
    String getFirstName();

    String getIdentifyNo();

    String getLastName();

    String getPhoneNo();

    String getEmail();

    String getPassword();

    void setAlertEditText(EditText editText, boolean isAlert);

    void setButtonEnable(boolean enable);

    void setProfile(String firstName, String lastName, String email);

    void navigateToMainPage();

    void checkConditionToMoveVerifyUser(List<ListRoom> listRooms);

    String getUsername();

    /**
     * In the fragment, textError is shown only when isAlert is false.
     */
    void setValidateUsername(boolean isAlert, String textError);

    void setValidatePassword(boolean isAlert, String textError);

    Uri getResultUri();

    void setImageUrl(String url);

    String getImageUrl();
}
