/*
 * Hosts the juristic notice detail screen. It sets a generic container layout and, on first
 * creation only, adds the detail fragment under that fragment's TAG.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.view.JuristicNotifyDetailFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class JuristicNotifyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content_container, JuristicNotifyDetailFragment.newInstance(),
                    JuristicNotifyDetailFragment.TAG)
                .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is routed only to the base class's playDefaultTransition.
        playDefaultTransition();
    }

}
