/*
 * Hosts the terms-and-conditions screen. showTermAndCondition launches it with the service id and
 * image as intent extras, and onCreate places a TermAndConditionFragment into the container, which
 * then reads those extras from this activity's intent.
 */
package th.co.elvebex.myservice.app.termandcondition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.termandcondition.fragment.TermAndConditionFragment;

public class TermAndConditionActivity extends BaseActivity {


    public static void showTermAndCondition(Activity activity, int serviceId,String image) {
        try {
            Intent intent = new Intent(activity, TermAndConditionActivity.class);
            // The fragment reads this key back, so the two strings must stay identical.
            intent.putExtra("service.extra.DATA", serviceId);
            intent.putExtra("image", image);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, TermAndConditionFragment.newInstance(),
                            TermAndConditionFragment.TAG)
                    .commit();
        }
    }

    /**
     * A back press only runs the base class transition, and the framework's own back handling is
     * not called here.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
