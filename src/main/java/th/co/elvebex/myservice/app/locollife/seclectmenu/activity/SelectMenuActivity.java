/*
 * Hosts the menu screen: it inflates a container layout and places a single SelectMenuFragment in
 * it, tagged with the fragment's TAG.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.view.SelectMenuFragment;

public class SelectMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // On recreation the fragment manager restores the existing fragment, so adding only when
        // there is no saved state keeps a single copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, SelectMenuFragment.newInstance(), SelectMenuFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
