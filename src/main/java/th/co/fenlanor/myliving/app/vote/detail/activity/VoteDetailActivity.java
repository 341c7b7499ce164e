/*
 * Hosts the vote detail screen by inflating the shared container layout and adding a
 * VoteDetailFragment under its TAG.
 */
package th.co.fenlanor.myliving.app.vote.detail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.vote.detail.fragment.view.VoteDetailFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class VoteDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container
                            , VoteDetailFragment.newInstance()
                            , VoteDetailFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
