/*
 * Gates opening the QR scanner on the camera permission: it opens the scanner directly when the
 * permission is held, otherwise it requests it and opens it from the result callback if granted.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view;

import permissions.dispatcher.PermissionUtils;

final class QrCodeFragmentPermissionsDispatcher {
  /**
   * Request code 24 ties the permission request to its result.
   */
  private static final int REQUEST_OPENQRREADER = 24;

  private static final String[] PERMISSION_OPENQRREADER = new String[] {"android.permission.CAMERA"};

  private QrCodeFragmentPermissionsDispatcher() {
  }

  static void openQrReaderWithPermissionCheck(QrCodeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENQRREADER)) {
      target.openQrReader();
    } else {
      target.requestPermissions(PERMISSION_OPENQRREADER, REQUEST_OPENQRREADER);
    }
  }

  static void onRequestPermissionsResult(QrCodeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENQRREADER:
        // A denial does nothing, and no message is shown.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openQrReader();
        }
        break;
      default:
        break;
    }
  }
}
