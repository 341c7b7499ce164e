/*
 * Groups device and UI helpers behind a lazily created singleton that takes its Context from
 * Contextor, like AppSession. setLoginSession is the write side of AppSession's credential
 * getters. It parses the login JSON, stores each field as a Realm credential through DBManager,
 * marks the session logged in, and tags Crashlytics with the encrypted member id that it reads
 * back through AppSession. The remaining methods are independent helpers for the device id,
 * Firebase auth error codes, bar heights, dp/px conversion, Glide context checks and the public
 * pictures folder.
 */
package th.co.fenlanor.myliving.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.database.DBManager;

public class AppUtil {

    private static AppUtil instance;
    private Context mContext = Contextor.getInstance().getContext();

    public static AppUtil getInstance() {

        if (instance == null) {
            instance = new AppUtil();
        }

        return instance;
    }

    private AppUtil() {

    }

    public String getDeviceId() {
        //Getting device ID

        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the FirebaseAuthException error code of a finished task. Returns "" when the task
     * has no exception or a different kind of exception.
     */
    public String getFirebaseError(Task<AuthResult> task) {
        String error = "";

        if (task.getException() != null && task.getException() instanceof FirebaseAuthException) {
            error = ((FirebaseAuthException) task.getException()).getErrorCode();
        }

        return error;
    }

    /**
     * Looks up the platform dimen status_bar_height. Returns 0 when no such resource exists, which
     * getIdentifier signals by returning 0.
     */
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int result = 0;

        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels. If the theme does not define it,
     * uses 54dp converted with convertDpToPixel, e.g. 162 px at 480 dpi.
     */
    public int getActionBarHeight(Context context) {

        int result = 0;

        TypedValue tv = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                    .getDisplayMetrics());
        } else {
            // Fall back to a fixed height
            result = (int) convertDpToPixel(54.0f, context);
        }

        return result;
    }


    /**
     * Scales by densityDpi / 160, the baseline density. For example, 10dp at 320 dpi gives 20px.
     */
    public float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * The inverse of convertDpToPixel: 20px at 320 dpi gives 10dp.
     */
    public float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * userStr must be a JSON object with has_pin_code, token, email, first_name, last_name,
     * profile_img, member_id and phone_no. identity_no is skipped when it is absent or null. If a
     * required field is missing, a JSONException is caught and printed. Credentials stored before
     * that point stay stored, and setLoggedIn is not reached.
     */
    public void setLoginSession(String userStr, Realm realm) {

        try {
            JSONObject jsonUser = new JSONObject(userStr);

            // Set SharedPref Login
            AppSession.getInstance().setHasPinCode(jsonUser.getBoolean("has_pin_code"));

            DBManager.getInstance().setCredential(realm, "token", jsonUser.getString("token"));
            DBManager.getInstance().setCredential(realm, "email", jsonUser.getString("email"));
            DBManager.getInstance().setCredential(realm, "first_name", jsonUser.getString("first_name"));
            DBManager.getInstance().setCredential(realm, "last_name", jsonUser.getString("last_name"));
            DBManager.getInstance().setCredential(realm, "image_profile", jsonUser.getString("profile_img"));
            // member_id arrives as a JSON number and is stored as text, which
            // AppSession.getMemberId parses back into an int.
            DBManager.getInstance().setCredential(realm, "member_id", String.valueOf(jsonUser.getInt("member_id")));
            DBManager.getInstance().setCredential(realm, "phone_no", jsonUser.getString("phone_no"));
            if (!jsonUser.isNull("identity_no"))
                DBManager.getInstance().setCredential(realm, "identity_no", jsonUser.getString("identity_no"));

            AppSession.getInstance().setLoggedIn();

            // update Crashlytics ==============================================================
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            // Comes after the member_id credential is written, because it reads the id back
            // through AppSession. Crashlytics receives the encrypted form, not the raw id.
            firebaseCrashlytics.setUserId(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            // =================================================================================

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * A null context is invalid. An Activity is valid only while it is neither destroyed nor
     * finishing. Any other Context, such as the application context, counts as valid.
     */
    public boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public File getPublicAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs() also returns false when the folder already exists, so this log line does not
        // always mean the folder is missing. The File is returned in every case.
        if (!file.mkdirs()) {
            Log.e("getPublicAlbumStorageDir", "Directory not created");
        }
        return file;
    }
}
