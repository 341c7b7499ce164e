/*
 * Hosts the password screen in a single container layout and adds the password fragment under its
 * tag. Back presses go to the base class's default transition rather than the normal back
 * handling.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Only on a fresh start: on recreation the fragment manager restores the fragment itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ResetPasswordFragment.newInstance(), ResetPasswordFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
