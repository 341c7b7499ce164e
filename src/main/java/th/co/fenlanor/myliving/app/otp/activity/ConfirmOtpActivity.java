/*
 * Hosts the OTP confirmation fragment in a plain container layout. The fragment is added only on
 * first creation, because after recreation the fragment manager restores it and adding it again
 * would stack a second copy.
 */
package th.co.fenlanor.myliving.app.otp.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.otp.fragment.view.ConfirmOtpFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ConfirmOtpActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ConfirmOtpFragment.newInstance(), ConfirmOtpFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
