/*
 * Loads the juristic dashboard's data from the backend and publishes each request's state as a
 * Resource through SingleLiveEvent fields that the screen observes. Each request builds a JSON
 * body or parameter map and sends it through ApiManager with a CallbackListener. Success bodies
 * are parsed with Gson, and each request sets loading, success or error on its own live value. The
 * all-event response is also cached in the room and news lists, which
 * getJuristicNotificationByRoomId reads later, so that lookup returns results only after getData
 * has succeeded. Top-level extension functions map API entities to dashboard models and group them
 * into pages of three for view pagers.
 */
package th.co.fenlanor.myliving.app.resident.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.resident.dashboard.model.GetDataJuristicDashboardModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardNewsModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid.AllEventGroupByRoomEntityCollection
import th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid.EventEntity
import th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid.RoomNotificationEntity
import th.co.fenlanor.myliving.pojo.dao.listevent.EventCollection
import th.co.fenlanor.myliving.pojo.dao.listnewpromotions.ListNewPromotions
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList
import th.co.fenlanor.myliving.pojo.dao.parceldetail.ParcelDetail
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicViewPagerModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.RoomNotificationModel
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent
import kotlin.math.ceil

class JuristicDashboardViewModel : ViewModel() {

    /**
     * Only callGetNotificationFromProjectId writes this, and only with error states; its success
     * path fills the cached lists instead.
     */
    val mGetDataResponseLiveData: SingleLiveEvent<Resource<GetDataJuristicDashboardModel>> = SingleLiveEvent()

    /**
     * Filled by callGetNotificationFromProjectId with the events whose slotFlag is not AC.
     */
    var mCurrentJuristicList = mutableListOf<JuristicDashboardJuristicModel>()

    var mCurrentNewsList = mutableListOf<JuristicDashboardNewsModel>()

    /**
     * Two requests write this list. The all-event response replaces it with activities,
     * announcements and appointments. callGetNotificationFromProjectId replaces it with only the
     * AC events. Whichever response arrives last decides the contents.
     */
    var mCurrentNewsAndActivityList = mutableListOf<JuristicDashboardJuristicModel>()

    /**
     * Rooms from the last successful all-event response. getJuristicNotificationByRoomId searches
     * this list, so it stays empty until that response arrives.
     */
    var mCurrentJuristicRoomList = mutableListOf<RoomNotificationEntity>()

    /*--- Room Value ---*/
    val mRoomTitleLiveData = SingleLiveEvent<String>()

    /**
     * Returns the event that callGetRoomByUserFromProjectId sets, either to the first room's id or
     * to a fixed fallback text.
     */
    fun getCurrentRoomTitle(): SingleLiveEvent<String> {
        return mRoomTitleLiveData
    }

    /**
     * Recorded by getData. reloadData does not read it and takes the session's current juristic id
     * instead.
     */
    var mCurrentProjectId: String = ""

    val mGetMyLivingNewLiveData = SingleLiveEvent<Resource<ListNewPromotions>>()

    /**
     * getData and reloadData both publish into this single value, so their results reach the same
     * observers.
     */
    val mGetAllEventLiveData: MutableLiveData<Resource<GetDataJuristicDashboardModel>> = SingleLiveEvent()

    val getParcelDetailLiveData = SingleLiveEvent<Resource<ParcelDetail>>()

    /**
     * Loading is set before the request. An error or failure replaces it with an error state.
     */
    fun getData(projectId: String): LiveData<Resource<GetDataJuristicDashboardModel>> {
        this.mCurrentProjectId = projectId
        mGetAllEventLiveData.value = Resource.loading()
        // The request is asynchronous. The caller gets the live value back already holding
        // loading, and success or error arrives later on the same object.
        callGetAllEventUserGroupByRoom(projectId)

        return mGetAllEventLiveData
    }

    /**
     * As in getData, a failed request replaces the loading value with an error state.
     */
    fun getMyLivingNew(): LiveData<Resource<ListNewPromotions>> {
        mGetMyLivingNewLiveData.value = Resource.loading()

        callGetMyLivingNew()

        return mGetMyLivingNewLiveData
    }

