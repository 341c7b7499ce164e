/*
 * Hosts LocationHelperFragment in the shared container layout, adding it once under its TAG, and
 * sends back presses to the base class's playDefaultTransition in place of the default back
 * handling.
 */
package th.co.elvebex.myservice.app.location.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.location.fragment.LocationHelperFragment;

public class LocationHelperActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_container, LocationHelperFragment.newInstance(),
                                LocationHelperFragment.TAG).commit();
            }catch (Exception e)
            {

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
