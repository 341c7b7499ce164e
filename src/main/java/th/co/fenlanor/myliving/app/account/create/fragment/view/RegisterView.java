package th.co.fenlanor.myliving.app.account.create.fragment.view;

import android.net.Uri;
import android.widget.EditText;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;

/**
 * Contract the register presenter uses to read the form and to drive the register screen.
 */
public interface RegisterView extends BaseView {
    String getFirstName();

    String getLastName();

    String getPhoneNo();

    String getEmail();

    String getIdentityNo();

    String getUsername();

    String getPassword();

    void setAlertEditText(EditText editText, boolean isAlert);

    void setButtonEnable(boolean enable);

    /**
     * The message is shown only when isAlert is false.
     */
    void setValidateUsername(boolean isAlert, String textError);

    void setValidatePassword(boolean isAlert, String textError);

    void navigateToMainPage();

    void checkConditionToMoveVerifyUser(List<ListRoom> listRooms);

    /**
     * Null until the user picks an image.
     */
    Uri getResultUri();

    void setImageUrl(String url);

    String getImageUrl();
}
