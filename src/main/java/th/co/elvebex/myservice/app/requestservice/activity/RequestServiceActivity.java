/*
 * Launches the request-service screen and hosts its single fragment. Two static entry points
 * serialize a TermAndPackage to JSON under "service.extra.DATA" and set an integer "type" extra.
 * Type 0 means pick a service and go on to booking, and also passes an image. Type 1 is opened for
 * a result and adds a service to an existing booking. onCreate attaches the fragment that reads
 * these extras, and activity results are passed on to the login dialog fragment.
 */
package th.co.elvebex.myservice.app.requestservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.requestservice.fragment.view.RequestServiceFragment;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.utilities.AppIntent;

public class RequestServiceActivity extends BaseActivity {

    /**
     * Type 0 entry: started without a result, so the fragment moves on to booking by itself. If
     * building or starting the intent throws, the call returns without opening anything.
     */
    public static void selectTypeService(Activity activity, TermAndPackage termAndPackage, String image) {
        try {
            Intent intent = new Intent(activity, RequestServiceActivity.class);
            intent.putExtra("service.extra.DATA", toJson(termAndPackage));
            intent.putExtra("image", image);
            intent.putExtra("type", 0);
            activity.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Type 1 entry: started with request code AppIntent.ADD_SERVICE, so the caller receives the
     * chosen package in its onActivityResult.
     */
    public static void addService(Activity activity, TermAndPackage termAndPackage) {
        try {
            Intent intent = new Intent(activity, RequestServiceActivity.class);
            intent.putExtra("service.extra.DATA", toJson(termAndPackage));
            intent.putExtra("type", 1);
            activity.startActivityForResult(intent, AppIntent.ADD_SERVICE);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, RequestServiceFragment.newInstance(), RequestServiceFragment.TAG)
                    .commit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment tagged LoginDialogFragment.TAG, which RequestServiceFragment
        // adds when the user must sign in before booking.
        getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }

}
