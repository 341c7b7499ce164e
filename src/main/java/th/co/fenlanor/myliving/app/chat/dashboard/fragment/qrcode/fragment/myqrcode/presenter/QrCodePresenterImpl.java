/*
 * Builds the signed-in user's add-friend QR payload from session data and hands it to the view as
 * one JSON string, synchronously, within generateQRCode.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view.QrCodeFragmentView;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class QrCodePresenterImpl implements QrCodePresenter {

    private QrCodeFragmentView view;

    public QrCodePresenterImpl(QrCodeFragmentView view) {
        this.view = view;
    }

    @Override
    public void generateQRCode() {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("userProfileName", AppSession.getInstance().getFirstName());
            jsonData.put("userProfileSurname", AppSession.getInstance().getLastName());
            jsonData.put("userDeviceToken", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            jsonData.put("userSrc", AppSession.getInstance().getProfileImage());
            // ADD_FRIEND is neither type the scanner tests for, so scanning this code routes to
            // the add-friend screen with the whole JSON text.
            jsonData.put("DBL_QR_TYPE", "ADD_FRIEND");

            this.view.showQRCode(jsonData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
