/*
 * Hosts LivingNewsDetailFragment in the shared container layout and sends the back button to the
 * base class transition.
 */
package th.co.fenlanor.myliving.app.newsdetail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.newsdetail.fragment.view.LivingNewsDetailFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class LivingNewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, LivingNewsDetailFragment.newInstance(), LivingNewsDetailFragment.TAG)
                    .commit();
        }

    }

    /**
     * super.onBackPressed is not called here, so back only triggers the base class's
     * playDefaultTransition.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
