/*
 * Hosts the emergency contact list screen by inflating a plain container layout and placing
 * EmergencyListFragment in it.
 */
package th.co.fenlanor.myliving.app.emergency.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.emergency.fragment.view.EmergencyListFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class EmergencyListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, EmergencyListFragment.newInstance(), EmergencyListFragment.TAG)
                    .commit();
        }
    }

    /**
     * Back press runs BaseActivity's playDefaultTransition in place of the platform back handling.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
