package th.co.fenlanor.myliving.app.resident.registerhome

import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import org.json.JSONObject
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeHeaderModel
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.memberinroom.MemberInRoomCollectionDao
import th.co.fenlanor.myliving.pojo.dao.memberinroom.MemberInRoomEntity
import th.co.fenlanor.myliving.utilities.L

/**
 * Move current user login to top
 *
 */
private fun MutableList<JuristicRegisterHomePersonModel>.moveCurrentUserLoginToTop() {
    // Matches each person's userIdentify, ignoring case, against the encrypted id of the session
    // member, which is the same value callMemberInRoom sends as userIdentify; only the first match
    // is moved.
    this.find {
        it.userIdentify.equals(
            CryptoUtils.encryptMemberId(AppSession.getInstance().memberId),
            ignoreCase = true
        )
    }.let { currentUser ->
        // add and move current user login to top
        currentUser?.let {
            // Removing before inserting at index 0 keeps the size unchanged: [A, B, Me] becomes
            // [Me, A, B], and with no match the list stays as it was.
            this.remove(it)
            this.add(0, it)
        }
    }
}


/**
 * Each operation reports through its own LiveData field; deletes and the upload set loading before
 * the request, and success or error in the callback.
 */
class JuristicRegisterHomeViewModel : ViewModel() {
    /**
     * Room that callUploadDocument sends along with the uploaded file's URL; it must be set before
     * uploadDocument, otherwise the upload finishes with no server call and the upload LiveData
     * stays at loading.
     */
    var mSelectedRoomForUploadDocument : SelectRoomModel? = null
    /**
     * Every person across all rooms, in display order but without headers; toBaseList clears and
     * rebuilds it on each successful load.
     */
    var mCurrentPersonList: MutableList<JuristicRegisterHomePersonModel> = mutableListOf()
    var mCurrentDocumentList: MutableList<JuristicRegisterHomeDocumentModel> = mutableListOf()
    var mCurrentRoomList: MutableList<SelectRoomModel> = mutableListOf()
    /**
     * Receives success with both display lists, or error with a message; getData returns this same
     * object on every call.
     */
    val mCurrentListLiveData = SingleLiveEvent<Resource<JuristicRegisterHomeResponseModel>>()
    /**
     * Set by getData and read by reloadData and by every delete and upload request; it is an empty
     * string until getData runs.
     */
    private var mCurrentProjectId = ""

    /**
     * All three delete paths share this one LiveData, so a result doesn't say which kind of person
     * was deleted.
     */
    val deleteMemberInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()
    val deleteDocumentInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()
    val uploadDocumentInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Result of one load: personList and documentList each mix header models with row models, one
     * header before each room's rows.
     */
    class JuristicRegisterHomeResponseModel(
            var personList: List<BaseJuristicRegisterHomeModel> = mutableListOf(),
            var documentList: List<BaseJuristicRegisterHomeModel> = mutableListOf()
    )

    /**
     * Stores the project id before posting, so reloadData and later requests reuse it; the result
     * arrives asynchronously on the returned LiveData.
     */
    fun getData(projectId: String, context: Context) : LiveData<Resource<JuristicRegisterHomeResponseModel>>{
        mCurrentProjectId = projectId
        callMemberInRoom(projectId, context)
        return mCurrentListLiveData
    }

    /**
     * Repeats the last getData request; the context is needed again because the response handling
     * builds header text from string resources.
     */
    fun reloadData(context: Context){
        callMemberInRoom(mCurrentProjectId, context)
    }

