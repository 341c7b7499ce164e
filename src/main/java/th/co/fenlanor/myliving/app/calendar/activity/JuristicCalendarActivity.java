/*
 * Hosts the juristic calendar screen by inflating a container layout and placing a single
 * JuristicCalendarFragment in it, tagged with the fragment's TAG.
 */
package th.co.fenlanor.myliving.app.calendar.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.calendar.fragment.view.JuristicCalendarFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class JuristicCalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, JuristicCalendarFragment.newInstance(), JuristicCalendarFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }

}
