/*
 * Hosts QrCodeScannerFragment in the shared container layout. Back presses go to the base class
 * transition instead of the platform default.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.scan.view.QrCodeScannerFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class QrCodeScannerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only when there is no saved state. After recreation, the fragment
        // manager restores it, so adding it again would create a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, QrCodeScannerFragment.newInstance(), QrCodeScannerFragment.TAG)
                    .commit();
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
