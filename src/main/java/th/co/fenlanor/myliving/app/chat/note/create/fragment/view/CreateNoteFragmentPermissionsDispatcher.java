/*
 * Runs onShowCamera only once camera and write-storage permissions are both held. If either is
 * missing, both are requested under one code, and the fragment's result callback calls
 * onShowCamera only when every permission was granted. A denial ends the flow.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.view;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class CreateNoteFragmentPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; any other code is ignored.
   */
  private static final int REQUEST_ONSHOWCAMERA = 10;

  private static final String[] PERMISSION_ONSHOWCAMERA = new String[] {
      "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CreateNoteFragmentPermissionsDispatcher() {
  }

  static void onShowCameraWithPermissionCheck(@NonNull CreateNoteFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONSHOWCAMERA)) {
      target.onShowCamera();
    }
    else {
      target.requestPermissions(PERMISSION_ONSHOWCAMERA, REQUEST_ONSHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull CreateNoteFragment target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
        case REQUEST_ONSHOWCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onShowCamera();
        }
        break;
      default:
        break;
    }
  }
}