    /**
     * Asks the server for every room of the session member by sending the encrypted member id; the
     * project id goes to postJuristic separately from the JSON body.
     */
    private fun callMemberInRoom(projectId: String, context: Context) {
        val body = JSONObject()
        body.put("functionName","listMemberInRoomFromUserIdentify")
        val appSession = AppSession.getInstance()
        body.put("userIdentify",CryptoUtils.encryptMemberId(appSession.memberId))
        val restService = ApiManager.getInstance()
        restService.postJuristic(
            body.toString(),
            projectId,
            object : CallbackListener {

                override fun onSuccess(response: String) {
                    // success
                    val memberInRoomCollectionDao = Gson().fromJson(response, MemberInRoomCollectionDao::class.java)
                    val memberInRoomList = toBaseList(memberInRoomCollectionDao.listData, context) ?: mutableListOf()
                    val documentList = memberInRoomCollectionDao.listData?.let { toDocumentList(it, context) } ?: mutableListOf()
                    mCurrentListLiveData.value = Resource.success(JuristicRegisterHomeResponseModel(memberInRoomList, documentList))
                }



                override fun onError(error: String) {
                    mCurrentListLiveData.value = Resource.error(error.toString())
                }

                override fun onFailure(throwable: Throwable?) {
                    // A null throwable or a null message becomes the text "null", because toString
                    // is called on the nullable message.
                    mCurrentListLiveData.value = Resource.error(throwable?.message.toString())
                }

            })
    }

