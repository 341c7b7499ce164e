/*
 * Runs showCamera only once the camera permission is held: the check function asks the system when
 * the permission is missing, and the result handler finishes that request.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 11

private val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA")

fun CreatePersonReceiveParcelFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SHOWCAMERA)) {
        this.showCamera()
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

/**
 * Results under any other request code are ignored, and a denial simply skips showCamera.
 */
fun CreatePersonReceiveParcelFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            }
    }
}
