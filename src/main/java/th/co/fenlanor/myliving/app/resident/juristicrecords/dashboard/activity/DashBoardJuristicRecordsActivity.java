/*
 * Hosts the juristic records dashboard: it sets a single-container layout and places
 * DashBoardJuristicRecordsFragment in it under that fragment's TAG.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view.DashBoardJuristicRecordsFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class DashBoardJuristicRecordsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, DashBoardJuristicRecordsFragment.newInstance(), DashBoardJuristicRecordsFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
