/*
 * Hosts the local-life menu screen. selectTypeService starts this activity with name, image, type
 * and id extras. onCreate then places a LocalLifeMenuFragment in the container layout, and that
 * fragment reads its inputs from this activity's intent.
 */
package th.co.elvebex.myservice.app.locollife.menu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.menu.fragment.view.LocalLifeMenuFragment;

public class LocalLifeMenuActivity extends BaseActivity {


    /**
     * Starts this activity from the given activity, with type always set to 0. Any exception while
     * building or starting the intent is caught and dropped, so the caller gets no signal that it
     * failed.
     */
    public static void selectTypeService(Activity activity, String name, String image, String categoryId) {
        try {
            Intent intent = new Intent(activity, LocalLifeMenuActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("image", image);
            intent.putExtra("type", 0);
            intent.putExtra("id", categoryId);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, LocalLifeMenuFragment.newInstance(), LocalLifeMenuFragment.TAG)
                    .commit();
        }
    }

    /**
     * Only the base class's playDefaultTransition runs here; super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
