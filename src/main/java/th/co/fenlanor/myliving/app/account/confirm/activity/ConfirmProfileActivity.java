/*
 * Hosts the confirm-profile screen: it inflates the container layout, places a
 * ConfirmProfileFragment in it, and replaces the default back handling with the base class's
 * transition.
 */
package th.co.fenlanor.myliving.app.account.confirm.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.confirm.fragment.view.ConfirmProfileFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ConfirmProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the earlier one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, ConfirmProfileFragment.newInstance(), ConfirmProfileFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super.onBackPressed and only runs playDefaultTransition.
        super.playDefaultTransition();
    }
}
