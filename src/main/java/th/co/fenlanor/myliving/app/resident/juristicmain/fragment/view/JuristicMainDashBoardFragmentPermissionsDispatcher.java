/*
 * Opens the fragment's QR reader only when camera permission is held. The check method opens it at
 * once or requests the permission. The result method, which the fragment must call from its own
 * permission callback, opens it if that request was granted.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class JuristicMainDashBoardFragmentPermissionsDispatcher {
  private static final int REQUEST_OPENQRREADER = 20;

  private static final String[] PERMISSION_OPENQRREADER = new String[]{"android.permission.CAMERA"};

  private JuristicMainDashBoardFragmentPermissionsDispatcher() {
  }

  static void openQrReaderWithPermissionCheck(JuristicMainDashBoardFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENQRREADER)) {
      target.openQrReader();
    } else {
      target.requestPermissions(PERMISSION_OPENQRREADER, REQUEST_OPENQRREADER);
    }
  }

  static void onRequestPermissionsResult(JuristicMainDashBoardFragment target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENQRREADER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openQrReader();
      }
      // A denial, or any other request code, leaves the reader closed with no further action.
      break;
      default:
      break;
    }
  }
}
