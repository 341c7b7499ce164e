/*
 * Gates the fragment's image picker behind the CAMERA runtime permission. It opens the picker at
 * once when the permission is already held, otherwise after request code 18 returns with every
 * result granted.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 18

private val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)

fun JuristicCreateMemberInRoomFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        // The answer arrives in the fragment's onRequestPermissionsResult, which forwards it here.
        requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

fun JuristicCreateMemberInRoomFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            }
        }
    }
}
