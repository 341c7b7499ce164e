/*
 * Shows the local-life order detail screen by placing a single fragment into the shared container
 * layout.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.view.LocalLifeOrderDetailFragment;

public class LocalLifeOrderDetailActivity extends BaseActivity {

    //region life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, LocalLifeOrderDetailFragment.newInstance(), LocalLifeOrderDetailFragment.TAG)
                    .commit();
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
