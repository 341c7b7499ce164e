/*
 * Runs showCamera on a CreateMemberInRoomFragment only when camera and storage permissions are
 * held, requesting them otherwise and continuing after a grant.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view;

import permissions.dispatcher.PermissionUtils;

final class CreateMemberInRoomFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 9;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CreateMemberInRoomFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(CreateMemberInRoomFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  /**
   * Only request code 9 is handled: showCamera runs when every result is granted, and otherwise
   * nothing happens.
   */
  static void onRequestPermissionsResult(CreateMemberInRoomFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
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
