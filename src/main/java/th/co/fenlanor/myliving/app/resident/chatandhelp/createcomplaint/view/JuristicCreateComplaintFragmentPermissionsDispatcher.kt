/*
 * Gates the image picker behind the CAMERA permission: the check opens the picker at once if
 * granted, otherwise it requests the permission, and the fragment forwards the answer here so the
 * picker opens only when every requested grant succeeded.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 17

private val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)

fun JuristicCreateComplaintFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

fun JuristicCreateComplaintFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            }
        }
    }
}
