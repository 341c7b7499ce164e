/*
 * Binds QrCodeScannerFragment's scanner view and my-QR button click, and undoes both on unbind.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.scan.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import th.co.fenlanor.myliving.app.R;

public class QrCodeScannerFragment_ViewBinding implements Unbinder {
  private QrCodeScannerFragment target;

  private View myQrCodeView;

  public QrCodeScannerFragment_ViewBinding(final QrCodeScannerFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no camera_qr_code view of type ZXingScannerView, so
    // mScannerView is non-null from bind until unbind.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.camera_qr_code, "field 'mScannerView'", ZXingScannerView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_qr_code, "method 'myQrCodeClicked'");
    myQrCodeView = view;
    // Debounced so a quick double tap triggers myQrCodeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myQrCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeScannerFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;

    // Detaching the listener drops its captured reference to the fragment.
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
  }
}
