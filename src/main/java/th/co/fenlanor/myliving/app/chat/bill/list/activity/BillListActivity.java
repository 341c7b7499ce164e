/*
 * Hosts the bill list screen by inflating a container layout and, on a fresh start, adding a
 * single bill list fragment into it under its tag; a back press runs only the base class's default
 * transition.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.view.BillListFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class BillListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // After recreation the fragment manager restores the fragment already added, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, BillListFragment.newInstance(), BillListFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
