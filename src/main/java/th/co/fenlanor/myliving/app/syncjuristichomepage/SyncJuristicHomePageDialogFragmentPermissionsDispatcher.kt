/*
 * Runs syncJuristic only once the notification-policy permission is held: the check function calls
 * it at once if the permission is granted, or otherwise requests it under code 28. The fragment's
 * permission result must then be forwarded here, which runs syncJuristic if that request was
 * granted.
 */
@file:JvmName("SyncJuristicHomePageDialogFragmentPermissionsDispatcher")

package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SYNCJURISTIC = 28

private val PERMISSION_SYNCJURISTIC = arrayOf(
    Manifest.permission.ACCESS_NOTIFICATION_POLICY
    )

fun SyncJuristicHomePageDialogFragment.syncJuristicWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SYNCJURISTIC)) {
        syncJuristic()
    } else {
        requestPermissions(PERMISSION_SYNCJURISTIC, REQUEST_SYNCJURISTIC)
    }
}

/**
 * A denied request, or any request code other than 28, does nothing.
 */
fun SyncJuristicHomePageDialogFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
        REQUEST_SYNCJURISTIC -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                syncJuristic()
			}
		}
       else -> {}
	}
}
