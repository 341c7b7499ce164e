/*
 * Guards the QR save action behind the two storage permissions. callSaveImageWithPermissionCheck
 * runs callSaveImage at once when both permissions are held, and otherwise asks for them under
 * request code 27. SelectPaymentDialog forwards every permission result to
 * onRequestPermissionsResult, which calls callSaveImage only for that code and only when every
 * permission was granted. A denial or any other code does nothing.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import permissions.dispatcher.PermissionUtils;

final class SelectPaymentDialogPermissionsDispatcher {

    private static final int REQUEST_CALLSAVEIMAGE = 27;

    private static final String[] PERMISSION_CALLSAVEIMAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * No instances are made; every method is static.
     */
    private SelectPaymentDialogPermissionsDispatcher() {
    }

    static void callSaveImageWithPermissionCheck(SelectPaymentDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLSAVEIMAGE)) {
            target.callSaveImage();
        } else {
            target.requestPermissions(PERMISSION_CALLSAVEIMAGE, REQUEST_CALLSAVEIMAGE);
        }
    }

    static void onRequestPermissionsResult(SelectPaymentDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLSAVEIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callSaveImage();
                }
                break;
            default:
                break;
        }
    }
}
