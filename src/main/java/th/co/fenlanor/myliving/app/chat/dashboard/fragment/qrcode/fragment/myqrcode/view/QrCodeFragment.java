/*
 * Shows the user's own add-friend QR code and opens the scanner on request. On view creation it
 * binds views, creates a presenter wired back to itself and asks it to build the payload. The
 * presenter calls showQRCode, which renders the text as an 800 by 800 bitmap. The scan button goes
 * through the permissions dispatcher, which calls openQrReader only once camera permission is
 * held.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.presenter.QrCodePresenter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.presenter.QrCodePresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;

public class QrCodeFragment extends BaseFragment implements QrCodeFragmentView {

    public static final String TAG = QrCodeFragment.class.getSimpleName();

    @BindView(R.id.img_qr_code)
    ImageView qrCode;

    private QrCodePresenter presenter;

    /**
     * The arguments bundle is empty; the fragment takes no inputs.
     */
    public static QrCodeFragment newInstance() {

        Bundle args = new Bundle();

        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_qr_code, container, false);

        initInstances(view);

        return view;
    }

    /**
     * Binding must come before generateQRCode, because the presenter calls showQRCode
     * synchronously and that writes to the bound qrCode ImageView.
     */
    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        this.presenter = new QrCodePresenterImpl(this);

        this.presenter.generateQRCode();
    }

    @OnClick(R.id.btn_qr_code_reader)
    public void QRCodeReaderClicked() {
        // Either opens the scanner at once or asks for camera permission, whose answer returns
        // through onRequestPermissionsResult.
        QrCodeFragmentPermissionsDispatcher.openQrReaderWithPermissionCheck(this);

    }

    // Called by QrCodeFragmentPermissionsDispatcher once the camera permission is granted
    void openQrReader() {
        Intent intent = new Intent(context, QrCodeScannerActivity.class);
        startActivity(intent);

        playDefaultTransition();
    }

    @Override
    public void showQRCode(String encodeText) {
        try {
            // The bitmap is always 800 by 800 pixels, whatever size the ImageView has.
            Bitmap bitmap = ImageUtil.getInstance().textToImage(encodeText, 800, 800);
            this.qrCode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // If encoding fails the error is only logged and the ImageView is left unchanged.
            L.e(e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This forwarding is what lets the dispatcher open the scanner after a grant; without it a
        // granted request would do nothing.
        QrCodeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
