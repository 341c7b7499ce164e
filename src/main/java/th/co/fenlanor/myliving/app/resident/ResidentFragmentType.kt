/*
 * Five distinct integer codes, 1 through 5, each naming one resident-side screen.
 */
package th.co.fenlanor.myliving.app.resident

object ResidentFragmentType {
    const val FRAGMENT_DASHBOARD = 1
    const val FRAGMENT_CHAT_AND_HELP = 2
    const val FRAGMENT_HOME_DOCUMENT = 3
    const val FRAGMENT_VISITOR = 4
    const val FRAGMENT_PARCEL = 5
}
