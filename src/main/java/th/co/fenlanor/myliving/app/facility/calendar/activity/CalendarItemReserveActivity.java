/*
 * Hosts the calendar reserve screen by placing CalendarItemReserveFragment in a generic container
 * layout. The fragment is added only on a fresh start, because after recreation the fragment
 * manager restores the fragment already added under its TAG.
 */
package th.co.fenlanor.myliving.app.facility.calendar.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.view.CalendarItemReserveFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class CalendarItemReserveActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);

    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_container, CalendarItemReserveFragment.newInstance(), CalendarItemReserveFragment.TAG)
          .commit();
    }
  }

  @Override public void onBackPressed() {
    playDefaultTransition();
  }

}
