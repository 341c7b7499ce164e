/*
 * Hosts the card list screen by inflating the shared container layout and, on first creation only,
 * adding a CardListFragment to it.
 */
package th.co.fenlanor.myliving.app.profile.card.list.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.view.CardListFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class CardListActivity extends BaseActivity {

    /*
     * Activity's lifetime
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Skipped when state is restored, because the fragment manager re-adds the saved fragment
        // itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final CardListFragment fragment = CardListFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, fragment, CardListFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
