/*
 * Hosts ChooseServiceFragment inside a generic container layout. showService starts this activity
 * and passes a module id as an intent extra. The hosted fragment reads that id itself from the
 * activity's intent.
 */
package th.co.elvebex.myservice.app.chooseservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.chooseservice.fragment.view.ChooseServiceFragment;

public class ChooseServiceActivity extends BaseActivity {

    public ChooseServiceActivity() {
        super();
    }

    /**
     * Any exception from building or starting the intent is swallowed, so a failed launch ends
     * with nothing shown and no error reported.
     */
    public static void showService(Activity activity,int moduleId) {
        try {
            Intent i = new Intent(activity, ChooseServiceActivity.class);
            // ChooseServiceFragment reads this key from the intent extras. When the key is absent,
            // it reads 0.
            i.putExtra("service.extra.DATA",moduleId);
            activity.startActivity(i);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Start Choose Service Fragment
        if (savedInstanceState == null) {
            // The fragment is added only on first creation. After recreation, the FragmentManager
            // restores the existing fragment, so adding it again would create a duplicate.
            FragmentManager fragmentMan = getSupportFragmentManager();
            fragmentMan.beginTransaction()
                    .add(R.id.content_container, ChooseServiceFragment.newInstance(), ChooseServiceFragment.TAG)
                    .commit();
        }
    }
    @Override
    public void onBackPressed() {
        // Only the base class's playDefaultTransition runs here. The default back handling is not
        // called.
        super.playDefaultTransition();
    }
}
