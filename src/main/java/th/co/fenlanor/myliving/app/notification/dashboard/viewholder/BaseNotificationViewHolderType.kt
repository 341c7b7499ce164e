/*
 * Integer view type codes that notification models pass to their base class.
 */
package th.co.fenlanor.myliving.app.notification.dashboard.viewholder

object BaseNotificationViewHolderType {

   const val TYPE_SPACE = 0
   const val TYPE_DATE = 1
   const val TYPE_ITEM_PROMOTION = 2
   const val TYPE_ITEM_PARCEL = 3
   const val TYPE_ITEM_JURISTIC = 3
}
