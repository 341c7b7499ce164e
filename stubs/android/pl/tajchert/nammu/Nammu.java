// Stand-in for Nammu (com.github.tajchert:nammu, not served): runtime permission checks and
// requests through ContextCompat/ActivityCompat. askForPermission answers at once when every
// permission is already held; otherwise it asks the system, and the answer reaches the callback
// once the activity passes its onRequestPermissionsResult on to Nammu.onRequestPermissionsResult.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class Nammu {
    private static final int REQUEST_CODE_BASE = 0x4e00;
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static Context context;
    private static int nextRequest;

    private Nammu() {
    }

    public static void init(Context context) {
        Nammu.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean checkPermission(String permission) {
        if (context == null) {
            throw new IllegalStateException("Nammu.init(context) has not been called");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            if (callback != null) callback.permissionGranted();
            return;
        }
        int requestCode;
        synchronized (pending) {
            requestCode = REQUEST_CODE_BASE + (nextRequest++ % 0xff);
            pending.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Delivers the system's answer to the callback of the matching askForPermission. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (pending) {
            callback = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
