package th.co.fenlanor.myliving.app.resident.registerhome

import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils

/**
 * Move current user login to top
 *
 */
private fun MutableList<JuristicRegisterHomePersonModel>.moveCurrentUserLoginToTop() {
    // Matches the encrypted member id, ignoring case. Only the first match moves to the top, and
    // with no match the list is unchanged.
    this.find {
        it.userIdentify.equals(
            CryptoUtils.encryptMemberId(AppSession.getInstance().memberId),
            ignoreCase = true
        )
    }.let { currentUser ->
        // add and move current user login to top
        currentUser?.let {
            this.remove(it)
            this.add(0, it)
        }
    }
}