    /**
     * Builds the person display list: for each room a header with the formatted room id, then its
     * owners, renters and residents in that order, with the session member moved to the top of
     * that room's rows. Example: one room with owner O and renters R1, R2, where R2 is the session
     * member, gives header, R2, O, R1. It always returns a list, which is empty when memberList is
     * null or empty.
     */
    private fun toBaseList(memberList: List<MemberInRoomEntity>?, context: Context): List<BaseJuristicRegisterHomeModel>? {
        val baseJuristicRegisterHomeModels = mutableListOf<BaseJuristicRegisterHomeModel>()
        mCurrentPersonList.clear()
        mCurrentRoomList.clear()
        memberList?.forEach { memberInRoomEntity ->

            L.e("Lllllslslsl : ${context == null}")
           // The header text comes from string_format_room_id, with the room id as its only
           // argument.
           baseJuristicRegisterHomeModels.add(
                JuristicRegisterHomeHeaderModel(
                    String.format(
                        context.resources.getString(R.string.string_format_room_id), memberInRoomEntity.roomId
                    )
                )
            )
            // roomNo is filled with roomId as well, since the entity gives no separate room number
            // here.
            mCurrentRoomList.add(SelectRoomModel(
                roomId = memberInRoomEntity.roomId,
                roomNo = memberInRoomEntity.roomId,
                buildingId = memberInRoomEntity.budId,
                floorId = memberInRoomEntity.floorId
            ))

            // A per-room buffer, so the session member is moved only within their own room's rows.
            val personList = mutableListOf<JuristicRegisterHomePersonModel>()

            // Each person copies the room's plan, building, floor and room ids, which the delete
            // calls send later. personLevel is a fixed label per type, and a missing name,
            // telephone or sex becomes an empty string.
            memberInRoomEntity.ownerList?.let { ownerEntityList ->
                personList.addAll(ownerEntityList.map { ownerEntity ->
                    JuristicRegisterHomePersonModel(
                        planId = memberInRoomEntity.planId,
                        planName = memberInRoomEntity.planName,
                        budId = memberInRoomEntity.budId,
                        budName = memberInRoomEntity.budName,
                        floorId = memberInRoomEntity.floorId,
                        roomId = memberInRoomEntity.roomId,
                        id = ownerEntity.ownId,
                        personType = MemberInRoomType.TYPE_OWNER, // เจ้าของห้อง
                        personSrc = ownerEntity.ownSrc,
                        personName = ownerEntity.ownName?: "",
                        personLevel = "เจ้าของ",
                        userTel = ownerEntity.ownTelephone?: "",
                        userGender = ownerEntity.ownSex?: "",
                        ownBirthDate = ownerEntity.ownBirthDate,
                        ownEmail = ownerEntity.ownEmail,
                        ownCarBrand = ownerEntity.ownCarBrand,
                        ownNationalityId = ownerEntity.ownNationalityId,
                        ownMaritalStatus = ownerEntity.ownMaritalStatus,
                        ownLicencePlate = ownerEntity.ownLicencePlate,
                        ownRemark = ownerEntity.ownRemark,
                        ownButlerApp = ownerEntity.ownButlerApp,
                        ownIndentify = ownerEntity.ownIndentify,
                        userIsOwner = memberInRoomEntity.userIsOwner
                    )
                })
            }
            // Renter fields fill the same own-prefixed slots that owners use; ownIndentify here is
            // read from the renter entity's ownIndentify field.
            memberInRoomEntity.renterList?.let { renterEntityList ->
                personList.addAll(renterEntityList.map { renterEntity ->
                    JuristicRegisterHomePersonModel(
                        planId = memberInRoomEntity.planId,
                        planName = memberInRoomEntity.planName,
                        budId = memberInRoomEntity.budId,
                        budName = memberInRoomEntity.budName,
                        floorId = memberInRoomEntity.floorId,
                        roomId = memberInRoomEntity.roomId,
                        id = renterEntity.rentId,
                        personType = MemberInRoomType.TYPE_RENTER, // ผู้เช่า
                        personSrc = renterEntity.rentSrc,
                        personName = renterEntity.rentName?: "",
                        personLevel = "ผู้เช่า",
                        userTel = renterEntity.rentTelephone?: "",
                        userGender = renterEntity.rentSex?: "",
                        ownBirthDate = renterEntity.rentBirthDate,
                        ownEmail = renterEntity.rentEmail,
                        ownCarBrand = renterEntity.rentCarBrand,
                        ownNationalityId = renterEntity.rentNationalityId,
                        ownMaritalStatus = renterEntity.rentMaritalStatus,
                        ownLicencePlate = renterEntity.rentLicencePlate,
                        ownRemark = renterEntity.rentRemark,
                        ownButlerApp = renterEntity.rentButlerApp,
                        ownIndentify = renterEntity.ownIndentify,
                        userIsOwner = memberInRoomEntity.userIsOwner
                    )
                })
            }
            // Residents get TYPE_RESIDENT, which deleteMemberInRoom routes to deleteResident.
            memberInRoomEntity.residentList?.let { residentEntityList ->
                personList.addAll(residentEntityList.map { residentEntity ->
                    JuristicRegisterHomePersonModel(
                        planId = memberInRoomEntity.planId,
                        planName = memberInRoomEntity.planName,
                        budId = memberInRoomEntity.budId,
                        budName = memberInRoomEntity.budName,
                        floorId = memberInRoomEntity.floorId,
                        roomId = memberInRoomEntity.roomId,
                        id = residentEntity.resId,
                        personType = MemberInRoomType.TYPE_RESIDENT, // ผู้เข้าพักอาศัย
                        personSrc = residentEntity.resSrc,
                        personName = residentEntity.resName?: "",
                        personLevel = "ผู้อยู่อาศัย",
                        userTel = residentEntity.resTelephone?: "",
                        userGender = residentEntity.resSex?: "",
                        ownBirthDate = residentEntity.resBirthDate,
                        ownEmail = residentEntity.resEmail,
                        ownCarBrand = residentEntity.resCarBrand,
                        ownNationalityId = residentEntity.resNationalityId,
                        ownMaritalStatus = residentEntity.resMaritalStatus,
                        ownLicencePlate = residentEntity.resLicencePlate,
                        ownRemark = residentEntity.resRemark,
                        ownButlerApp = residentEntity.resButlerApp,
                        ownIndentify = residentEntity.resIndentify,
                        userIsOwner = memberInRoomEntity.userIsOwner
                    )
                })
            }
            // The reorder happens before the rows are copied into both lists, so the display list
            // and mCurrentPersonList keep the same order.
            personList.moveCurrentUserLoginToTop()
            baseJuristicRegisterHomeModels.addAll(personList)
            mCurrentPersonList.addAll(personList)
        }
        return baseJuristicRegisterHomeModels
    }

