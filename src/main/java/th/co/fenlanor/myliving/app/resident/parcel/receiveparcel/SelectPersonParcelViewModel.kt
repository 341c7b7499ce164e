/*
 * Builds the list of people a resident can pick to receive a parcel, and handles deleting room
 * members and documents and uploading a room document. getData clears the shared lists and sends
 * two backend requests: one for alternate persons and one for room members. Each response is
 * mapped to SelectPersonParcelItemModel rows, appended to mCurrentItemList, and emitted through
 * mCurrentListLiveData with a create row added at the end. An upload first puts the image in
 * Firebase Storage, then sends its download URL to the backend for mSelectedRoomForUploadDocument,
 * so that room must be set before uploadDocument is called. Delete and upload results are reported
 * through their own SingleLiveEvent fields as loading, success or error.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import org.json.JSONObject

import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.BaseSelectPersonParcelViewHolderModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelCreateModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelItemModel
import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.alternatepersonparcel.AlternatePersonCollectionDao
import th.co.fenlanor.myliving.pojo.dao.alternatepersonparcel.AlternatePersonEntity
import th.co.fenlanor.myliving.pojo.dao.memberinroom.MemberInRoomCollectionDao
import th.co.fenlanor.myliving.pojo.dao.memberinroom.MemberInRoomEntity
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

/**
 * The lists below are changed from network callbacks and read back whenever rows are rebuilt, so
 * their contents depend on which responses have arrived so far.
 */
class SelectPersonParcelViewModel : ViewModel() {

    /**
     * Read only when an upload finishes; if it is null then, callUploadDocument sends no request
     * and the upload LiveData keeps its loading value.
     */
    var mSelectedRoomForUploadDocument: SelectRoomModel? = null

    var mCurrentList: List<List<BaseSelectPersonParcelViewHolderModel>> = mutableListOf()
    /**
     * Holds the entities from the last alternate-person response so that the next response can
     * find and remove the rows built from them.
     */
    var mCurrentAlternatePersonEntityList = mutableListOf<AlternatePersonEntity>()

    /**
     * Replaced as a whole by each member-in-room response.
     */
    var mCurrentMemberInRoomList = mutableListOf<MemberInRoomEntity>()

    val mCurrentPersonListLiveData = SingleLiveEvent<Resource<List<JuristicRegisterHomePersonModel>>>()
    /**
     * getData returns this same instance every time, so an observer of one call also receives
     * emissions caused by later reloads.
     */
    val mCurrentListLiveData = SingleLiveEvent<Resource<List<BaseSelectPersonParcelViewHolderModel>>>()

    /**
     * Captured once when the ViewModel is created and used by the delete and upload requests,
     * while the list requests read the session's juristic id again on each call.
     */
    private var mCurrentProjectId: String = AppSession.getInstance().currentJuristicModel.id

    /**
     * Rows from both responses, without the trailing create row.
     */
    private val mCurrentItemList = mutableListOf<BaseSelectPersonParcelViewHolderModel>()

    /**
     * The two requests run independently and either may answer first, so with 2 alternates and 3
     * members the first emission has 2 or 3 rows plus the create row and the second has 5 plus the
     * create row. Nothing is emitted until a response succeeds.
     */
    fun getData(context : Context) : LiveData<Resource<List<BaseSelectPersonParcelViewHolderModel>>> {
        mCurrentMemberInRoomList.clear()
        mCurrentAlternatePersonEntityList.clear()
        mCurrentItemList.clear()

        callGetAlternatePersonParcel()

        callMemberInRoom(context)

        return mCurrentListLiveData
    }

