/*
 * Screen that holds the project join status list in its content container and goes back with the
 * default slide.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.view.ListProjectJoinStatusFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

/**
 * Hosts ListProjectJoinStatusFragment, which reads the optional "project_id" and "project_src"
 * extras from this activity's intent.
 */
public class ListProjectJoinStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a first start to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ListProjectJoinStatusFragment.newInstance(), ListProjectJoinStatusFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // playDefaultTransition runs the framework's back and then the slide-in from the left, so
        // back still pops or finishes.
        super.playDefaultTransition();
    }
}
