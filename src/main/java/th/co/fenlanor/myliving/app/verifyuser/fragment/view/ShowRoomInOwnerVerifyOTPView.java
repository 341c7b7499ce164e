package th.co.fenlanor.myliving.app.verifyuser.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

/**
 * Steps of the owner check the presenter reports back: OTP sent, OTP accepted, one room request
 * approved, and the project list loaded.
 */
public interface ShowRoomInOwnerVerifyOTPView extends BaseView {
    void sendOtpSuccess();

    void verifyOTPSuccess();

    void verifySuccessfully();

    void goJuristicActivity();
}
