/*
 * Runs showCamera on the fragment only once CAMERA permission is held. If the permission is
 * already granted it calls showCamera directly. Otherwise it requests the permission, and
 * onRequestPermissionsResult calls showCamera when the grant results pass.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class ConfirmProfileFragmentPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 6;

    private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

    private ConfirmProfileFragmentPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(ConfirmProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            // The literal 6 equals REQUEST_SHOWCAMERA, so the result reaches that case below.
            target.requestPermissions(PERMISSION_SHOWCAMERA, 6);
        }
    }

    static void onRequestPermissionsResult(ConfirmProfileFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // On denial nothing happens, so the picker simply does not open.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            default:
                break;
        }
    }
}
