/*
 * Hosts the store-information screen. It inflates a generic container layout and places
 * StoreInformationFragment in it under the fragment's TAG.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.view.StoreInformationFragment;

public class StoreInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, StoreInformationFragment.newInstance(), StoreInformationFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