    /**
     * Builds the document display list, with a header per room followed by that room's documents;
     * a room with no documents still gets its header.
     */
    private fun toDocumentList(
            entities: List<MemberInRoomEntity>,
            context: Context
    ): List<BaseJuristicRegisterHomeModel> {
        val baseJuristicRegisterHomeModels = mutableListOf<BaseJuristicRegisterHomeModel>()
        mCurrentDocumentList.clear()
        mCurrentRoomList.clear()
        entities.forEach {  memberInRoomEntity ->
            baseJuristicRegisterHomeModels.add(
                    JuristicRegisterHomeHeaderModel(
                            String.format(
                                    context.getString(R.string.string_format_room_id), memberInRoomEntity.roomId
                            )
                    )
            )

            // Repeats the room entry that toBaseList made; mCurrentRoomList was cleared above, so
            // this pass's entries are the ones that remain.
            mCurrentRoomList.add(SelectRoomModel(
                    roomId = memberInRoomEntity.roomId,
                    roomNo = memberInRoomEntity.roomId,
                    buildingId = memberInRoomEntity.budId,
                    floorId = memberInRoomEntity.floorId
            ))

            // Every document needs a docId: the !! throws on a null id, and that happens inside
            // onSuccess. A missing fileSrc becomes an empty image URL.
            val documentList = mutableListOf<JuristicRegisterHomeDocumentModel>()
            documentList.addAll(
                    memberInRoomEntity.documentList?.map { it ->
                        JuristicRegisterHomeDocumentModel(
                                id = it.docId!!,
                                imageUrl = it.fileSrc ?: ""
                        )
                    }?: mutableListOf()
            )


            baseJuristicRegisterHomeModels.addAll(documentList)
            mCurrentDocumentList.addAll(documentList)
        }
        return baseJuristicRegisterHomeModels
    }

     /**
      * Posts loading, then chooses the delete request by personType. A type other than the three
      * constants sends nothing and leaves the LiveData at loading. Each call returns the same
      * LiveData object.
      */
     fun deleteMemberInRoom(model: JuristicRegisterHomePersonModel): SingleLiveEvent<Resource<Boolean>> {
        deleteMemberInRoomResponseLiveData.value = Resource.loading()
        when(model.personType){
            MemberInRoomType.TYPE_OWNER -> {
                deleteOwner(model)
            }
            MemberInRoomType.TYPE_RENTER -> {
                deleteRenter(model)
            }
            MemberInRoomType.TYPE_RESIDENT -> {
                deleteResident(model)
            }
        }
        return deleteMemberInRoomResponseLiveData
    }




