/*
 * Hosts the facility list screen: it sets the shared container layout and adds the list fragment,
 * while back presses go to BaseActivity's default transition.
 */
package th.co.fenlanor.myliving.app.facility.list.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.facility.list.fragment.view.ListFacilityFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ListFacilityActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // This runs only on first creation; after recreation the FragmentManager restores the
        // existing fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ListFacilityFragment.newInstance(), ListFacilityFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
