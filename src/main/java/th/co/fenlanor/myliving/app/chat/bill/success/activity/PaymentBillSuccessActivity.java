/*
 * Activity that shows the payment success screen by placing PaymentBillSuccessFragment in its
 * container layout. Back presses call the base class's default transition.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.success.fragment.view.PaymentBillSuccessFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class PaymentBillSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, PaymentBillSuccessFragment.newInstance(), PaymentBillSuccessFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to playDefaultTransition instead of the platform's own back handling.
        super.playDefaultTransition();
    }
}
