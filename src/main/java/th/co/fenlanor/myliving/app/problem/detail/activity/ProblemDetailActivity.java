/*
 * Hosts ProblemDetailFragment in a plain container layout.
 */
package th.co.fenlanor.myliving.app.problem.detail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.problem.detail.fragment.view.ProblemDetailFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ProblemDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ProblemDetailFragment.newInstance(),
                            ProblemDetailFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press calls the base class's playDefaultTransition rather than super.onBackPressed.
        super.playDefaultTransition();
    }
}
