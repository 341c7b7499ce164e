/*
 * Hosts the order history detail screen: it sets a single-container layout and puts one
 * HistoryOrderDetailFragment in it, and that fragment does all the loading and display.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.view.HistoryOrderDetailFragment;

public class HistoryOrderDetailActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    // Add the fragment only on a fresh start. After recreation the fragment manager restores the
    // existing fragment, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.content_container, HistoryOrderDetailFragment.newInstance(), HistoryOrderDetailFragment.TAG)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.playDefaultTransition();
  }
}
