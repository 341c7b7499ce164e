/*
 * Hosts BillSelectPaymentMethodFragment in a plain container layout.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view.BillSelectPaymentMethodFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class BillSelectPaymentMethodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, BillSelectPaymentMethodFragment.newInstance(), BillSelectPaymentMethodFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back runs only the base class's default transition.
        super.playDefaultTransition();
    }
}
