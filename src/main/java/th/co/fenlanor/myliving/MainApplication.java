package th.co.fenlanor.myliving;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import pl.tajchert.nammu.Nammu;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.database.DBManager;

/**
 * Readies what the code needs before any screen: the shared context, the Realm database,
 * permissions, Firebase and the Facebook SDK.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Contextor.getInstance().init(this);
        DBManager.getInstance().initialConfig();
        Nammu.init(this);
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
    }
}
