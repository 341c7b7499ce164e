/*
 * Hosts the member-created success screen by setting a plain container layout and placing
 * MemberCreateSuccessFragment in it under that fragment's TAG.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createsuccess.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createsuccess.fragment.view.MemberCreateSuccessFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class MemberCreateSuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        initInstances(savedInstanceState);
    }

    private void initInstances(final Bundle savedInstanceState) {
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(
                            R.id.content_container,
                            MemberCreateSuccessFragment.newInstance(),
                            MemberCreateSuccessFragment.TAG
                    )
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only runs the base class's playDefaultTransition and skips super.onBackPressed, so
        // the platform's default back handling is not invoked here.
        super.playDefaultTransition();
    }
}
