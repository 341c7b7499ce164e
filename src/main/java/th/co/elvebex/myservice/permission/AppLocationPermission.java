/*
 * Checks location permission and requests it if needed, following the same flow as the camera
 * helper. Only ACCESS_FINE_LOCATION decides whether permission is already held and whether a
 * rationale is shown. The request itself asks for both coarse and fine location together.
 */
package th.co.elvebex.myservice.permission;

import android.Manifest;
import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import th.co.fenlanor.myspace.app.R;

public class AppLocationPermission extends AppRuntimePermission {
    /**
     * Both location permissions are sent in one request by the ask calls below.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static void checkPermission(final Activity activity, final Callback callback) {

        // A null callback skips the whole body, so nothing is checked or requested.
        if (callback != null) {

            // Bridges Nammu's asynchronous request result to the caller's callback.
            final PermissionCallback permissionCallback = new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    callback.permissionGranted();
                }

                @Override
                public void permissionRefused() {
                    callback.permissionRefused();
                }
            };

            // Holding fine location alone counts as granted, and the callback runs synchronously.
            if (Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                callback.permissionGranted();
            } else {
                if (Nammu.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    new MaterialDialog.Builder(activity)
                            .title(R.string.title_permission)
                            .content(R.string.require_location_permission)
                            .negativeText(R.string.close)
                            .positiveText(R.string.ok)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Choosing close refuses without ever making the system
                                    // request.
                                    callback.permissionRefused();
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Agreeing to the rationale requests both permissions in the
                                    // array.
                                    Nammu.askForPermission(activity, permissions, permissionCallback);
                                }
                            })
                            .show();
                } else {
                    Nammu.askForPermission(activity, permissions, permissionCallback);
                }
            }
        }
    }
}
