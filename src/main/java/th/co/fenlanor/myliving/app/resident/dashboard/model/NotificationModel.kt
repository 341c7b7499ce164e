/*
 * Declares an empty notification type with no fields or behaviour.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

class NotificationModel
