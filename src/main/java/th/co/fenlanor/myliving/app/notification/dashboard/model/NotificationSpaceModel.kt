/*
 * Spacer item of type TYPE_SPACE whose gap size in dp defaults to 8 when not given.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.model

import th.co.fenlanor.myliving.app.notification.dashboard.viewholder.BaseNotificationViewHolderType

class NotificationSpaceModel constructor(
    space: Float = 8f
) : BaseNotificationModel(BaseNotificationViewHolderType.TYPE_SPACE) {
    val spaceInDp: Float = space
}
