/*
 * Loads a project's juristic events for a resident, filters them by a numeric key, and turns them
 * into a flat list of date headers, spacers and event rows, posted as a Resource through a
 * SingleLiveEvent. getData stores the project and key, posts loading, then
 * callGetNotificationFromProjectId sends a JSON request through ApiManager. Its success callback
 * maps the events and hands them to updateCurrentJuristicList, which replaces mCurrentJuristicList
 * and rebuilds the list in updateCurrentList. setCurrentList runs the same rebuild from dashboard
 * models the caller already has, so both paths share mCurrentJuristicList and
 * getCurrentListLiveData. Parcel detail lookups post to their own live data, and the remaining
 * converters build advertising and collection lists in the same header-and-spacer layout.
 */
package th.co.fenlanor.myliving.app.resident.juristiclist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import okhttp3.ResponseBody

import retrofit2.Response

import th.co.fenlanor.myliving.app.notification.dashboard.model.BaseNotificationModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationAdvertisingModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationCollectionModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationDateModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationJuristicModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationSpaceModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.advertising.Advertising
import th.co.fenlanor.myliving.pojo.dao.listevent.EventCollection
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent
import th.co.fenlanor.myliving.pojo.dao.parceldetail.ParcelDetail
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.DateUtils
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.toDateTime

class JuristicListViewModel : ViewModel() {
    /**
     * Type codes for toAdapterListModel; the filter keys in callGetNotificationFromProjectId are
     * plain literals that are matched on their own.
     */
    object NotificationDashboardType {
        const val TYPE_ALL = 0
        const val TYPE_JURISTIC = 1
        const val TYPE_ADVERTISING = 2
        const val TYPE_EXCEPT_JURISTIC = 3
    }

    /**
     * A SingleLiveEvent, so a project selection is delivered as a one-shot event rather than as
     * state that is replayed to every new observer.
     */
    var mSelectedProjectLiveData: SingleLiveEvent<ProjectModel?> = SingleLiveEvent()

    fun setSelectedProject(project: ProjectModel) {
        mSelectedProjectLiveData.value = project
    }

    fun getSelectedProject(): SingleLiveEvent<ProjectModel?> {
        return mSelectedProjectLiveData
    }

    private var mCurrentData: NotificationCollectionModel? = null
    /**
     * Updated by getData with the last filter key requested.
     */
    private var mCurrentType: Int = NotificationDashboardType.TYPE_ALL

    /**
     * Holds the events behind the list that is shown; it is written by updateCurrentJuristicList
     * and setCurrentList and read by updateCurrentList.
     */
    private var mCurrentJuristicList: MutableList<NotificationJuristicModel> = mutableListOf()
    private var mCurrentAdvertisingList: MutableList<NotificationAdvertisingModel> = mutableListOf()

    /**
     * The disposable container is public so that code outside the ViewModel can add subscriptions
     * to it.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Every juristic list result (loading, success or error) is posted here; getData and
     * getCurrentData both return this same instance.
     */
    val getCurrentListLiveData = SingleLiveEvent<Resource<List<BaseNotificationModel>>>()
    private var mCurrentProjectId: String = ""

