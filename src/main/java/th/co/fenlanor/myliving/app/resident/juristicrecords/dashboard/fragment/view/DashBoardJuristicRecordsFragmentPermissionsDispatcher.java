/*
 * Runs the fragment's showCamera only once the CAMERA permission is held:
 * showCameraWithPermissionCheck calls it at once or requests the permission, and
 * onRequestPermissionsResult calls it when every grant succeeded.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class DashBoardJuristicRecordsFragmentPermissionsDispatcher {

  private static final int REQUEST_SHOWCAMERA = 14;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private DashBoardJuristicRecordsFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(DashBoardJuristicRecordsFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      target.requestPermissions( PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(DashBoardJuristicRecordsFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // A denied grant or any other request code does nothing.
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      }
      break;
      default:
      break;
    }
  }
}
