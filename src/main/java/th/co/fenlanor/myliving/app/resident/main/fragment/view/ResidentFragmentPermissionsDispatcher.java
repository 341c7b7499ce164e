/*
 * Checks camera permission before opening the QR reader. It opens the reader at once when
 * permission is granted; otherwise it asks the system and waits for the fragment to forward the
 * result.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class ResidentFragmentPermissionsDispatcher {
    private static final int REQUEST_OPENQRREADER = 26;

    private static final String[] PERMISSION_OPENQRREADER = new String[]{"android.permission.CAMERA"};

    private ResidentFragmentPermissionsDispatcher() {
    }

    static void openQrReaderWithPermissionCheck(ResidentFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENQRREADER)) {
            target.openQrReader();
        } else {
            target.requestPermissions(PERMISSION_OPENQRREADER, REQUEST_OPENQRREADER);
        }
    }

    static void onRequestPermissionsResult(ResidentFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENQRREADER:
                // Only a matching request code with a granted result opens the reader, and a
                // denial does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openQrReader();
                }
                break;
            default:
                break;
        }
    }
}
