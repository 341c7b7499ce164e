/*
 * Gates showCamera behind the camera and external-storage permissions. If both are held it runs at
 * once; otherwise it asks for them under request code 22 and runs showCamera from the permission
 * result only when each permission was granted.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.view;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class NoteDetailFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 22;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private NoteDetailFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull NoteDetailFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull NoteDetailFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      }
      break;
      // Results for other request codes are ignored, and a denial leaves nothing launched.
      default:
      break;
    }
  }
}
