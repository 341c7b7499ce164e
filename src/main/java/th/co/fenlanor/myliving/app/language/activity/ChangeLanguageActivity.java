/*
 * Hosts the language settings fragment in a container layout. The fragment is added only on first
 * creation, so a recreated activity keeps the fragment that the system restores instead of adding
 * a duplicate.
 */
package th.co.fenlanor.myliving.app.language.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.language.fragment.view.ChangeLanguageFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ChangeLanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        if(savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, ChangeLanguageFragment.newInstance(), ChangeLanguageFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only plays the default transition and does not call the parent's onBackPressed.
        super.playDefaultTransition();
    }
}
