/*
 * Hosts the payment-success fragment in a generic container layout. The fragment is added only on
 * first creation, and back presses are sent to the base activity's default transition.
 */
package th.co.elvebex.myservice.app.bookingservice.success.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.success.fragment.view.PaymentServiceSuccessFragment;

public class PaymentServiceSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the existing fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container,
                            PaymentServiceSuccessFragment.newInstance(),
                            PaymentServiceSuccessFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls playDefaultTransition from the base activity instead of the platform's
        // onBackPressed.
        super.playDefaultTransition();
    }
}
