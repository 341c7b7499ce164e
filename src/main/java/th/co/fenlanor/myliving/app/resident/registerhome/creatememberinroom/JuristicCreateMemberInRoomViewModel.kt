/*
 * Backs a juristic screen that adds a member to a room or edits one. It loads spinner choices: the
 * signed-in member's rooms, fixed sex, marital status and member type lists, and a car brand list.
 * It also sends create or edit requests to the juristic API. Each public loader or action starts
 * an async call and returns a SingleLiveEvent, which the callback later fills with a success or
 * error Resource; create and update post loading first. When the request carries an image Uri, the
 * image goes to Firebase Storage first and its download URL is written into the request before the
 * API call.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomRequestModel
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomResponseModel
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomSpinnerDataModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.juristiccarbrand.JuristicCarBrandCollection
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class JuristicCreateMemberInRoomViewModel : ViewModel() {

    /**
     * Project id sent with the room list, create and update calls; the car brand call reads the
     * session's juristic id directly instead.
     */
    private var mCurrentProjectId: String = ""
    /**
     * Each event below is returned by its public trigger method, so a caller can observe the
     * returned object or this field; they are the same instance.
     */
    val getSpinnerListResponseLiveData = SingleLiveEvent<Resource<CreateMemberInRoomSpinnerDataModel>>()
    val getCarBrandSpinnerListResponseLiveData = SingleLiveEvent<Resource<List<SpinnerContent>>>()
    val createMemberInRoomResponseLiveData = SingleLiveEvent<Resource<CreateMemberInRoomResponseModel>>()
    val updateMemberInRoomResponseLiveData = SingleLiveEvent<Resource<Boolean>>()
    var mCurrentImageUri: Uri? = null
    var mCurrentBirthDate: Date? = null

    /**
     * Seeds the project id from the session's current juristic model, so calls work without
     * setCurrentProjectId; that method only overrides it for later calls.
     */
    init {
        mCurrentProjectId = AppSession.getInstance().currentJuristicModel.id
    }

    fun setCurrentProjectId(projectId: String) {
        mCurrentProjectId = projectId
    }

    /**
     * Returns at once with the event unfilled; the value arrives when the network callback fires,
     * and each call starts a new request on the same event.
     */
    fun getSpinnerListData(context: Context): SingleLiveEvent<Resource<CreateMemberInRoomSpinnerDataModel>> {
        callGetBuildingAndRoomList(mCurrentProjectId, context)
        return getSpinnerListResponseLiveData
    }

    /**
     * The JSONException is only printed, so if a put failed the request is still sent with
     * whatever keys were set.
     */
    private fun callGetBuildingAndRoomList(projectId: String, context: Context) {
        val obj = JSONObject()
        try {
            obj.put("functionName", "listRoomFromUserIdentify")
            // The member id is sent encrypted, and the same encryption feeds the image file names
            // in create and update.
            obj.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().getRoomByUser(obj.toString(), projectId, object : CallbackListener {
            override fun onSuccess(responseString: String) {
                val gson = Gson()
                // The response is parsed whole into RoomList, and its listData rooms become the
                // room spinner entries.
                val list = gson.fromJson(responseString, RoomList::class.java)
                getSpinnerListResponseLiveData.value = Resource.success(list.listData.toSpinnerDataContentModel(context))
            }

            override fun onError(errorMsg: String?) {
                getSpinnerListResponseLiveData.value = Resource.error(errorMsg ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                getSpinnerListResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })
    }

    /**
     * Each room becomes one entry whose label is building name, slash, room id (building "A", room
     * "101" gives "A / 101") and whose object is the RoomDetail itself, so the screen can read the
     * building, floor and room ids back from the selection.
     */
    private fun List<RoomDetail>.toSpinnerDataContentModel(context: Context): CreateMemberInRoomSpinnerDataModel {
        val spinnerDataList = this.map {
            SpinnerContent.Builder()
                .setText("${it.buildingName} / ${it.roomId}")
                .setObject(it)
                .create()
        }.toMutableList()
        // Argument order is rooms, sex, marital status, member type; the three fixed lists are
        // rebuilt from resources on every room list load.
        return CreateMemberInRoomSpinnerDataModel(
            spinnerDataList,
            getSexList(context),
            getMaritialStatusList(context),
            getMemberTypeList(context)
        )
    }

    fun getCarBrandSpinnerList(): SingleLiveEvent<Resource<List<SpinnerContent>>> {
        callGetCarBrandList()
        return getCarBrandSpinnerListResponseLiveData
    }

    /**
     * Request body holds only the function name; the JSONException handling matches the room list
     * call.
     */
    private fun callGetCarBrandList() {
        val obj = JSONObject()

        try {
            obj.put("functionName", "listCarBrand")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Uses the session's juristic id, not mCurrentProjectId, so setCurrentProjectId does not
        // change which project the brands come from.
        ApiManager.getInstance().postJuristic(obj.toString(), AppSession.getInstance().currentJuristicModel.id, object : CallbackListener {
            override fun onSuccess(responseString: String) {
                val gson = Gson()
                val list = gson.fromJson(responseString, JuristicCarBrandCollection::class.java)
                val carBrandList = mutableListOf<SpinnerContent>()
                // A placeholder with empty text and object "0" is always put at index 0, so a form
                // with no brand chosen sends "0"; two brands from the server give a three-entry
                // list.
                val fstData = SpinnerContent.Builder().setText("").setObject("0").create()
                carBrandList.add(0, fstData)
                // A null data list leaves just the placeholder, still reported as success.
                list.data?.forEach {
                    carBrandList.add(SpinnerContent.Builder().setText(it.name).setObject(it.id).create())
                }
                getCarBrandSpinnerListResponseLiveData.value = Resource.success(carBrandList)
            }

            override fun onError(errorMsg: String?) {
                getCarBrandSpinnerListResponseLiveData.value = Resource.error(errorMsg ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                getCarBrandSpinnerListResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })
    }

    // Member types: 3 = owner, 5 = resident, 4 = renter
    private fun getMemberTypeList(context: Context): List<SpinnerContent> {
        // Entries are in owner, resident, renter order; each object is the type constant as a
        // string, which getJsonObject and getUpdateMemberJsonObject later parse back with toInt.
        val memberTypeList = mutableListOf<SpinnerContent>()
        memberTypeList.add(SpinnerContent.Builder().setText(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_OWNER, context)).setObject(MemberInRoomType.TYPE_OWNER.toString()).create())
        memberTypeList.add(SpinnerContent.Builder().setText(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RESIDENT, context)).setObject(MemberInRoomType.TYPE_RESIDENT.toString()).create())
        memberTypeList.add(SpinnerContent.Builder().setText(MemberInRoomType.getTypeTitle(MemberInRoomType.TYPE_RENTER, context)).setObject(MemberInRoomType.TYPE_RENTER.toString()).create())
        return memberTypeList
    }

    private fun getSexList(context: Context): List<SpinnerContent> {
        val sexList = mutableListOf<SpinnerContent>()
        // Sex codes are "M" and "F"; the marital list also uses "M", but the two go into different
        // request fields.
        sexList.add(SpinnerContent.Builder().setText(context.resources.getString(R.string.string_male)).setObject("M").create())
        sexList.add(SpinnerContent.Builder().setText(context.resources.getString(R.string.string_female)).setObject("F").create())
        return sexList
    }

    private fun getMaritialStatusList(context: Context): List<SpinnerContent> {
        val maritialStatusList = mutableListOf<SpinnerContent>()
        maritialStatusList.add(SpinnerContent.Builder().setText(context.resources.getString(R.string.string_single)).setObject("S").create())
        maritialStatusList.add(SpinnerContent.Builder().setText(context.resources.getString(R.string.string_married)).setObject("M").create())
        return maritialStatusList
    }

    /**
     * Validation fails fast with a "validate error" Resource; otherwise loading is posted, then
     * either an upload-then-create chain or a direct create runs.
     */
    fun createMemberInRoom(requestModel: CreateMemberInRoomRequestModel, context: Context): SingleLiveEvent<Resource<CreateMemberInRoomResponseModel>> {
        if (validateCreateMemberInRoom(requestModel)) {
            createMemberInRoomResponseLiveData.value = Resource.loading()
            if (requestModel.imageUri != null) {
                // The file name is an md5 of the encrypted member id joined with the current
                // millis, so repeat uploads by the same member get distinct names; ".jpg" is
                // appended whatever the image format.
                val fileName = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId) + System.currentTimeMillis()) + ".jpg"
                val firebaseReference = FirebaseStorage.getInstance().reference.child("room/images/$fileName")
                // The non-null assertion relies on the check just above on the same property.
                firebaseReference.putFile(requestModel.imageUri!!)
                    .addOnSuccessListener {
                        // Upload success alone gives no public link, so a second task fetches the
                        // download URL; Firebase Task listeners added without an executor run on
                        // the main thread, where setting value is allowed.
                        it.storage.downloadUrl.addOnSuccessListener {
                            // imageSrc must be set before the API call so the JSON builder adds
                            // the Src key.
                            requestModel.imageSrc = it.toString()
                            callCreateMemberInRoom(requestModel, context)
                        }.addOnFailureListener {
                            L.e("getDownloadUrlFailed:${it.message}")
                            createMemberInRoomResponseLiveData.value = Resource.error(it.message ?: "onFailure")
                        }
                    }
                    .addOnFailureListener {
                        L.e("uploadFailed:${it.message}")
                        createMemberInRoomResponseLiveData.value = Resource.error(it.message ?: "onFailure")
                    }
            } else {
                callCreateMemberInRoom(requestModel, context)
            }
        } else {
            createMemberInRoomResponseLiveData.value = Resource.error("validate error")
        }
        return createMemberInRoomResponseLiveData
    }

    /**
     * Same flow as createMemberInRoom, but it needs no Context and reports only a Boolean, since
     * the edit callback does not build a result card.
     */
    fun updateMemberInRoom(requestModel: CreateMemberInRoomRequestModel): SingleLiveEvent<Resource<Boolean>> {
        if (validateCreateMemberInRoom(requestModel)) {
            updateMemberInRoomResponseLiveData.value = Resource.loading()
            if (requestModel.imageUri != null) {
                val fileName = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId) + System.currentTimeMillis()) + ".jpg"
                val firebaseReference = FirebaseStorage.getInstance().reference.child("room/images/$fileName")
                firebaseReference.putFile(requestModel.imageUri!!)
                    .addOnSuccessListener {
                        it.storage.downloadUrl.addOnSuccessListener {
                            requestModel.imageSrc = it.toString()
                            callUpdateMemberInRoom(requestModel)
                        }.addOnFailureListener {
                            L.e("getDownloadUrlFailed:${it.message}")
                            updateMemberInRoomResponseLiveData.value = Resource.error(it.message ?: "onFailure")
                        }
                    }
                    .addOnFailureListener {
                        L.e("uploadFailed:${it.message}")
                        updateMemberInRoomResponseLiveData.value = Resource.error(it.message ?: "onFailure")
                    }
            } else {
                callUpdateMemberInRoom(requestModel)
            }
        } else {
            updateMemberInRoomResponseLiveData.value = Resource.error("validate error")
        }
        return updateMemberInRoomResponseLiveData
    }

    private fun callUpdateMemberInRoom(requestModel: CreateMemberInRoomRequestModel) {
        // Success ignores the response body and posts true.
        ApiManager.getInstance().postJuristic(getUpdateMemberJsonObject(requestModel).toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(responseString: String) {
                updateMemberInRoomResponseLiveData.value = Resource.success(true)
            }

            override fun onError(errorMsg: String?) {
                updateMemberInRoomResponseLiveData.value = Resource.error(errorMsg ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                updateMemberInRoomResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })
    }

    /**
     * Builds the edit body; unlike the create body it also sends the member's own id under the
     * prefixed Id key.
     */
    private fun getUpdateMemberJsonObject(requestModel: CreateMemberInRoomRequestModel): JSONObject {
        val obj = JSONObject()
        obj.put("buildId", requestModel.buildId)
        obj.put("floorId", requestModel.floorId)
        obj.put("roomId", requestModel.roomId)
        var prefix = "res"
        // The member type string picks both the function name and the key prefix: owner uses
        // "own", renter uses "rent", resident keeps "res". A renter type gives keys like rentId
        // and rentName. Any other number adds no functionName and keeps "res", and a non-numeric
        // string makes toInt throw NumberFormatException.
        when (requestModel.memberType.toInt()) {
            MemberInRoomType.TYPE_OWNER -> {
                prefix = "own"
                obj.put("functionName", "editRoomOwner")
            }
            MemberInRoomType.TYPE_RESIDENT -> {
                obj.put("functionName", "editRoomResident")
            }
            MemberInRoomType.TYPE_RENTER -> {
                prefix = "rent"
                obj.put("functionName", "editRoomRenter")
            }
            else -> {
            }
        }
        obj.put("${prefix}Id", requestModel.id)
        obj.put("${prefix}Name", requestModel.name)
        obj.put("${prefix}Sex", requestModel.sex)
        obj.put("${prefix}BirthDate", requestModel.birthDate)
        obj.put("${prefix}Email", requestModel.email)
        obj.put("${prefix}Telephone", requestModel.telephone)
        obj.put("${prefix}CarBrand", requestModel.carBrand)
        obj.put("${prefix}MaritalStatus", requestModel.maritalStatus)
        obj.put("${prefix}NationalityId", requestModel.nationalityId)
        obj.put("${prefix}LicencePlate", requestModel.carLicencePlate)
        obj.put("${prefix}Remark", requestModel.remark)
        // With no uploaded image, imageSrc stays empty and the Src key is left out of the body.
        if (requestModel.imageSrc.isNotEmpty()) {
            obj.put("${prefix}Src", requestModel.imageSrc)
        }
        return obj
    }

    private fun callCreateMemberInRoom(requestModel: CreateMemberInRoomRequestModel, context: Context) {
        ApiManager.getInstance().postJuristic(getJsonObject(requestModel).toString(), mCurrentProjectId, object : CallbackListener {
            override fun onSuccess(responseString: String) {
                // A null project title becomes an empty string; the image URL is passed on as the
                // session holds it.
                val projectTitle = AppSession.getInstance().currentJuristicModel.title ?: ""
                val projectImageSrc = AppSession.getInstance().currentJuristicModel.imageUrl
                // Room title is the member type's display title, a space, then the room id, for
                // example the renter title followed by " 101".
                val roomTitle = "${MemberInRoomType.getTypeTitle(requestModel.memberType.toInt(), context)} ${requestModel.roomId}"
                // A fixed prefix is put before the entered name to form the display name.
                val memberOwnerName = "คุณ${requestModel.name}"
                val memberImageSrc = requestModel.imageSrc
                createMemberInRoomResponseLiveData.value = Resource.success(
                    CreateMemberInRoomResponseModel(projectTitle, projectImageSrc, roomTitle, memberOwnerName, memberImageSrc)
                )
            }

            override fun onError(errorMsg: String?) {
                createMemberInRoomResponseLiveData.value = Resource.error(errorMsg ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                createMemberInRoomResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }
        })
    }

    /**
     * Builds the create body with the same prefix rules as the edit body but without the Id key,
     * since the member has no id yet.
     */
    private fun getJsonObject(requestModel: CreateMemberInRoomRequestModel): JSONObject {
        val obj = JSONObject()
        obj.put("buildId", requestModel.buildId)
        obj.put("floorId", requestModel.floorId)
        obj.put("roomId", requestModel.roomId)
        var prefix = "res"
        when (requestModel.memberType.toInt()) {
            MemberInRoomType.TYPE_OWNER -> {
                prefix = "own"
                obj.put("functionName", "createRoomOwner")
            }
            MemberInRoomType.TYPE_RESIDENT -> {
                obj.put("functionName", "createRoomResident")
            }
            MemberInRoomType.TYPE_RENTER -> {
                prefix = "rent"
                obj.put("functionName", "createRoomRenter")
            }
            else -> {
            }
        }
        obj.put("${prefix}Name", requestModel.name)
        obj.put("${prefix}Sex", requestModel.sex)
        obj.put("${prefix}BirthDate", requestModel.birthDate)
        obj.put("${prefix}Email", requestModel.email)
        obj.put("${prefix}Telephone", requestModel.telephone)
        obj.put("${prefix}CarBrand", requestModel.carBrand)
        obj.put("${prefix}MaritalStatus", requestModel.maritalStatus)
        obj.put("${prefix}NationalityId", requestModel.nationalityId)
        obj.put("${prefix}LicencePlate", requestModel.carLicencePlate)
        obj.put("${prefix}Remark", requestModel.remark)
        if (requestModel.imageSrc.isNotEmpty()) {
            obj.put("${prefix}Src", requestModel.imageSrc)
        }
        return obj
    }

    /**
     * Only building, room, name, birth date, sex and nationality id must be non-empty; floor,
     * email, telephone, car fields and remark may be blank. Every check runs before any upload, so
     * a failed check leaves Storage untouched.
     */
    private fun validateCreateMemberInRoom(model: CreateMemberInRoomRequestModel): Boolean {
        if (model.buildId.isEmpty()) {
            return false
        }
        if (model.roomId.isEmpty()) {
            return false
        }
        if (model.name.isEmpty()) {
            return false
        }
        if (model.birthDate.isEmpty()) {
            return false
        }
        if (model.sex.isEmpty()) {
            return false
        }
        if (model.nationalityId.isEmpty()) {
            return false
        }
        return true
    }
}
