/*
 * Shows the list screen by inflating a container layout and, on first creation only, adding the
 * list fragment under its tag; a back press runs the base class's default transition instead of
 * the platform's back handling.
 */
package th.co.elvebex.myservice.app.locollife.mylists.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.view.MyListFragment;

public class MyListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a configuration change the fragment manager re-attaches the saved fragment itself,
        // so adding again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, MyListFragment.newInstance(), MyListFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls only playDefaultTransition, not super.onBackPressed().
        super.playDefaultTransition();
    }

}
