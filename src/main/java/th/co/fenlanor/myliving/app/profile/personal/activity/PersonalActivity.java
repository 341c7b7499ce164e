/*
 * Hosts the personal-profile screen. It adds a single PersonalFragment under its TAG on first
 * creation and hands back presses to that fragment, so the fragment can leave edit mode before the
 * screen closes.
 */
package th.co.fenlanor.myliving.app.profile.personal.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.personal.fragment.view.PersonalFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class PersonalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, PersonalFragment.newInstance(), PersonalFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Looks the fragment up by the same TAG used when adding it. super.onBackPressed is not
        // called, so the fragment alone decides whether to leave.
        PersonalFragment fragment = (PersonalFragment) findFragment(PersonalFragment.TAG);

        if (fragment != null) {
            fragment.onBackPressed();
        }
    }
}
