/*
 * Runs the fine-location permission flow for ChatSharedLocationDialog. If the permission is
 * already held, selectLocation is called at once. Otherwise the permission is requested, and
 * selectLocation is called from the result only when verifyPermissions accepts the grant results.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import permissions.dispatcher.PermissionUtils;

final class ChatSharedLocationDialogPermissionsDispatcher {

    /**
     * Ties the request to its result; onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_SELECTLOCATION = 5;

    private static final String[] PERMISSION_SELECTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Only the static methods are used, so no instance is made.
     */
    private ChatSharedLocationDialogPermissionsDispatcher() {
    }

    static void selectLocationWithPermissionCheck(ChatSharedLocationDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SELECTLOCATION)) {
            target.selectLocation();
        } else {
            target.requestPermissions(PERMISSION_SELECTLOCATION, REQUEST_SELECTLOCATION);
        }
    }

    static void onRequestPermissionsResult(ChatSharedLocationDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SELECTLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectLocation();
                }
                break;
            default:
                break;
        }
    }
}