    /**
     * Sends an empty parameter map to the promotions endpoint. When called directly instead of
     * through getMyLivingNew, no loading state is set before the result.
     */
    fun callGetMyLivingNew(): SingleLiveEvent<Resource<ListNewPromotions>> {

        val paramJuristic = HashMap<String, String>()

        ApiManager.getInstance().getRequest("api/v1/news/promotions", paramJuristic, object : CallbackListener {
            override fun onSuccess(responseValue: String?) {
                val gson = Gson()
                val itemReceive: ListNewPromotions = gson.fromJson(responseValue, ListNewPromotions::class.java)

                L.e("Start Data : " + responseValue)

                // The parsed body is published unchanged, with no filtering or reshaping.
                mGetMyLivingNewLiveData.value = Resource.success(itemReceive)
            }

            override fun onError(error: String?) {
                mGetMyLivingNewLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                mGetMyLivingNewLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })

        return mGetMyLivingNewLiveData
    }

    fun callGetAllEventUserGroupByRoom(projectId: String) {
        // If a put throws, the exception is only printed and the request is still sent with
        // whatever fields were set.
        val paramJuristic = JSONObject()

        try {
            paramJuristic.put("functionName", "listAllEventByUserGroupByRoomId")
            // The session's member id is encrypted by CryptoUtils before it goes into the body;
            // projectId travels separately as postJuristic's second argument.
            paramJuristic.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic(paramJuristic.toString(), projectId, object : CallbackListener {
            override fun onSuccess(responseValue: String?) {
                val gson = Gson()

                val itemReceive: AllEventGroupByRoomEntityCollection = gson.fromJson(
                        responseValue,
                        AllEventGroupByRoomEntityCollection::class.java
                )

                L.e("Start Data 222 : " + responseValue)

                // Merges the three event lists in the order activities, announcements,
                // appointments, and a null list adds nothing. Example: 2 activities, null
                // announcements and 1 appointment give 3 items, so newsAndActivity.size reports 3.
                val newsAndActivity = mutableListOf<EventEntity>()
                newsAndActivity.addAll(itemReceive.activityList ?: mutableListOf())
                newsAndActivity.addAll(itemReceive.announceList ?: mutableListOf())
                newsAndActivity.addAll(itemReceive.appointmentList ?: mutableListOf())

                // Cleared before refilling so a reload replaces the rooms rather than appending to
                // them.
                mCurrentJuristicRoomList.clear();
                mCurrentJuristicRoomList.addAll(itemReceive.roomNotificationList ?: mutableListOf())

                // Every event's slotId must be non-null and numeric, because toJuristicListModel
                // applies !! and toInt to it; the session's juristic id is stamped on each model
                // as projectId.
                setCurrentOtherList(newsAndActivity.toJuristicListModel(AppSession.getInstance().currentJuristicModel.id))

                // Positional values are the room models, the news items paged in threes, the room
                // count and the event count. A null room list gives an empty list and a count of
                // 0.
                mGetAllEventLiveData.value = Resource.success(
                        GetDataJuristicDashboardModel(

                                itemReceive.roomNotificationList?.toRoomNotificationModelList()
                                        ?: mutableListOf(),

                                newsAndActivity.toJuristicListModel(AppSession.getInstance().currentJuristicModel.id).toViewPagerModel(),
                                itemReceive.roomNotificationList?.size ?: 0,
                                newsAndActivity.size
                        )
                )
            }

            override fun onError(error: String?) {
                mGetAllEventLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                mGetAllEventLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })

    }

    /**
     * Finds the first cached room whose roomId equals the argument and maps its notifications
     * using the session's juristic id. An unknown room, a null notification list or an empty cache
     * all give a new empty list.
     */
    fun getJuristicNotificationByRoomId(roomId: String): MutableList<JuristicDashboardJuristicModel> {

        val roomEntity = mCurrentJuristicRoomList.firstOrNull {
            it.roomId == roomId
        }

        roomEntity?.notificationList?.toJuristicListModel(AppSession.getInstance().currentJuristicModel.id)?.let {
            return it
        }

        return mutableListOf()
    }

    /**
     * Replaces the contents in place instead of reassigning, so anything holding this list object
     * sees the new items.
     */
    private fun setCurrentOtherList(newsAndActivityList: MutableList<JuristicDashboardJuristicModel>) {
        mCurrentNewsAndActivityList.clear()
        mCurrentNewsAndActivityList.addAll(newsAndActivityList)
    }

    /**
     * Publishes nothing on success; it only refreshes the cached juristic and news lists. The
     * refresh happens only when isSuccess is true and at least one event came back; otherwise both
     * lists keep their previous contents.
     */
    fun callGetNotificationFromProjectId(projectId: String) {
        val paramJuristic = JSONObject()

        try {
            paramJuristic.put("functionName", "listAllEventByUser")
            paramJuristic.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic(paramJuristic.toString(), projectId, object : CallbackListener {
            override fun onSuccess(responseValue: String?) {

                val gson = Gson();
                val listAllEvent: EventCollection = gson.fromJson(responseValue, EventCollection::class.java)

                when (listAllEvent.isSuccess) {

                    true -> {
                        if (listAllEvent.event.any()) {

                            // A case-insensitive match of slotFlag against AC splits the events:
                            // non-AC events go to the juristic list and AC events to the news
                            // list. Example: flags AC, ac and XX put two items in news and one in
                            // the juristic list.
                            val otherList = listAllEvent.event.filterNot {
                                it.slotFlag.equals("AC", true)
                            }.toMutableList()

                            val newsAndActivityList = listAllEvent.event.filter {
                                it.slotFlag.equals("AC", true)
                            }.toMutableList()

                            // Both lists are cleared and refilled in place, and each model
                            // receives the projectId argument rather than the session's id.
                            mCurrentJuristicList.clear();
                            mCurrentJuristicList.addAll(otherList.toJuristicListModelWithProjectId(projectId))

                            mCurrentNewsAndActivityList.clear()
                            mCurrentNewsAndActivityList.addAll(newsAndActivityList.toJuristicListModelWithProjectId(projectId))
                        }
                    }
                }

            }

            override fun onError(error: String?) {
                mGetDataResponseLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                mGetDataResponseLiveData.value = Resource.error(t?.message.toString())
            }
        })
    }

    /**
     * The request targets the session's current juristic id as its project, not a value the caller
     * passes in.
     */
    fun getPracelDetail(parcelId: String): LiveData<Resource<ParcelDetail>> {

        getParcelDetailLiveData.value = Resource.loading()

        val paramRegisterCode = JSONObject()
        try {
            paramRegisterCode.put("functionName", "inquiryParcelDetail")
            paramRegisterCode.put("parcelId", parcelId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Loading is set synchronously above, so observers see it before this asynchronous request
        // completes.
        ApiManager.getInstance().postJuristic(paramRegisterCode.toString(), AppSession.getInstance().currentJuristicModel.id, object : CallbackListener {
            override fun onSuccess(responseValue: String?) {
                L.e("inquiryParcelDetail : " + responseValue)
                val gson = Gson()
                getParcelDetailLiveData.value = Resource.success(
                        gson.fromJson(responseValue, ParcelDetail::class.java))
            }

            override fun onError(error: String?) {
                getParcelDetailLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                getParcelDetailLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })

        return getParcelDetailLiveData
    }

    /**
     * Uses getRoomByUser rather than postJuristic. mRoomTitleLiveData receives the first room's
     * id, or the fixed fallback text when the list is empty or the request errors or fails.
     */
    fun callGetRoomByUserFromProjectId(projectId: String) {
        val paramJuristic = JSONObject()

        try {
            paramJuristic.put("functionName", "listRoomFromUserIdentify")
            paramJuristic.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().getRoomByUser(paramJuristic.toString(), projectId, object : CallbackListener {
            override fun onSuccess(responseValue: String?) {
                val gson = Gson()

                val itemReceive: RoomList = gson.fromJson(responseValue, RoomList::class.java)


                // when(true) picks the first branch whose condition is true, so it acts as an
                // if/else on whether listData has any entry.
                when (true) {
                    itemReceive.listData.any() -> {
                        // Only index 0 is used, even when several rooms come back. A null first
                        // entry makes the safe call yield null, and toString turns that into the
                        // text null.
                        mRoomTitleLiveData.value = itemReceive.listData[0]?.roomId.toString()
                    }
                    else -> {
                        mRoomTitleLiveData.value = "ไม่พบข้อมูล"
                    }
                }
            }

            override fun onError(error: String?) {
                mRoomTitleLiveData.value = "ไม่พบข้อมูล"
            }

            override fun onFailure(t: Throwable?) {
                mRoomTitleLiveData.value = "ไม่พบข้อมูล"
            }

        })
    }

    /**
     * Each call sets loading again and starts a new request. Overlapping calls each overwrite
     * mGetAllEventLiveData when their responses arrive.
     */
    fun reloadData() {
        L.e("On Reload Data")
        // Passes the current juristic model's id as getData's projectId argument.
        getData(AppSession.getInstance().currentJuristicModel.id)
    }

}


/**
 * Convert List<RoomNotificationEntity> to List<RoomNotificationModel>
 *
 * @return List of RoomNotificationModel
 */
fun List<RoomNotificationEntity>.toRoomNotificationModelList(): List<RoomNotificationModel> {
    // totalNotification counts a room's raw notifications, or 0 when the list is null.
    // notificationList is mapped with the session's juristic id and paged in threes, and stays
    // null when the source list is null.
    return this.map { entity ->
        RoomNotificationModel(
            buildingId = entity.budId,
            budingName = entity.budName,
            floorId = entity.floorId,
            roomId = entity.roomId,
            planId = entity.planId,
            totalNotification = entity.notificationList?.size ?: 0,
            notificationList = entity.notificationList?.toJuristicListModel(AppSession.getInstance().getCurrentJuristicModel().id)?.toViewPagerModel()
        )
    }
}

/**
 * Convert List<EventEntity> to List<JuristicDashboardJuristicModel>
 *
 * @return List of JuristicDashboardJuristicModel
 */
fun List<EventEntity>.toJuristicListModel(projectId: String): MutableList<JuristicDashboardJuristicModel> {
    // Copies event fields one by one. slotId must be non-null and parse as Int, or the mapping
    // throws. slotLocation and toMemberId fall back to an empty string, categoryService and
    // serviceName are always empty, and slotFlag is stored as imageDir.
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
    }.toMutableList()
}

/**
 * Convert List<ListEvent> to List<JuristicDashboardJuristicModel>
 *
 * @return List of JuristicDashboardJuristicModel
 */
fun List<ListEvent>.toJuristicListModelWithProjectId(
    projectId: String
): List<JuristicDashboardJuristicModel> {
    // Same field mapping and slotId precondition as toJuristicListModel, but it reads ListEvent
    // and returns a read-only List.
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
fun List<JuristicDashboardJuristicModel>.toViewPagerModel(): MutableList<JuristicDashboardJuristicViewPagerModel> {
    val data = arrayListOf<JuristicDashboardJuristicViewPagerModel>()
    // Number of pages, rounding up. Example: 7 items give ceil(2.33) = 3 pages, and an empty list
    // gives 0 pages and an empty result.
    val count = ceil((this.size / 3.0)).toInt()
    // sIndex is the index just before a page's first item, so each page spans sIndex + 1 through
    // eIndex.
    var sIndex = -1
    for (i in 0 until count) {
        // eIndex is the page's last index, clamped to size - 1 on the final short page. With 7
        // items the pages cover indices 0 to 2, 3 to 5, and then only 6.
        val eIndex = if (sIndex + 3 >= this.size) this.size - 1 else sIndex + 3
        // subList returns views backed by this list, so each page reflects the source list rather
        // than a separate copy.
        data.add(JuristicDashboardJuristicViewPagerModel(data = this.subList(sIndex + 1, eIndex + 1)))
        sIndex += 3
    }
    return data
}
