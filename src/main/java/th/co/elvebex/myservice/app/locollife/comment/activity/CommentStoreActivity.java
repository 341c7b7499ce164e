/*
 * Hosts CommentStoreFragment in the generic container layout, and replaces the back action with
 * the base class's default transition.
 */
package th.co.elvebex.myservice.app.locollife.comment.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.comment.fragment.view.CommentStoreFragment;

public class CommentStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {

            // Inject a first Fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, CommentStoreFragment.newInstance(), CommentStoreFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the transition runs here; super.onBackPressed() is not called by this override.
        super.playDefaultTransition();
    }
}