    private fun callMemberInRoom(context: Context){
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        val appSession = AppSession.getInstance()
        jsonObject.put("functionName", "listMemberInRoomFromUserIdentify")
        // The backend identifies the caller by the encrypted member id rather than the raw one.
        jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(appSession.memberId))
        apiManager.postJuristic(jsonObject.toString(),AppSession.getInstance().currentJuristicModel.id, object : CallbackListener{
            override fun onSuccess(response: String?) {
                val memInRoomCollection = Gson().fromJson(response, MemberInRoomCollectionDao::class.java)
                mCurrentMemberInRoomList.clear()
                // A missing listData is treated as an empty list, which still leads to an
                // emission.
                mCurrentMemberInRoomList.addAll(memInRoomCollection.listData ?: listOf())
                updateToCurrentItemList(toBaseListModel(mCurrentMemberInRoomList,context))
            }
            // Errors and failures emit nothing, so the screen keeps whatever rows the other
            // request produced.
            override fun onError(error: String) {

            }
            override fun onFailure(t: Throwable?) {
            }
        })
    }

    /**
     * Refreshes only the alternate persons; member rows stay as they were.
     */
    fun reloadData() {
        callGetAlternatePersonParcel()
    }

    private fun callGetAlternatePersonParcel() {
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        val appSession = AppSession.getInstance()
        jsonObject.put("functionName", "listAlternatePersonParcel")
        jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(appSession.memberId))
        apiManager.postJuristic(jsonObject.toString(),AppSession.getInstance().currentJuristicModel.id, object : CallbackListener{
            override fun onSuccess(response: String?) {
                val altPersonCollection = Gson().fromJson(response, AlternatePersonCollectionDao::class.java)
                // The rows of the previous alternate list go first, so a reload replaces them.
                mCurrentItemList.removeAll { row ->
                    row is SelectPersonParcelItemModel && mCurrentAlternatePersonEntityList.any { it.id.orEmpty() == row.id && it.name.orEmpty() == row.name }
                }
                // Cleared only after the removeAll above, because that match reads the old
                // entries; it compares id and name with orEmpty so that null fields line up with
                // the empty strings toBaseList put in the rows.
                mCurrentAlternatePersonEntityList.clear()
                mCurrentAlternatePersonEntityList.addAll(altPersonCollection.listData ?: listOf())
                updateToCurrentItemList(toBaseList(mCurrentAlternatePersonEntityList))
            }
            override fun onError(error: String) {

            }
            override fun onFailure(t: Throwable?) {

            }
        })

    }

    /**
     * Appends, so rows from both requests collect in mCurrentItemList until getData clears it; a
     * reload of the alternate list drops its old rows first. A null list adds nothing but still
     * emits.
     */
    private fun updateToCurrentItemList(list:List<BaseSelectPersonParcelViewHolderModel>?) {
        mCurrentItemList.addAll(list?.toMutableList() ?: mutableListOf())
        updateAdapterList()
    }

    /**
     * Copies the items so the emitted list does not change with later edits to mCurrentItemList;
     * the create row is always last, so 3 items emit 4 entries.
     */
    private fun updateAdapterList() {
        val list = mutableListOf<BaseSelectPersonParcelViewHolderModel>()
        list.addAll(mCurrentItemList)
        list.add(SelectPersonParcelCreateModel())
        mCurrentListLiveData.value = Resource.success(list)
    }


    //region delete MemberInRoomItem
    val deleteMemberInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()

    // Only hands out the response LiveData; no delete request is sent from here.
    fun deleteMemberInRoom(model: JuristicRegisterHomePersonModel) : SingleLiveEvent<Resource<Boolean>> {
        return deleteMemberInRoomResponseLiveData
    }

    /**
     * deleteRenter, deleteResident and deleteOwner send the same room coordinates and differ only
     * in functionName and the key used for item.id. All three report to the shared
     * deleteMemberInRoomResponseLiveData, so an observer cannot tell which one answered.
     */
    private fun deleteRenter(item: JuristicRegisterHomePersonModel) {
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "deleteRoomRenter")
        jsonObject.put("buildId", item.budId)
        jsonObject.put("floorId", item.floorId)
        jsonObject.put("roomId", item.roomId)
        jsonObject.put("rentId", item.id)
        apiManager.postJuristic(jsonObject.toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(response: String?) {
                deleteMemberInRoomResponseLiveData.value = Resource.success(true)
            }

            override fun onError(error: String) {
                deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
            }

            override fun onFailure(t: Throwable?) {
                // When t or its message is null, this sends the text "null" as the error.
                deleteMemberInRoomResponseLiveData.value = Resource.error(t?.message.toString())
            }
        })
    }

    private fun deleteResident(item: JuristicRegisterHomePersonModel) {
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "deleteRoomResident")
        jsonObject.put("buildId", item.budId)
        jsonObject.put("floorId", item.floorId)
        jsonObject.put("roomId", item.roomId)
        jsonObject.put("resId", item.id)
        apiManager.postJuristic(jsonObject.toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(response: String?) {
                deleteMemberInRoomResponseLiveData.value = Resource.success(true)
            }

            override fun onError(error: String) {
                deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
            }

            override fun onFailure(t: Throwable?) {
                deleteMemberInRoomResponseLiveData.value = Resource.error(t?.message.toString())
            }
        })
    }

    private fun deleteOwner(item: JuristicRegisterHomePersonModel) {
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "deleteRoomOwner")
        jsonObject.put("buildId", item.budId)
        jsonObject.put("floorId", item.floorId)
        jsonObject.put("roomId", item.roomId)
        jsonObject.put("ownId", item.id)
        apiManager.postJuristic(jsonObject.toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(response: String?) {
                deleteMemberInRoomResponseLiveData.value = Resource.success(true)
            }

            override fun onError(error: String) {
                deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
            }

            override fun onFailure(t: Throwable?) {
                deleteMemberInRoomResponseLiveData.value = Resource.error(t?.message.toString())
            }
        })
    }
    // endregion MemberInRoomItem

    //region delete DocumentItem
    val deleteDocumentInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Posts loading before the request is sent, then success or error from the callback, always on
     * the same shared LiveData that is returned.
     */
    fun deleteDocumentInRoom(item: JuristicRegisterHomeDocumentModel) : SingleLiveEvent<Resource<Boolean>> {
        deleteDocumentInRoomResponseLiveData.value = Resource.loading()
        val apiManager = ApiManager.getInstance()
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "deleteRoomDocument")
        jsonObject.put("docId", item.id)
        apiManager.postJuristic(jsonObject.toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(response: String?) {
                deleteDocumentInRoomResponseLiveData.value = Resource.success(true)
            }

            override fun onError(error: String) {
                deleteDocumentInRoomResponseLiveData.value = Resource.error(error.toString())
            }

            override fun onFailure(t: Throwable?) {
                deleteDocumentInRoomResponseLiveData.value = Resource.error(t?.message.toString())
            }
        })
        return deleteDocumentInRoomResponseLiveData
    }
    // endregion DocumentItem

    //region document item
    val uploadDocumentInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()

    fun uploadDocument(uri : Uri) : SingleLiveEvent<Resource<Boolean>> {
        uploadDocumentInRoomResponseLiveData.value = Resource.loading()
        // Adding the current time in milliseconds to the encrypted member id gives a new name for
        // each upload by the same member.
        val message = "${CryptoUtils.encryptMemberId(AppSession.getInstance().memberId)}${System.currentTimeMillis()}"
        // The .jpg extension is fixed whatever the picked file contains.
        val imageName = "${CryptoUtils.md5(message)}.jpg"
        val storage = FirebaseStorage.getInstance()
        val imageRef = storage.reference.child("room/images/$imageName")
        val uploadTask = imageRef.putFile(uri)
        // The upload runs in two stages, putFile and then the download URL lookup, and each stage
        // reports its own error prefix so the failing stage can be told apart.
        uploadTask.addOnSuccessListener { uploadSuccess ->
            uploadSuccess.storage.downloadUrl.addOnSuccessListener {
                // The download URL, as a string, becomes the fileSrc that callUploadDocument
                // sends.
                callUploadDocument(it.toString())
            }.addOnFailureListener {
                L.e("getDownloadUrlFailed:${it.message}")
                uploadDocumentInRoomResponseLiveData.value = Resource.error("getDownloadUrlFailed:${it.message}")
            }
        }.addOnFailureListener {
            L.e("uploadFailed:${it.message}")
            uploadDocumentInRoomResponseLiveData.value = Resource.error("uploadFailed:${it.message}")

        }
        return uploadDocumentInRoomResponseLiveData
    }

    private fun callUploadDocument(url: String) {
        // The property is copied into a local val so it can be smart-cast after the null check; a
        // mutable property could change between the check and its use.
        val selectedRoomForUploadDocument = mSelectedRoomForUploadDocument
        if(selectedRoomForUploadDocument != null) {
            val apiManager = ApiManager.getInstance()
            val jsonObject = JSONObject()
            jsonObject.put("functionName", "updateRoomDocument")
            jsonObject.put("buildId", selectedRoomForUploadDocument.buildingId)
            jsonObject.put("floorId", selectedRoomForUploadDocument.floorId)
            jsonObject.put("roomId", selectedRoomForUploadDocument.roomId)
            jsonObject.put("fileSrc", url)
            apiManager.postJuristic(jsonObject.toString(), mCurrentProjectId, object : CallbackListener {
                override fun onSuccess(response: String?) {
                    uploadDocumentInRoomResponseLiveData.value = Resource.success(true)
                }

                override fun onError(error: String) {
                    uploadDocumentInRoomResponseLiveData.value = Resource.error(error.toString())
                }

                override fun onFailure(t: Throwable?) {
                    uploadDocumentInRoomResponseLiveData.value = Resource.error(t?.message.toString())
                }
            })
        }
    }
    //endregion document item

    private fun toBaseList(entities: List<AlternatePersonEntity>?): List<BaseSelectPersonParcelViewHolderModel> {
        // A null entity list gives an empty result, and each null field becomes an empty string in
        // the row.
        val list = mutableListOf<BaseSelectPersonParcelViewHolderModel>()
        entities?.map { SelectPersonParcelItemModel(
            it.id ?: "",
            it.userId ?: "",
            it.name?:"",
            it.imageUrl?:"",
            it.type?:"",
            it.typeDesc?:""
        )}?.let {
            list.addAll(it)
        }
        return list
    }

    private fun toBaseListModel(memberInRooms: List<MemberInRoomEntity>, context : Context): List<BaseSelectPersonParcelViewHolderModel> {
        val list = mutableListOf<BaseSelectPersonParcelViewHolderModel>()
        // For each room the rows are added as owners, then renters, then residents, so a room with
        // 1 owner and 2 renters yields 3 rows in that order. The type is MemberInRoomType's
        // toString and the description is the title looked up through context. userId is always
        // empty for these rows, and the person id is passed through without a default, unlike the
        // name and image fields.
        memberInRooms.forEach { memberInRoom ->
            memberInRoom.ownerList?.map { SelectPersonParcelItemModel(
                it.ownId,
                "",
                it.ownName ?: "",
                it.ownSrc?:"",
                MemberInRoomType.TYPE_OWNER.toString(),
                MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_OWNER, context)
            )}?.let {
                list.addAll(it)
            }

            // Renter rows use rentId, rentName and rentSrc, following the same layout as the owner
            // rows above.
            memberInRoom.renterList?.map {
                SelectPersonParcelItemModel(
                    it.rentId,
                    "",
                    it.rentName ?: "",
                    it.rentSrc?:"",
                    MemberInRoomType.TYPE_RENTER.toString(),
                    MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RENTER, context)
                )}?.let {
                list.addAll(it)
            }

            // Resident rows use resId, resName and resSrc and come last for each room.
            memberInRoom.residentList?.map {
                SelectPersonParcelItemModel(
                    it.resId,
                    "",
                    it.resName ?: "",
                    it.resSrc?:"",
                    MemberInRoomType.TYPE_RESIDENT.toString(),
                    MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RESIDENT, context)
                )}?.let {
                list.addAll(it)
            }
        }
        return list
    }


}
