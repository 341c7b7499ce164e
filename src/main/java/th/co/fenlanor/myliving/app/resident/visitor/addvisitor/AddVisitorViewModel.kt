/*
 * Backs the screen for adding or editing a visitor: it fills the pickers, checks the form, and
 * sends create or update requests to the juristic API. Each public call starts background work and
 * returns one of the shared event fields at once; results come later as Resource values (loading,
 * success or error) on that same field. When the request carries a local image Uri, the image is
 * first uploaded to Firebase Storage. Its download URL is then resolved and stored on the request
 * before the API call, so the upload, URL lookup and API call always run in that order. The chosen
 * dates and times are kept here so they outlive the screen being recreated.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.VisitorType
import th.co.fenlanor.myliving.app.resident.visitor.addvisitor.model.CreateVisitorSpinnerDataModel
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model.CreateVisitorSuccessModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.juristiccarbrand.JuristicCarBrandCollection
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.pojo.model.time.Time
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class AddVisitorViewModel : ViewModel() {

    // LiveData
    val createVisitorResponseLiveData = SingleLiveEvent<Resource<CreateVisitorSuccessModel>>()
    /**
     * Emitted by updateVisitor; success carries only true, because the update response body is not
     * read.
     */
    val updateVisitorResponseLiveData = SingleLiveEvent<Resource<Boolean>>()
    /**
     * Carries the building/room entries together with the visitor type entries, so both pickers
     * can be filled from one result.
     */
    val getSpinnerListResponseLiveData = SingleLiveEvent<Resource<CreateVisitorSpinnerDataModel>>()
    val getCarBrandSpinnerListResponseLiveData = SingleLiveEvent<Resource<List<SpinnerContent>>>()

    // Member variable
    var mCurrentImageUri: Uri? = null
    /**
     * These four pick values live in the ViewModel, so they survive a configuration change that
     * rebuilds the Activity or Fragment.
     */
    var mCurrentStartDate: Date? = null
    var mCurrentStartTime: Time? = null
    var mCurrentEndDate: Date? = null
    var mCurrentEndTime: Time? = null

    /**
     * Builds three entries whose attached objects are the strings "1", "2" and "3".
     * validateCreateVisitor rejects type "0", so any value taken from this list passes the type
     * check.
     */
    fun getVisitorTypeList(context: Context): List<SpinnerContent>{

        return listOf(
            SpinnerContent.Builder()
                .setText( context.resources.getString(R.string.visitor_type_guest))
                .setObject("1")
                .create(),
            SpinnerContent.Builder()
                .setText( context.resources.getString(R.string.visitor_type_technician))
                .setObject("2")
                .create(),
            SpinnerContent.Builder()
                .setText( context.resources.getString(R.string.visitor_type_other))
                .setObject("3")
                .create()
        )
    }

    /**
     * Create Visitor
     */

    fun createVisitor(requestModel: CreateVisitorRequestModel) : SingleLiveEvent<Resource<CreateVisitorSuccessModel>>{

        // A failed check emits an error with no loading state first, and nothing is uploaded or
        // sent.
        if (validateCreateVisitor(requestModel)){

            // Loading is emitted before any upload so the UI can show progress; it stays until one
            // of the callbacks below posts success or error.
            createVisitorResponseLiveData.value = Resource.loading()

            if (requestModel.imageUri == null){
                callCreateVisitor(requestModel)
            } else{

                // The name is the MD5 of the encrypted member id joined with the current
                // millisecond time, plus ".jpg". The timestamp gives the same member a new name on
                // each upload, so an earlier image is not overwritten; files go under the "visit/"
                // folder.
                val name = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId) + System.currentTimeMillis()) + ".jpg"
                val storageReference = FirebaseStorage.getInstance().reference.child("visit/$name")

                storageReference.putFile(requestModel.imageUri!!)
                    .addOnSuccessListener { taskSnapshot ->
                        taskSnapshot.storage.downloadUrl
                            .addOnSuccessListener { uri ->
                                requestModel.imageUrl = uri.toString()
                                // The API call is made only once the download URL is known, so
                                // visitSrc carries the remote URL and not the device-local Uri.
                                callCreateVisitor(requestModel)
                            }
                            .addOnFailureListener { exception ->
                                L.e( "getDownloadUrlFailed:" + exception.message)
                                // A failure at either stage, lookup or upload, ends the flow with
                                // an error. A null exception message falls back to a fixed label.
                                createVisitorResponseLiveData.value = Resource.error(exception.message ?: "getDownloadUrlFailed")
                            }
                    }
                    .addOnFailureListener { exception ->
                        L.e("uploadFailed:" + exception.message)
                        createVisitorResponseLiveData.value = Resource.error(exception.message ?: "uploadFailed")
                    }
            }
        } else{

            createVisitorResponseLiveData.value = Resource.error("validate error")
        }

        return createVisitorResponseLiveData
    }

    /**
     * Follows the same validate, upload and post steps as createVisitor, but posts the update
     * payload and reports on the update event.
     */
    fun updateVisitor(requestModel: CreateVisitorRequestModel) : SingleLiveEvent<Resource<Boolean>>{

        if (validateCreateVisitor(requestModel)){

            updateVisitorResponseLiveData.value = Resource.loading()

            if (requestModel.imageUri == null){
                callUpdateVisitor(requestModel)
            } else{

                val name = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId) + System.currentTimeMillis()) + ".jpg"
                val storageReference = FirebaseStorage.getInstance().reference.child("visit/$name")

                storageReference.putFile(requestModel.imageUri!!)
                    .addOnSuccessListener { taskSnapshot ->
                        taskSnapshot.storage.downloadUrl
                            .addOnSuccessListener { uri ->
                                requestModel.imageUrl = uri.toString()
                                callUpdateVisitor(requestModel)
                            }
                            .addOnFailureListener { exception ->
                                L.e( "getDownloadUrlFailed:" + exception.message)
                                updateVisitorResponseLiveData.value = Resource.error(exception.message ?: "getDownloadUrlFailed")
                            }
                    }
                    .addOnFailureListener { exception ->
                        L.e( "uploadFailed:" + exception.message)
                        updateVisitorResponseLiveData.value = Resource.error(exception.message ?: "uploadFailed")
                    }
            }
        } else{

            updateVisitorResponseLiveData.value = Resource.error("validate error")
        }

        return updateVisitorResponseLiveData
    }

    /**
     * Sends through the same postJuristic endpoint as create, scoped by the current juristic id;
     * onError and onFailure both end in an error Resource.
     */
    private fun callUpdateVisitor(requestModel: CreateVisitorRequestModel) {

        ApiManager.getInstance().postJuristic(getUpdateMemberJsonObject(requestModel).toString(), AppSession.getInstance().currentJuristicModel.id ,  object : CallbackListener{

            override fun onSuccess(data: String?) {

                updateVisitorResponseLiveData.value = Resource.success(true)
            }

            override fun onError(errorMessage: String?) {

                updateVisitorResponseLiveData.value = Resource.error(errorMessage ?: "onError")
            }

            override fun onFailure(t: Throwable?) {

                updateVisitorResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }

    /**
     * Unlike the create payload, this identifies the record by visitId and does not send
     * userIdentify.
     */
    private fun getUpdateMemberJsonObject(requestModel: CreateVisitorRequestModel) : JSONObject {

        val createVisitorObject = JSONObject()
        createVisitorObject.put("functionName", "updateVisit")
        createVisitorObject.put("visitId", requestModel.id)
        createVisitorObject.put("visitName", requestModel.name)
        createVisitorObject.put("budId", requestModel.buildingId)
        createVisitorObject.put("roomId", requestModel.roomId)
        createVisitorObject.put("visitTelephone", requestModel.tel)
        createVisitorObject.put("visitLicensePlate", requestModel.licensePlate)
        createVisitorObject.put("visitType", requestModel.type)

        // visitSrc is sent only when a new image was picked, so an update without one leaves the
        // image field out of the request.
        if (requestModel.imageUri != null) {
            createVisitorObject.put("visitSrc", requestModel.imageUrl)
        }

        // The start and end values are sent as the request's strings, without the ":00" added for
        // the success screen.
        createVisitorObject.put("visitIn", requestModel.startDate)
        createVisitorObject.put("visitOut", requestModel.endDate)

        return createVisitorObject
    }


    /**
     * On success, the response is parsed only for visitorId; every other field on the success
     * screen comes from the request that was sent.
     */
    private fun callCreateVisitor(requestModel: CreateVisitorRequestModel) {

        ApiManager.getInstance().postJuristic(getJsonObject(requestModel).toString(), AppSession.getInstance().currentJuristicModel.id ,  object : CallbackListener{

            override fun onSuccess(data: String?) {

                val createVisitorResponseModel = Gson().fromJson(data, CreateVisitorResponseModel::class.java)

                // With no image, imageUrl is null and becomes "". The type string is turned into
                // an Int to look up its display title.
                createVisitorResponseLiveData.value = Resource.success(

                    CreateVisitorSuccessModel(
                        createVisitorResponseModel.visitorId,
                        requestModel.name,
                        requestModel.imageUrl ?: "",
                        VisitorType.getTypeTitle(requestModel.type.toInt()),
                        // The success screen reads "yyyy-MM-dd HH:mm:ss", as the visitor list gives it.
                        "${requestModel.startDate}:00",
                        "${requestModel.endDate}:00"
                    )
                )
            }

            override fun onError(errorMessage: String?) {

                createVisitorResponseLiveData.value = Resource.error(errorMessage ?: "onError")
            }

            override fun onFailure(t: Throwable?) {

                createVisitorResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }

    /**
     * Builds the create payload, which names its owner by the encrypted member id in userIdentify.
     */
    private fun getJsonObject(requestModel: CreateVisitorRequestModel) : JSONObject{

        val createVisitorObject = JSONObject()

        createVisitorObject.put("functionName", "createVisit")
        createVisitorObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        createVisitorObject.put("budId", requestModel.buildingId)
        createVisitorObject.put("roomId", requestModel.roomId)
        createVisitorObject.put("visitName", requestModel.name)
        createVisitorObject.put("visitType", requestModel.type)
        createVisitorObject.put("visitTelephone", requestModel.tel)
        createVisitorObject.put("visitLicensePlate", requestModel.licensePlate)

        if (requestModel.imageUri != null) {
            createVisitorObject.put("visitSrc", requestModel.imageUrl)
        }

        createVisitorObject.put("visitIn", requestModel.startDate)
        createVisitorObject.put("visitOut", requestModel.endDate)

        return createVisitorObject
    }

    /**
     * Returns false at the first missing required field. The licence plate and image are optional,
     * and a string of spaces passes because only isEmpty is checked.
     */
    private fun validateCreateVisitor(model : CreateVisitorRequestModel) : Boolean{

        if (model.buildingId.isEmpty()) return false
        if (model.roomId.isEmpty()) return false
        if (model.name.isEmpty()) return false
        // "0" stands for no visitor type chosen.
        if (model.type == "0") return false
        if (model.tel.isEmpty()) return false
        if (model.startDate.isEmpty()) return false
        if (model.endDate.isEmpty()) return false

        return true
    }

    /**
     * Spinner List
     */

    fun getSpinnerListData(context: Context) : SingleLiveEvent<Resource<CreateVisitorSpinnerDataModel>>{

        // Returns the event straight away; the building/room result is posted once the request
        // finishes.
        callGetBuildingAndRoomList(context)
        return getSpinnerListResponseLiveData
    }

    private fun callGetBuildingAndRoomList(context: Context) {

        val jsonObject = JSONObject()

        // If put throws, the error is only printed and the request is still sent with whatever
        // keys were added.
        try {
            jsonObject.put("functionName", "listRoomFromUserIdentify")
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().getRoomByUser (jsonObject.toString(), AppSession.getInstance().currentJuristicModel.id ,  object : CallbackListener{

            override fun onSuccess(data: String?) {

                // The body is parsed with Gson into RoomList, and its listData is turned into
                // picker entries.
                val roomListCollection = Gson().fromJson(data, RoomList::class.java)
                val listRoomFromUserByID = roomListCollection.listData

                getSpinnerListResponseLiveData.value = Resource.success(toSpinnerDataContentModel(listRoomFromUserByID, context))
            }

            override fun onError(errorMessage: String?) {

                getSpinnerListResponseLiveData.value = Resource.error(errorMessage ?: "onError")
            }

            override fun onFailure(t: Throwable?) {

                getSpinnerListResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }

    /**
     * Each room becomes one entry whose label is building name, " / ", then room id; building "A"
     * with room "101" reads "A / 101". The whole RoomDetail is attached as the entry's object, so
     * the picker can read both ids back.
     */
    private fun toSpinnerDataContentModel(roomList : List<RoomDetail>, context: Context) : CreateVisitorSpinnerDataModel{

        val spinnerContentList = arrayListOf<SpinnerContent>()
        roomList.iterator().forEach {

            spinnerContentList.add(
                SpinnerContent.Builder()
                .setText(it.buildingName +" / " + it.roomId)
                .setObject(it)
                .create()
            )
        }

        // The visitor type list is attached here, so it is sent together with the room list.
        return CreateVisitorSpinnerDataModel(
            spinnerContentList,
            getVisitorTypeList(context)
        )
    }

    /**
     * Starts the car brand request and returns the event at once; entries arrive when the request
     * completes.
     */
    fun getCarBrandSpinnerList() : SingleLiveEvent<Resource<List<SpinnerContent>>>{

        callGetCarBrandList()
        return getCarBrandSpinnerListResponseLiveData
    }

    /**
     * Uses postJuristic with only a functionName key, so the brand list depends on the current
     * juristic id and not on the member.
     */
    private fun callGetCarBrandList() {

        val jsonObject = JSONObject()

        try {
            jsonObject.put("functionName", "listCarBrand")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic (jsonObject.toString(), AppSession.getInstance().currentJuristicModel.id ,  object : CallbackListener{

            override fun onSuccess(data: String?) {

                val juristicCarBrandCollection = Gson().fromJson(data, JuristicCarBrandCollection::class.java)
                val spinnerContentList = arrayListOf<SpinnerContent>()

                // If data is null, the result is still success, with an empty list.
                juristicCarBrandCollection.data?.let {

                    // Each brand shows its name and carries its id as the entry's object, so the
                    // id is what a selection gives back.
                    it.iterator().forEach { juristicCarBrandEntity ->

                        spinnerContentList.add(
                            SpinnerContent.Builder()
                                .setText(juristicCarBrandEntity.name)
                                .setObject(juristicCarBrandEntity.id)
                                .create()
                        )
                    }
                }

                getCarBrandSpinnerListResponseLiveData.value = Resource.success(spinnerContentList)
            }

            override fun onError(errorMessage: String?) {

                getCarBrandSpinnerListResponseLiveData.value = Resource.error(errorMessage ?: "onError")
            }

            override fun onFailure(t: Throwable?) {

                getCarBrandSpinnerListResponseLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }

}
