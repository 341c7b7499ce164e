/*
 * Callback the presenter uses to hand over QR payload text.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view;

public interface QrCodeFragmentView {
    void showQRCode(String encodeText);
}
