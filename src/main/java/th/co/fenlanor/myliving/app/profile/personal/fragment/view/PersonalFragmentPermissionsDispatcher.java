/*
 * Guards showCamera behind the CAMERA runtime permission. The check either calls showCamera at
 * once or asks the system. The later permission result calls it only if every requested permission
 * was granted.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.view;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class PersonalFragmentPermissionsDispatcher {
    /**
     * onRequestPermissionsResult matches this code to recognise its own request.
     */
    private static final int REQUEST_SHOWCAMERA = 23;

    private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

    private PersonalFragmentPermissionsDispatcher() { }

    static void showCameraWithPermissionCheck(@NonNull PersonalFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull PersonalFragment target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // An empty result array, as when the request is cancelled, counts as not granted;
                // a denial simply does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            default:
                break;
        }
    }
}
