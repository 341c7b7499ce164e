package th.co.fenlanor.myliving.app.resident.dashboard

import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicViewPagerModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.RoomNotificationModel
import th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid.EventEntity
import th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid.RoomNotificationEntity
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent
import th.co.fenlanor.myliving.utilities.AppSession
import kotlin.math.ceil

/**
 * Convert List<RoomNotificationEntity> to List<RoomNotificationModel>
 *
 * @return List of RoomNotificationModel
 */
fun List<RoomNotificationEntity>.toRoomNotificationModelList(): List<RoomNotificationModel> {
    // The project id comes from the current juristic session and applies to every room. A null
    // notificationList gives count 0 and leaves the pages null.
    return this.map { entity ->
        RoomNotificationModel(
            buildingId = entity.budId,
            budingName = entity.budName,
            floorId = entity.floorId,
            roomId = entity.roomId,
            planId = entity.planId,
            count = entity.notificationList?.size ?: 0,
            notificationList = entity.notificationList?.toJuristicListModel(AppSession.getInstance().getCurrentJuristicModel().id)?.toViewPagerModel()
        )
    }
}

/**
 * Convert List<EventEntity> to List<JuristicDashboardJuristicModel>
 *
 * @return List of JuristicDashboardJuristicModel
 */
fun List<EventEntity>.toJuristicListModel(projectId: String): List<JuristicDashboardJuristicModel> {
    // slotId must be present and numeric. The !! throws on null, and toInt throws
    // NumberFormatException on non-digits. A null slotLocation or toMemberId becomes "", and
    // categoryService and serviceName are always "".
    return this.map { entity ->
        JuristicDashboardJuristicModel(
            id = entity.slotId!!.toInt(),
            projectId = projectId,
            title = entity.slotTopic,
            description = entity.slotDesc,
            imageDir = entity.slotFlag,
            imageFileName = entity.slotImage,
            buildingId = entity.slotLocation ?: "",
            memberPropertyId = entity.toMemberId ?: "",
            startSlotDate = entity.startSlotDate,
            endSlotDate = entity.endSlotDate,
            startSlotTime = entity.startSlotTime,
            endSlotTime = entity.endSlotTime,
            categoryService = "",
            serviceName = "",
            profileName = entity.userProfileName
        )
    }
}

/**
 * Convert List<ListEvent> to List<JuristicDashboardJuristicModel>
 *
 * @return List of JuristicDashboardJuristicModel
 */
fun List<ListEvent>.toJuristicListModelWithProjectId(
    projectId: String
): List<JuristicDashboardJuristicModel> {
    // This is the same mapping as toJuristicListModel, with the same slotId requirement, for
    // ListEvent sources.
    return this.map { entity ->
        JuristicDashboardJuristicModel(
            id = entity.slotId!!.toInt(),
            projectId = projectId,
            title = entity.slotTopic,
            description = entity.slotDesc,
            imageDir = entity.slotFlag,
            imageFileName = entity.slotImage,
            buildingId = entity.slotLocation ?: "",
            memberPropertyId = entity.toMemberId ?: "",
            startSlotDate = entity.startSlotDate,
            endSlotDate = entity.endSlotDate,
            startSlotTime = entity.startSlotTime,
            endSlotTime = entity.endSlotTime,
            categoryService = "",
            serviceName = "",
            profileName = entity.userProfileName
        )
    }
}

/**
 * Convert List<JuristicDashboardJuristicModel> to List<JuristicDashboardJuristicViewPagerModel>
 */
fun List<JuristicDashboardJuristicModel>.toViewPagerModel(): List<JuristicDashboardJuristicViewPagerModel> {
    val data = arrayListOf<JuristicDashboardJuristicViewPagerModel>()
    // Example: 7 items give ceil(7 / 3.0) = 3 pages holding 3, 3 and 1 items. An empty list gives
    // no pages.
    val count = ceil((this.size / 3.0)).toInt()
    var sIndex = -1
    for (i in 0 until count) {
        // eIndex is an inclusive end, clamped to the last index so the final page can hold fewer
        // than 3.
        val eIndex = if (sIndex + 3 >= this.size) this.size - 1 else sIndex + 3
        // subList returns a view backed by this list, so every page shares the source list's
        // storage.
        data.add(JuristicDashboardJuristicViewPagerModel(data = this.subList(sIndex + 1, eIndex + 1)))
        sIndex += 3
    }
    return data
}
