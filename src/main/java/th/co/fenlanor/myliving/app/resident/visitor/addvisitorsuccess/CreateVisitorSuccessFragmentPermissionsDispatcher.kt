/*
 * Gates the save and share actions behind the external storage read and write permissions. Each
 * wrapper runs its action at once when both permissions are held, and otherwise asks for them
 * under its own request code. The fragment forwards permission results to the dispatcher below,
 * which maps the request code back to its action.
 */
@file:JvmName("CreateVisitorSuccessFragmentPermissionsDispatcher")

package th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess

import permissions.dispatcher.PermissionUtils

/**
 * Distinct request codes let the result dispatcher tell which action the user was trying to run.
 */
private const val REQUEST_CALLSAVEIMAGE = 12
private val PERMISSION_CALLSAVEIMAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
fun CreateVisitorSuccessFragment.callSaveImageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity,
            *PERMISSION_CALLSAVEIMAGE
        )) {
        callSaveImage()
    } else {
        requestPermissions(PERMISSION_CALLSAVEIMAGE,
            REQUEST_CALLSAVEIMAGE
        )
    }
}

private const val REQUEST_CALLSHAREQRCODE = 13
private val PERMISSION_CALLSHAREQRCODE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
fun CreateVisitorSuccessFragment.callShareQrCodeWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity,
            *PERMISSION_CALLSHAREQRCODE
        )) {
        callShareQrCode()
    } else {
        requestPermissions(PERMISSION_CALLSHAREQRCODE,
            REQUEST_CALLSHAREQRCODE
        )
    }
}

/**
 * A request code that matches neither action is ignored. A result that verifyPermissions rejects
 * also runs nothing, so the user must tap the button again.
 */
fun CreateVisitorSuccessFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CALLSAVEIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                callSaveImage()
            }
        }
        REQUEST_CALLSHAREQRCODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                callShareQrCode()
            }
        }
    }
}
