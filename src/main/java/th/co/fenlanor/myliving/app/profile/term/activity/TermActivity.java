/*
 * Hosts the terms screen by inflating a shared container layout and placing a TermFragment in it.
 * Back presses run the base class's default transition instead of the normal back handling.
 */
package th.co.fenlanor.myliving.app.profile.term.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.term.persenter.view.TermFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class TermActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // On a restore the fragment manager re-adds the earlier fragment itself, so adding again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, TermFragment.newInstance(), TermFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
