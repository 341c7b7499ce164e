/*
 * Hosts the juristic main dashboard by inflating a container layout and, on a fresh start only,
 * adding the dashboard fragment into it under the fragment's tag.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class JuristicMainDashBoardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.content_container,
                    JuristicMainDashBoardFragment.newInstance(),
                    JuristicMainDashBoardFragment.TAG)
                    .commit();
        }
    }

    /**
     * Back press calls only playDefaultTransition and never super.onBackPressed, so the
     * framework's default back handling is not run from here.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
