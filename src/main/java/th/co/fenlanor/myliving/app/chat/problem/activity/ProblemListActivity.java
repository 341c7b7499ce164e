/*
 * Hosts ProblemListFragment inside the shared container layout.
 */
package th.co.fenlanor.myliving.app.chat.problem.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.problem.fragment.view.ProblemListFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ProblemListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The fragment is added only on first creation. After the activity is recreated, the
        // fragment manager restores the existing fragment, and adding it again would create a
        // duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, ProblemListFragment.newInstance(), ProblemListFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
