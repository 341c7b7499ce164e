/*
 * Checks camera permission and requests it if needed, reporting the outcome through
 * AppRuntimePermission.Callback. If the permission is already held, the callback fires at once. If
 * Nammu says a rationale should be shown, a dialog asks first. Otherwise the system request is
 * made directly.
 */
package th.co.elvebex.myservice.permission;

import android.Manifest;
import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import th.co.fenlanor.myspace.app.R;

public class AppCameraPermission extends AppRuntimePermission {

    public static void checkPermission(final Activity activity, final  Callback callback) {

        // With no callback there is nothing to report to, so no check or request is made at all.
        if (callback == null) {
            return;
        }

        // Forwards Nammu's asynchronous result for the system request to the caller's callback.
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
        // Already granted: permissionGranted runs synchronously before this method returns.
        if (Nammu.checkPermission(Manifest.permission.CAMERA)) {
            callback.permissionGranted();
        } else {
            if (Nammu.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                new MaterialDialog.Builder(activity)
                        .title(R.string.title_permission)
                        .content(R.string.require_camera_permission)
                        .negativeText(R.string.close)
                        .positiveText(R.string.ok)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Closing the rationale counts as a refusal without making a
                                // system request.
                                callback.permissionRefused();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Only agreeing in the dialog leads to the real system request.
                                Nammu.askForPermission(activity, Manifest.permission.CAMERA, permissionCallback);
                            }
                        })
                        .show();
            } else {
                Nammu.askForPermission(activity, Manifest.permission.CAMERA, permissionCallback);
            }
        }

    }
}
