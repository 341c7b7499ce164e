/*
 * Hosts ForgotPasswordFragment in a generic container layout and handles the back press through
 * the default transition.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.view.ForgotPasswordFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG)
                    .commit();
        }
    }

    /**
     * Back is handled only by playDefaultTransition from BaseActivity; super.onBackPressed() is
     * not called here.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
