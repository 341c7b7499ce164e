/*
 * Shows the registration screen by inflating a container layout and placing the registration
 * fragment in it under that fragment's tag. Pressing back only calls the base class's default
 * transition.
 */
package th.co.fenlanor.myliving.app.account.create.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.create.fragment.view.RegisterFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, RegisterFragment.newInstance()
                    , RegisterFragment.TAG).commit();
        }
    }


    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
