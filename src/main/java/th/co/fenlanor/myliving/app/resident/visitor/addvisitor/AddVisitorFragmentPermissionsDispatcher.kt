/*
 * Runs AddVisitorFragment.showCamera only once the CAMERA runtime permission is held. If it is
 * missing, the permission is requested with code 0. The fragment must forward its permission
 * result here, and showCamera runs only if the grant check passes.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import android.content.Context

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 0

private val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA")

fun AddVisitorFragment.showCameraWithPermissionCheck() {
    // Casting activity to Context throws if the fragment is detached.
    if (PermissionUtils.hasSelfPermissions(activity as Context, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

fun AddVisitorFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Other request codes are ignored.
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            }
        }
    }
}
