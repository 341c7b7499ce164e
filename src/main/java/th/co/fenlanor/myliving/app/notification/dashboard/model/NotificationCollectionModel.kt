/*
 * Holds advertising and juristic event lists; each defaults to a new empty list when not supplied.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.model

import th.co.fenlanor.myliving.pojo.dao.advertising.Advertising
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent

class NotificationCollectionModel constructor(
    val advertiseList: List<Advertising> = java.util.ArrayList(),
    val juristicList: List<ListEvent> = java.util.ArrayList()
)
