/*
 * Hosts MainJuristicMenuFragment in a plain container layout.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class MainJuristicMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on a fresh start, since after recreation the fragment manager
        // restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, MainJuristicMenuFragment.newInstance(), MainJuristicMenuFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to BaseActivity's playDefaultTransition instead of the framework's
        // onBackPressed.
        super.playDefaultTransition();
    }

}
