/*
 * Hosts the juristic information screen by inflating a shared container layout and adding a
 * JuristicInformationFragment to it. Back presses play the base class's default transition.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.view.JuristicInformationFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class JuristicInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only a fresh start adds the fragment, because after a restore the fragment manager has
        // already re-added it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, JuristicInformationFragment.newInstance(), JuristicInformationFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
