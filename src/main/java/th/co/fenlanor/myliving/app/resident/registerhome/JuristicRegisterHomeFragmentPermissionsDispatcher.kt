package th.co.fenlanor.myliving.app.resident.registerhome

import android.Manifest
import android.content.Context

import permissions.dispatcher.PermissionUtils

/**
 * This code must match the one checked in onRequestPermissionsResult.
 */
private const val REQUEST_SHOWCAMERA = 21

private val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)


/**
 * Shows the camera, requesting the camera permission first if it is not granted.
 */
fun JuristicRegisterHomeFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.activity as Context, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

/**
 * On permission result.
 *
 * @param grantResults the grant results
 */
fun JuristicRegisterHomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // The camera opens only when every result is granted. A denial or an empty result does
        // nothing.
        REQUEST_SHOWCAMERA -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            showCamera()
        }
    }
}