    /**
     * Sends the room location plus rentId; the building id goes under the key buildId, taken from
     * budId. Success is reported whatever the response body holds.
     */
    private fun deleteRenter(
        item: JuristicRegisterHomePersonModel) {
        val body = JSONObject()
        body.put("functionName","deleteRoomRenter")
        body.put("buildId", item.budId)
        body.put("floorId", item.floorId)
        body.put("roomId", item.roomId)
        body.put("rentId", item.id)
        val restService = ApiManager.getInstance()
        restService.postJuristic(
            body.toString(),
            mCurrentProjectId,
            object : CallbackListener {

                override fun onSuccess(response: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.success(true)
                }

                override fun onError(error: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
                }

                override fun onFailure(throwable: Throwable?) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(throwable?.message.toString())
                }

            })
    }

    /**
     * Same request shape as deleteRenter, with resId and the deleteRoomResident function name.
     */
    private fun deleteResident(
        item: JuristicRegisterHomePersonModel) {
        val body = JSONObject()
        body.put("functionName","deleteRoomResident")
        body.put("buildId", item.budId)
        body.put("floorId", item.floorId)
        body.put("roomId", item.roomId)
        body.put("resId", item.id)
        val restService = ApiManager.getInstance()
        restService.postJuristic(
            body.toString(),
            mCurrentProjectId,
            object : CallbackListener {

                override fun onSuccess(response: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.success(true)
                }

                override fun onError(error: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
                }

                override fun onFailure(throwable: Throwable?) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(throwable?.message.toString())
                }

            })
    }

    /**
     * Same request shape as deleteRenter, with ownId and the deleteRoomOwner function name.
     */
    private fun deleteOwner(
        item: JuristicRegisterHomePersonModel) {
        val body = JSONObject()
        body.put("functionName","deleteRoomOwner")
        body.put("buildId", item.budId)
        body.put("floorId", item.floorId)
        body.put("roomId", item.roomId)
        body.put("ownId", item.id)
        val restService = ApiManager.getInstance()
        restService.postJuristic(
            body.toString(),
            mCurrentProjectId,
            object : CallbackListener {

                override fun onSuccess(response: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.success(true)
                }

                override fun onError(error: String) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(error.toString())
                }

                override fun onFailure(throwable: Throwable?) {
                    deleteMemberInRoomResponseLiveData.value = Resource.error(throwable?.message.toString())
                }

            })
    }

    /**
     * Deletes by document id alone, with no room fields; it posts loading first and reports to its
     * own LiveData.
     */
    fun deleteDocumentInRoom(item: JuristicRegisterHomeDocumentModel) : SingleLiveEvent<Resource<Boolean>> {
        deleteDocumentInRoomResponseLiveData.value = Resource.loading()
        val body = JSONObject()
        body.put("functionName","deleteRoomDocument")
        body.put("docId", item.id)
        val restService = ApiManager.getInstance()
        restService.postJuristic(
                body.toString(),
                mCurrentProjectId,
                object : CallbackListener {

                    override fun onSuccess(response: String) {
                        deleteDocumentInRoomResponseLiveData.value = Resource.success(true)
                    }

                    override fun onError(error: String) {
                        deleteDocumentInRoomResponseLiveData.value = Resource.error(error.toString())
                    }

                    override fun onFailure(throwable: Throwable?) {
                        deleteDocumentInRoomResponseLiveData.value = Resource.error(throwable?.message.toString())
                    }

                })
        return deleteDocumentInRoomResponseLiveData
    }

    /**
     * Works in three steps: put the file into Firebase Storage, fetch its download URL, then post
     * that URL to the server through callUploadDocument. A failure at either Firebase step sets an
     * error whose prefix names the step; only the server call sets success.
     */
    fun uploadDocument(uri: Uri) : SingleLiveEvent<Resource<Boolean>>{
        uploadDocumentInRoomResponseLiveData.value = Resource.loading()
        val appSession = AppSession.getInstance()
        // The name is the MD5 of the encrypted member id followed by the current time in
        // milliseconds, plus .jpg, so uploads by one member started in different milliseconds get
        // different names.
        val imageFileName = "${CryptoUtils.md5(CryptoUtils.encryptMemberId(appSession.memberId) + System.currentTimeMillis())}.jpg"
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        // Every upload is stored under the room/images path of the default storage bucket.
        val childRef = storageRef.child("room/images/$imageFileName")
        val uploadTask = childRef.putFile(uri)
        uploadTask.addOnFailureListener {
            // upload failed
            L.e("uploadFailed:${it.message}")
            uploadDocumentInRoomResponseLiveData.value = Resource.error("uploadFailed:${it.message}")
        }.addOnSuccessListener {
            // upload complete
            it.storage.downloadUrl.addOnSuccessListener { uri ->
                // then get download uri
                callUploadDocument(uri.toString())
            }.addOnFailureListener {
                // getDownloadUrl failed
                L.e("getDownloadUrlFailed:${it.message}")
                uploadDocumentInRoomResponseLiveData.value = Resource.error("getDownloadUrlFailed:${it.message}")
            }
        }

        return  uploadDocumentInRoomResponseLiveData
    }

    /**
     * Makes the server call only when a room is selected; the Firebase URL is sent as fileSrc
     * together with that room's building, floor and room ids.
     */
    private fun callUploadDocument(url: String) {
        mSelectedRoomForUploadDocument?.let {
            val body = JSONObject()
            body.put("functionName","updateRoomDocument")
            body.put("buildId", it.buildingId)
            body.put("floorId", it.floorId)
            body.put("roomId", it.roomId)
            body.put("fileSrc", url)

            val restService = ApiManager.getInstance()
            restService.postJuristic(
                body.toString(),
                mCurrentProjectId,
                object : CallbackListener {

                    override fun onSuccess(response: String) {
                        uploadDocumentInRoomResponseLiveData.value = Resource.success(true)
                    }

                    override fun onError(error: String) {
                        uploadDocumentInRoomResponseLiveData.value = Resource.error(error.toString())
                    }

                    override fun onFailure(throwable: Throwable?) {
                        uploadDocumentInRoomResponseLiveData.value = Resource.error(throwable?.message.toString())
                    }

                })
        }
    }
}
