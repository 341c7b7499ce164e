/*
 * Hosts the notification list inside a generic container layout, adding the list fragment only on
 * first creation. Back presses go only to the base class's default transition.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.view.JuristicNotifyFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class JuristicNotifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // After a restore, the fragment manager brings the earlier fragment back by itself, so
        // adding again would stack a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, JuristicNotifyFragment.newInstance(), JuristicNotifyFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
