/*
 * Wires QrCodeFragment's image field and scan-button click on bind, and clears both on unbind.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  private QrCodeFragment target;

  private View qrCodeReaderView;

  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field or method in its
    // message.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_qr_code_reader, "method 'QRCodeReaderClicked'");
    qrCodeReaderView = view;
    // The debouncing listener drops repeat taps that arrive too quickly, so one quick double tap
    // opens the reader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.QRCodeReaderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    qrCodeReaderView.setOnClickListener(null);
    qrCodeReaderView = null;
  }
}
