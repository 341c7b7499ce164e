/*
 * Wraps the fragment's save and share actions in storage permission checks. Each
 * WithPermissionCheck method runs its action at once when both write and read external storage
 * permissions are held, and otherwise requests them under its own request code. The fragment
 * forwards the answer to onRequestPermissionsResult, which uses that code to rerun the matching
 * action only when every permission was granted.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class BillSelectPaymentMethodFragmentPermissionsDispatcher {
    /**
     * Request codes 1 and 2 tell the two pending actions apart when the result comes back.
     */
    private static final int REQUEST_CALLSAVEIMAGE = 1;

    private static final int REQUEST_CALLSHAREQRCODE = 2;

    private static final String[] PERMISSION_CALLSAVEIMAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_CALLSHAREQRCODE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private BillSelectPaymentMethodFragmentPermissionsDispatcher() {
    }

    static void callShareQrCodeWithPermissionCheck(BillSelectPaymentMethodFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLSHAREQRCODE)) {
            target.callShareQrCode();
        } else {
            target.requestPermissions(PERMISSION_CALLSHAREQRCODE, REQUEST_CALLSHAREQRCODE);
        }
    }

    static void callSaveImageWithPermissionCheck(BillSelectPaymentMethodFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLSAVEIMAGE)) {
            target.callSaveImage();
        } else {
            target.requestPermissions(PERMISSION_CALLSAVEIMAGE, REQUEST_CALLSAVEIMAGE);
        }
    }

    /**
     * A denial or an unknown request code does nothing. There is no rationale or denied callback.
     */
    static void onRequestPermissionsResult(BillSelectPaymentMethodFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLSAVEIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callSaveImage();
                }
                break;
            case REQUEST_CALLSHAREQRCODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callShareQrCode();
                }
                break;
            default:
                break;
        }
    }
}
