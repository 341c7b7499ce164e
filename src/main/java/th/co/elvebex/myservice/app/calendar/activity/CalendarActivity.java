/*
 * Hosts the calendar screen: it fills the activity_container layout and, on a fresh start only,
 * adds one CalendarFragment to content_container under its TAG.
 */
package th.co.elvebex.myservice.app.calendar.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.calendar.fragment.view.CalendarFragment;

public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On restore the fragment manager re-creates the fragment it already held, so adding here
        // too would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container,
                            CalendarFragment.newInstance(),
                            CalendarFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls the base class's playDefaultTransition instead of super.onBackPressed.
        super.playDefaultTransition();
    }
}
