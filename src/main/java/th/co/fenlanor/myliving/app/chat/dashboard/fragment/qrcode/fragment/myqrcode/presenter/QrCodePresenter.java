/*
 * Lets the QR view ask for its add-friend payload to be built.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.presenter;

public interface QrCodePresenter {

    void generateQRCode();
}
