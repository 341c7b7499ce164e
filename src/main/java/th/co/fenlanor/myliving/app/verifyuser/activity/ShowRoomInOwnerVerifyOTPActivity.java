/*
 * Puts the OTP fragment into the container layout on first creation and overrides back handling.
 */
package th.co.fenlanor.myliving.app.verifyuser.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.verifyuser.fragment.view.ShowRoomInOwnerVerifyOTPFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

/**
 * Hosts ShowRoomInOwnerVerifyOTPFragment.
 *
 * @see BaseActivity
 */
public class ShowRoomInOwnerVerifyOTPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ShowRoomInOwnerVerifyOTPFragment.newInstance(), ShowRoomInOwnerVerifyOTPFragment.TAG)
                    .commit();
        }
    }


    @Override
    public void onBackPressed() {
        // Only the inherited playDefaultTransition runs; the superclass onBackPressed is not
        // called here.
        super.playDefaultTransition();
    }
}
