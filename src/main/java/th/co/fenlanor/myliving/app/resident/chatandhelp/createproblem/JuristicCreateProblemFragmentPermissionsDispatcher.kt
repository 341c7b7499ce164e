/*
 * Checks the camera permission before calling showCamera on JuristicCreateProblemFragment, and
 * asks for it if missing. The fragment's own permission result handler must forward to
 * onRequestPermissionsResult below.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 19
private val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)

fun JuristicCreateProblemFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

/**
 * Only request code 19 is handled; if any result is a denial, nothing runs and no callback tells
 * the fragment.
 */
fun JuristicCreateProblemFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (REQUEST_SHOWCAMERA == requestCode) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            showCamera()
        }
    }
}
