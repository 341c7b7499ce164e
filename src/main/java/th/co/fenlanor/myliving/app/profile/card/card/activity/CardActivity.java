/*
 * Hosts the card detail screen by inflating a generic container layout and adding CardFragment
 * into it on first creation.
 */
package th.co.fenlanor.myliving.app.profile.card.card.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.view.CardFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class CardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, CardFragment.newInstance(), CardFragment.TAG)
                    .commit();
        }
    }

    /**
     * Back press only plays BaseActivity's default transition instead of the framework's default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
