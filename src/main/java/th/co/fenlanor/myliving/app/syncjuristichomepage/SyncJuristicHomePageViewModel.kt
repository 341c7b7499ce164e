/*
 * Holds the state of a form where the signed-in member picks a juristic project, a room in it and
 * a resident type, then sends a createUserWaitingForApprove request. Each request posts a JSON
 * body through ApiManager.postJuristic and reports through a Resource-wrapped LiveData, set to
 * loading and then to success or error from the callback. The juristic list is fetched and cached
 * in mCurrentJuristicList. Choosing a juristic triggers callPlanList, whose rooms are cached in
 * mCurrentPlanList. syncJuristic sends something only after setSelectedJuristic, setSelectedRoom
 * and setSelectedUserType have been called; otherwise it just returns its LiveData.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.SearchResultModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listprojectname.ProjectNameCollection
import th.co.fenlanor.myliving.pojo.dao.qrcode.PlanDetail
import th.co.fenlanor.myliving.pojo.dao.qrcode.PlanList
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class SyncJuristicHomePageViewModel : ViewModel() {
    /**
     * Set by setSelectedJuristic. Its data, the projectId put there by callGetJuristicList, is the
     * second argument to postJuristic for the room listing and sync calls.
     */
    var mSelectedJuristic: SearchResultModel? = null
    var mSelectedRoomModel: PlanDetail? = null
    /**
     * Empty means no type is chosen. getUserTypeList supplies the values stored here, each a
     * MemberInRoomType constant written as a string.
     */
    var mSelectedUserType: String = ""

    /**
     * Private, so callers reach it only through the return value of syncJuristic.
     */
    private val syncJuristicResponseLiveData: MutableLiveData<Resource<SyncJuristicHomepageSuccessModel>> = SingleLiveEvent()

    /**
     * Reused by getJuristicList while it is non-empty, so the server is asked again only while the
     * cached list is empty.
     */
    var mCurrentJuristicList = mutableListOf<SearchResultModel>()
    val mGetJuristicListLiveData: MutableLiveData<Resource<List<SearchResultModel>>> = SingleLiveEvent()

    /**
     * Each entry's title is the roomId, or empty, and its data is the whole PlanDetail serialized
     * by Gson, so a caller can rebuild the PlanDetail from the chosen item.
     */
    var mCurrentPlanList = mutableListOf<SearchResultModel>()
    val mGetPlanListListLiveData: MutableLiveData<Resource<List<SearchResultModel>>> = SingleLiveEvent()

    fun syncJuristic(): MutableLiveData<Resource<SyncJuristicHomepageSuccessModel>> {
        // Room fields fall back to empty strings when no room is chosen; validateForm rejects that
        // case before anything is sent.
        val request = CreateUserWaitForApproveRequestModel(
                (mSelectedRoomModel?.planId ?: ""),
                (mSelectedRoomModel?.buildingId ?: ""),
                (mSelectedRoomModel?.floorId ?: ""),
                (mSelectedRoomModel?.roomId ?: ""),
                AppSession.getInstance().firstName,
                AppSession.getInstance().lastName,
                AppSession.getInstance().phoneNo,
                AppSession.getInstance().email,
                CryptoUtils.encryptMemberId(AppSession.getInstance().memberId),
                mSelectedUserType,
                AppSession.getInstance().profileImage)

        // Checks that a juristic, a room and a user type are chosen. mSelectedUserType must hold a
        // numeric code, because callSyncJuristic calls toInt() on it.
        if (validateForm(request)) {
            // When validation fails, no value is posted and the caller gets the LiveData
            // unchanged.
            syncJuristicResponseLiveData.value = Resource.loading()
            callSyncJuristic(request)
        }

        return syncJuristicResponseLiveData
    }

    private fun callSyncJuristic(request: CreateUserWaitForApproveRequestModel) {
        val json = JSONObject()
        try {
            json.put("functionName", "createUserWaitingForApprove")
            json.put("planId", request.planId)
            // The server key is budId, and its value comes from PlanDetail.buildingId.
            json.put("budId", request.buildId)
            json.put("floorId", request.floorId)
            json.put("roomId", request.roomId)
            json.put("userProfileName", request.firstName)
            json.put("userProfileSurname", request.lastName)
            json.put("userTelephone", request.phoneNo)
            json.put("userEmail", request.email)
            json.put("userDeviceToken", request.userDeviceToken)
            json.put("userType", request.userType.toInt())
            // userSex is always sent as an empty string.
            json.put("userSex", "")
            json.put("userSrc", request.profileImage)
            // identityNo is read straight from AppSession rather than from the request model.
            json.put("identityNo", AppSession.getInstance().identityNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic(json.toString(), mSelectedJuristic?.data, object : CallbackListener {
            override fun onSuccess(response: String?) {
                // The response body is not parsed. The result is built from local state, e.g.
                // juristic title "A", an empty second field, room "12", the session full name and
                // the profile image.
                syncJuristicResponseLiveData.value = Resource.success(
                        SyncJuristicHomepageSuccessModel(
                                mSelectedJuristic?.title ?: "",
                                "",
                                mSelectedRoomModel?.roomId ?: "",
                                AppSession.getInstance().fullName,
                                request.profileImage
                        )
                )
            }

            override fun onError(error: String?) {
                // A null message falls back to the text "onError", and onFailure below uses
                // "onFailure" the same way.
                syncJuristicResponseLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                syncJuristicResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })
    }

    /**
     * Checks only the three selections held by the view model, returning false if any of them is
     * missing.
     */
    private fun validateForm(request: CreateUserWaitForApproveRequestModel): Boolean {
        if (mSelectedJuristic == null ||
                mSelectedRoomModel == null ||
                mSelectedUserType.isEmpty()) {
            return false

        } else {
            return true
        }
    }

    private fun callGetJuristicList() {
        val json = JSONObject()
        try {
            json.put("functionName", "listProjectName")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The second argument is empty here because no project has been chosen yet.
        ApiManager.getInstance().postJuristic(json.toString(), "", object : CallbackListener {
            override fun onSuccess(response: String?) {
                // If the response has null data, result is null, the cache ends up empty and an
                // empty success is posted, so the next getJuristicList call fetches again.
                val result =
                        Gson().fromJson(response, ProjectNameCollection::class.java).data?.map {
                            SearchResultModel(it.projectName, it.projectId)
                        }

                mCurrentJuristicList.clear()
                if (result != null) {
                    mCurrentJuristicList.addAll(result)
                }
                mGetJuristicListLiveData.value = Resource.success(mCurrentJuristicList)
            }

            override fun onError(error: String?) {
                mGetJuristicListLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                mGetJuristicListLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }

    /**
     * Refreshes the room list but posts no loading state. Choosing a different juristic clears
     * mSelectedRoomModel until setSelectedRoom is called.
     */
    fun setSelectedJuristic(data: SearchResultModel) {
        // Compares by data, the projectId, so selecting the same project again keeps the chosen
        // room.
        if (mSelectedJuristic?.data != data.data) {
            mSelectedRoomModel = null
        }
        mSelectedJuristic = data
        callPlanList()
    }

    fun setSelectedRoom(model: PlanDetail?) {
        mSelectedRoomModel = model
    }

    fun getJuristicList(): MutableLiveData<Resource<List<SearchResultModel>>> {
        // any() is true for a non-empty list, and the cached list is then posted without a
        // request.
        if (mCurrentJuristicList.any()) {
            mGetJuristicListLiveData.value = Resource.success(mCurrentJuristicList)
        } else {
            mGetJuristicListLiveData.value = Resource.loading()
            callGetJuristicList()
        }
        return mGetJuristicListLiveData
    }

    /**
     * Unlike setSelectedJuristic, this posts loading before refetching. With no juristic selected,
     * the request goes out with a null second argument.
     */
    fun getPlainDetail(): MutableLiveData<Resource<List<SearchResultModel>>> {
        mGetPlanListListLiveData.value = Resource.loading()
        callPlanList()
        return mGetPlanListListLiveData
    }

    private fun callPlanList() {
        val json = JSONObject()
        try {
            json.put("functionName", "listRoomId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic(
                json.toString(),
                mSelectedJuristic?.data,
                object : CallbackListener {
                    override fun onSuccess(response: String?) {
                        // A null roomId becomes an empty title.
                        val result = Gson().fromJson(response, PlanList::class.java).planDetailList.map {
                            SearchResultModel(it.roomId ?: "", Gson().toJson(it))
                        }

                        // Clearing first replaces the previous juristic's rooms rather than
                        // appending to them.
                        mCurrentPlanList.clear()
                        mCurrentPlanList.addAll(result)

                        mGetPlanListListLiveData.value = Resource.success(mCurrentPlanList)
                    }

                    override fun onError(error: String?) {
                        // Posts the fixed text "onError" instead of the server message.
                        mGetPlanListListLiveData.value = Resource.error("onError")
                    }

                    override fun onFailure(t: Throwable?) {
                        // The failure message is only logged; observers receive the fixed text
                        // "onFailure".
                        L.e("onFailure : " + t?.message)
                        mGetPlanListListLiveData.value = Resource.error("onFailure")
                    }

                })
    }

    fun setSelectedUserType(userType: String) {
        mSelectedUserType = userType
    }

    /**
     * A new list is built on each call, with titles localized through context and data holding the
     * type constant as a string, which callSyncJuristic later turns back into an Int.
     */
    fun getUserTypeList(context: Context): List<SearchResultModel> {
        return listOf(
                SearchResultModel(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_OWNER, context), MemberInRoomType.TYPE_OWNER.toString()),
                SearchResultModel(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RENTER, context), MemberInRoomType.TYPE_RENTER.toString()),
                SearchResultModel(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RESIDENT, context), MemberInRoomType.TYPE_RESIDENT.toString())
        )
    }
}