    /**
     * The request body names the server function and carries the encrypted member id of the
     * current session, while projectId selects the juristic endpoint target.
     */
    fun callGetNotificationFromProjectId(projectId: String, filterKey: Int) {
        val sendObj = JSONObject()
        try {
            sendObj.put("functionName", "listAllEventByUser")
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were put before the failure.
            sendObj.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.getInstance().postJuristic(sendObj.toString(), projectId,
            object : CallbackListener {
                override fun onSuccess(body: String) {

                    // Gson parses the raw body into EventCollection; isSuccess and event are then
                    // read from that object.
                    val eventCollection = Gson().fromJson(body, EventCollection::class.java)
                    // No events post an empty list, and a failed call posts an error, so observers
                    // never stay on the loading state set in getData.
                    if (eventCollection.isSuccess) {
                        if (eventCollection.event.any()) {
                            // Keys 0 and any unknown value keep every event, 1 drops events whose
                            // slotFlag is "AC" ignoring case, and 2 keeps only those. For flags
                            // "AC", "ac" and "XX", key 1 leaves the "XX" event and key 2 leaves
                            // both "AC" and "ac".
                            val topEvent: List<ListEvent> = when (filterKey) {
                                0 -> eventCollection.event
                                1 -> eventCollection.event.filterNot {
                                    it.slotFlag.equals(
                                        "AC",
                                        true
                                    )
                                }
                                2 -> eventCollection.event.filter { it.slotFlag.equals("AC", true) }
                                else -> eventCollection.event
                            }
                            // Each kept event is stamped with the projectId of this request, not
                            // with mCurrentProjectId, which a later getData may already have
                            // changed.
                            updateCurrentJuristicList(
                                toJuristicListModelWithProjectId(
                                    topEvent.toMutableList(),
                                    projectId
                                )
                            )
                        } else {
                            updateCurrentJuristicList(listOf())
                        }
                    }
                }

                override fun onError(error: String?) {
                    getCurrentListLiveData.value = Resource.error(error ?: "onError")
                }

                override fun onFailure(throwable: Throwable?) {
                    getCurrentListLiveData.value = Resource.error(throwable?.message ?: "onFailure")
                }

            })
    }

    private fun updateCurrentJuristicList(juristicList: List<NotificationJuristicModel>) {
        // Replaces rather than appends, so a refresh or another filter key shows only the events
        // of the latest fetch.
        mCurrentJuristicList.clear()
        mCurrentJuristicList.addAll(juristicList)
        updateCurrentList()
    }

    /**
     * Appends, unlike updateCurrentJuristicList, so repeated calls build up advertising items;
     * only juristic items are rendered by updateCurrentList.
     */
    private fun updateCurrentAdvertisingList(advertisingList: MutableList<NotificationAdvertisingModel>) {
        mCurrentAdvertisingList.addAll(advertisingList)
        updateCurrentList()
    }

    private fun updateCurrentList() {
        // Sorted newest first, and groupBy keeps the order in which each key first appears, so the
        // date groups also come out newest first.
        val juristicList = mCurrentJuristicList.sortedByDescending { it.date }
        val newData = mutableListOf<BaseNotificationModel>()
        // The group key is the dd/MM/yyyy text, prefixed with "Today " when DateUtils counts the
        // date as today, so items from the same calendar day share one header.
        val currentList = juristicList.groupBy { item ->
            DateUtils.isToday(item.date).let { if (it) "Today %s" else "%s" }.format(
                DateFormat.format(
                    "dd/MM/yyyy",
                    item.date
                )
            )
        }
        // Each group adds a header, a 6f spacer, its rows and an 8f spacer. With two items from
        // today and one from an earlier day, the list has 5 entries for the first group plus 4 for
        // the second, 9 in all.
        currentList.forEach { (dateText, list) ->
            newData.add(NotificationDateModel(date = dateText))
            newData.add(NotificationSpaceModel(space = 6f))
            newData.addAll(list)
            newData.add(NotificationSpaceModel(space = 8f))
        }
        // An empty juristic list still posts success with an empty list, so observers leave the
        // loading state.
        getCurrentListLiveData.value = Resource.success(newData)
    }

    fun getCurrentData(): LiveData<Resource<List<BaseNotificationModel>>> {
        return getCurrentListLiveData
    }

    /**
     * A null projectId is stored as an empty string and still sent. Loading is posted before the
     * request, so observers see it before any callback result.
     */
    fun getData(
        projectId: String?,
        filterKey: Int
    ): SingleLiveEvent<Resource<List<BaseNotificationModel>>> {
        mCurrentProjectId = projectId ?: ""
        mCurrentType = filterKey

        getCurrentListLiveData.value = Resource.loading()

        callGetNotificationFromProjectId(mCurrentProjectId, filterKey)
        return getCurrentListLiveData
    }

    /**
     * Replaces the current events with locally converted dashboard models without a network call;
     * null is treated as an empty list and still triggers a rebuild and a success post.
     */
    fun setCurrentList(data: List<JuristicDashboardJuristicModel>?) {
        mCurrentJuristicList.clear()
        mCurrentJuristicList.addAll(
            data?.let { juristicList ->
                toJuristicListModel(juristicList)
            } ?: mutableListOf()
        )
        updateCurrentList()
    }


    /**
     * Posts loading and then queries the server for one parcel, routed by the session's current
     * juristic id instead of the project chosen in getData.
     */
    fun getPracelDetail(parcelId: String): LiveData<Resource<ParcelDetail>> {
        getParcelDetailLiveData.value = Resource.loading()
        val sentObj = JSONObject()
        try {
            sentObj.put("functionName", "inquiryParcelDetail")
            sentObj.put("parcelId", parcelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.getInstance().postJuristic(sentObj.toString(),
            AppSession.getInstance().currentJuristicModel.id, object : CallbackListener {
                override fun onSuccess(body: String?) {
                    // Logs the raw response body at error level before parsing.
                    L.e("inquiryParcelDetail : $body")
                    val parcelDetailModel = Gson().fromJson(body, ParcelDetail::class.java)
                    getParcelDetailLiveData.value = Resource.success(parcelDetailModel)
                }

                override fun onError(error: String?) {
                    getParcelDetailLiveData.value = Resource.error(error ?: "onError")
                }

                override fun onFailure(throwable: Throwable?) {
                    getParcelDetailLiveData.value = Resource.error(throwable?.message ?: "onFailure")
                }

            })
        return getParcelDetailLiveData
    }

    /**
     * Maps field for field; the two empty strings fill constructor positions for which the
     * dashboard model has no value.
     */
    private fun toJuristicListModel(list: List<JuristicDashboardJuristicModel>): List<NotificationJuristicModel> {
        return list.map { model ->
            NotificationJuristicModel(
                model.id,
                model.projectId,
                model.title,
                model.subTitle,
                model.flag,
                model.imageUrl,
                model.location,
                model.memberId,
                model.startDate,
                model.endDate,
                model.startTime,
                model.endTime,
                "",
                "",
                model.userProfileName
            )
        }
    }

    /**
     * Null slotLocation and toMemberId become empty strings, and slotId is parsed from text to
     * Int, so a missing or non-numeric id throws inside the success callback.
     */
    private fun toJuristicListModelWithProjectId(
        list: MutableList<ListEvent>,
        projectId: String
    ): List<NotificationJuristicModel> {
        return list.map { event ->
            NotificationJuristicModel(
                event.slotId!!.toInt(),
                projectId,
                event.slotTopic,
                event.slotDesc,
                event.slotFlag,
                event.slotImage,
                event.slotLocation ?: "",
                event.toMemberId ?: "",
                event.startSlotDate,
                event.endSlotDate,
                event.startSlotTime,
                event.endSlotTime
            )
        }
    }

    /**
     * Shared by every getPracelDetail call, so a newer lookup overwrites the result of an earlier
     * one.
     */
    val getParcelDetailLiveData = SingleLiveEvent<Resource<ParcelDetail>>()

    /**
     * An unsuccessful response yields an empty list. On success the body must hold a "listData"
     * array whose objects contain every adv field, because getInt and getString throw
     * JSONException for missing keys.
     */
    private fun toPromotionListModel(response: Response<ResponseBody>): MutableList<Advertising> {
        val list: MutableList<Advertising> = mutableListOf()
        if (response.isSuccessful) {
            val result = response.body()!!.string()
            val jObj = JSONObject(result)
            val jArray = jObj.getJSONArray("listData")
            for (i in 0 until jArray.length()) {
                val jParc = jArray.getJSONObject(i)
                // advId is read as a number and stored as text, matching the String parameter of
                // Advertising.
                val advId = jParc.getInt("advId").toString()
                val advTitle = jParc.getString("advTitle")
                val advDesc = jParc.getString("advDesc")
                val advType = jParc.getString("advType")
                val advImage = jParc.getString("advImage")
                val advUpdateDate = jParc.getString("advUpdateDate")
                list.add(Advertising(advId, advTitle, advDesc, advType, advImage, advUpdateDate))
            }
        }
        return list
    }

    /**
     * Only TYPE_JURISTIC adds items, so every other type returns an empty list. The date grouping
     * and spacing follow the same steps as updateCurrentList.
     */
    private fun toAdapterListModel(
        notification: NotificationCollectionModel,
        type: Int = NotificationDashboardType.TYPE_ALL
    ): List<BaseNotificationModel> {
        val juristicList = mutableListOf<BaseNotificationModel>()
        val advertisingList = mutableListOf<BaseNotificationModel>()

        if (type == NotificationDashboardType.TYPE_JURISTIC) {
            juristicList.addAll(toNotificationJuristicList(notification.juristicList))
        }

        val finalList = mutableListOf<BaseNotificationModel>()
        finalList.addAll(juristicList)
        finalList.addAll(advertisingList)

        val newData = mutableListOf<BaseNotificationModel>()


        val currentList = finalList.sortedByDescending { it.date }.groupBy { item ->
            DateUtils.isToday(item.date).let { if (it) "Today %s" else "%s" }.format(
                DateFormat.format(
                    "dd/MM/yyyy",
                    item.date
                )
            )
        }
        currentList.forEach { (dateText, list) ->
            newData.add(NotificationDateModel(date = dateText))
            newData.add(NotificationSpaceModel(space = 6f))
            newData.addAll(list)
            newData.add(NotificationSpaceModel(space = 8f))
        }
        return newData
    }

    /**
     * Each advertisement is stamped with the current time instead of its advUpdateDate, so the
     * ascending sort keeps the input order and the items normally fall under a single "Today"
     * header.
     */
    private fun toAdapterListModel(
        list: List<Advertising>,
        type: Int = NotificationDashboardType.TYPE_ALL
    ): List<BaseNotificationModel> {
        val finalList = list.map { advertising ->
            NotificationAdvertisingModel(
                advertising.advId.toInt(),
                advertising.advTitle,
                advertising.advDesc,
                advertising.advImage,
                Date()
            )
        }.sortedBy { it.updateDate }

        val newData = mutableListOf<BaseNotificationModel>()


        val currentList = finalList.groupBy { item ->
            DateUtils.isToday(item.updateDate)
                .let { if (it) "Today %s" else "%s" }
                .format(
                    DateFormat.format(
                        "dd/MM/yyyy",
                        item.updateDate
                    )
                )
        }
        currentList.forEach { (dateText, list) ->
            newData.add(NotificationDateModel(date = dateText))
            newData.add(NotificationSpaceModel(space = 6f))
            newData.addAll(list)
            newData.add(NotificationSpaceModel(space = 8f))
        }

        return newData
    }

    /**
     * Builds models without a project id argument and carries userProfileName. A null
     * startSlotDate becomes an empty string, while slotId and slotTopic must be present.
     */
    private fun toNotificationJuristicList(events: List<ListEvent>): List<NotificationJuristicModel> {
        return events.map { event ->
            NotificationJuristicModel(
                event.slotId!!.toInt(),
                event.slotTopic!!,
                event.slotDesc,
                event.slotFlag,
                event.slotImage,
                event.slotLocation,
                event.toMemberId ?: "",
                event.startSlotDate ?: "",
                event.endSlotDate,
                event.startSlotTime,
                event.endSlotTime,
                event.userProfileName
            )
        }
    }

    /**
     * advUpdateDate is converted with toDateTime, and a null value stays null instead of being
     * replaced by the current time as the advertising adapter converter does.
     */
    private fun toNotificationAdvertisingList(list: List<Advertising>): List<NotificationAdvertisingModel> {
        return list.map { advertising ->
            NotificationAdvertisingModel(
                advertising.advId.toInt(),
                advertising.advTitle,
                advertising.advDesc,
                advertising.advImage,
                advertising.advUpdateDate?.toDateTime()
            )
        }
    }
}
