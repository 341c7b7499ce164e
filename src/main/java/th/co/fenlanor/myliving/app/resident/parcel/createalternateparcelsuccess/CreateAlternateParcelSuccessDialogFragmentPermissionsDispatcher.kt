/*
 * Gates two fragment actions, saving an image and sharing a QR code, behind the storage read and
 * write permissions. Each check function runs its action at once when both permissions are already
 * held, and otherwise asks for them under its own request code. onRequestPermissionsResult maps
 * that code back to the action and runs it only when the grant results pass verification.
 */
@file:JvmName("CreateAlternateParcelSuccessDialogFragmentPermissionsDispatcher")

package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import permissions.dispatcher.PermissionUtils

/**
 * The two request codes differ so the result handler can tell which action to resume.
 */
private const val REQUEST_CALLSAVEIMAGE = 7

private val PERMISSION_CALLSAVEIMAGE = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE")

fun CreateAlternateParcelSuccessDialogFragment.callSaveImageWithPermissionCheck() {
    val activity = activity
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_CALLSAVEIMAGE)) {
        callSaveImage()
    } else {
        requestPermissions(PERMISSION_CALLSAVEIMAGE, REQUEST_CALLSAVEIMAGE)
    }
}

private const val REQUEST_CALLSHAREQRCODE = 8

private val PERMISSION_CALLSHAREQRCODE = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE")

fun CreateAlternateParcelSuccessDialogFragment.callShareQrCodeWithPermissionCheck() {
    val activity = activity
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_CALLSHAREQRCODE)) {
        callShareQrCode()
    } else {
        requestPermissions(PERMISSION_CALLSHAREQRCODE, REQUEST_CALLSHAREQRCODE)
    }
}

/**
 * The fragment has to forward its permission result here, or an action is never resumed after the
 * user answers. Unknown codes are ignored, and a denial does nothing.
 */
fun CreateAlternateParcelSuccessDialogFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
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
