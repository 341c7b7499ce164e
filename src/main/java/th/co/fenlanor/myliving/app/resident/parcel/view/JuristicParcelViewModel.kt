/*
 * Fetches the parcel list from the server, turns each parcel entity into a display model, and
 * posts the list, filtered by receive status, through a single-fire live event. getData must run
 * first because it stores the Context that toListModel needs to build the "send to" text, and
 * reloadData reuses that Context. mCurrentList keeps the full unfiltered list. getDataByMenu and
 * the success callback both filter that list into mCurrentListLiveData, where menu 1 shows parcels
 * not yet received and menu 2 shows those received with "Y". Errors and failures are posted as
 * error resources on the same live data.
 */
package th.co.fenlanor.myliving.app.resident.parcel.view

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessModel
import th.co.fenlanor.myliving.app.resident.parcel.model.JuristicParcelModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelEntity
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelEntityCollection
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.toDateTime

class JuristicParcelViewModel : ViewModel() {
    var mCurrentList = mutableListOf<JuristicParcelModel>()
    val mCurrentListLiveData = SingleLiveEvent<Resource<List<JuristicParcelModel>>>()
    val mAppSession = AppSession.getInstance()
    /**
     * Starts at 1, so the first load shows the not-received tab. getDataByMenu does not change it,
     * so the callback's filter follows whatever callers assign here.
     */
    var mCurrentMenu = 1
    /**
     * Assigned only in getData. If reloadData runs first, toListModel throws
     * UninitializedPropertyAccessException as soon as the response has data.
     */
    private lateinit var context: Context
    val showCreateAlternateParcelSuccessDialogEvent = SingleLiveEvent<CreateAlternateParcelSuccessModel>()

    /**
     * Re-filters the cached list without a network call. Menu values other than 1 and 2 post
     * nothing.
     */
    fun getDataByMenu(menu: Int) {
        when (menu) {
            1 -> {
                mCurrentListLiveData.value = Resource.success(mCurrentList.filterNot { it.receiveStatus == "Y" })
            }
            2 -> {
                mCurrentListLiveData.value = Resource.success(mCurrentList.filter { it.receiveStatus == "Y" })
            }
        }
    }

    fun getData(context: Context): LiveData<Resource<List<JuristicParcelModel>>> {
        this.context = context
        callGetParcelList()
        return mCurrentListLiveData
    }

    private fun callGetParcelList() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("functionName", "listParcel")
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is scoped to the juristic id held in the current session.
        ApiManager.getInstance().getParcelList(jsonObject.toString(), mAppSession.currentJuristicModel.id, object : CallbackListener {
            override fun onSuccess(response: String?) {
                L.e("parcel response : $response")
                val parcelResponse = Gson().fromJson(response, ParcelEntityCollection::class.java)

                // When the response has no data, this yields an empty list, which then empties the
                // cache.
                val list = parcelResponse.data?.let { toListModel(it) } ?: arrayListOf()
                // Clearing before addAll replaces the cache on each reload instead of appending
                // duplicates.
                mCurrentList.clear()
                mCurrentList.addAll(list)

                // Filters for the current menu so a reload keeps the selected tab. Menu 1 matches
                // every status except "Y", and any other menu matches "Y".
                mCurrentListLiveData.value = Resource.success(mCurrentList.filter { if (mCurrentMenu == 1) it.receiveStatus != "Y" else it.receiveStatus == "Y" })
            }

            override fun onError(error: String?) {
                // A null error message becomes the text "null".
                mCurrentListLiveData.value = Resource.error(error.toString())
            }

            override fun onFailure(t: Throwable?) {
                mCurrentListLiveData.value = Resource.error(t?.message.toString())
            }
        })
    }

    fun reloadData() {
        callGetParcelList()
    }

    /**
     * Sets the event value and returns the event so the caller can observe it.
     */
    fun showCreateAlternateParcelSuccessDialog(data: CreateAlternateParcelSuccessModel): SingleLiveEvent<CreateAlternateParcelSuccessModel> {
        showCreateAlternateParcelSuccessDialogEvent.value = data
        return showCreateAlternateParcelSuccessDialogEvent
    }

    /**
     * Null text fields become "", and dates are parsed with toDateTime. The subtitle is the
     * send_to string, a space, the name, a space and the surname. For example, name "Somchai" with
     * a null surname gives "<send_to> Somchai " with a trailing space. listImageParcel must be
     * non-null, or the mapping throws NullPointerException.
     */
    private fun toListModel(parcelEntities: List<ParcelEntity>): List<JuristicParcelModel> {
        return parcelEntities.map {
            JuristicParcelModel(
                    it.id ?: "",
                    it.userProfileName ?: "",
                    it.userProfileSurname ?: "",
                    it.planId ?: "",
                    it.buildingId,
                    it.roomId,
                    it.userId,
                    it.imageUrl ?: "",
                    it.receiveStatus,
                    it.createDate?.toDateTime(),
                    it.receiveName,
                    it.receiveDate?.toDateTime(),
                    context.resources.getString(R.string.send_to) + " " + (it.userProfileName ?: "") + " " + (it.userProfileSurname ?: ""),
                    it.parcelReferenceList,
                    "",
                    it.listImageParcel!!
            )
        }
    }
}
