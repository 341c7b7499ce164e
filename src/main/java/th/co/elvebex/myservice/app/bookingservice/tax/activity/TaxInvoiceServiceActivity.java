/*
 * Hosts TaxInvoiceServicesFragment in the shared container layout. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it.
 */
package th.co.elvebex.myservice.app.bookingservice.tax.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.tax.fragment.TaxInvoiceServicesFragment;

public class TaxInvoiceServiceActivity extends BaseActivity {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        if (savedInstanceState == null) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container,
                            TaxInvoiceServicesFragment.newInstance(), TaxInvoiceServicesFragment.TAG)
                    .commit();
        }
    }
    /**
     * Back presses run only the base class's playDefaultTransition. The framework's default back
     * handling is not called from here.
     */
    @Override
    public void onBackPressed () {

        super.playDefaultTransition();
    }

}
