/*
 * Backs the juristic create-problem screen. It loads building/room choices and problem object
 * types as spinner entries, and submits a new problem after uploading its images to Firebase
 * Storage. Each public getter starts a request through ApiManager and returns a SingleLiveEvent
 * that the callback later fills with a Resource success or error. Payloads are JSON strings naming
 * a functionName, and some also carry the encrypted member id from AppSession; the current
 * juristic id goes as a separate argument. createProblem validates, posts loading and uploads
 * every image, then calls callCreateProblem once all download URLs have arrived.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.model.CreateProblemRequestModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList
import th.co.fenlanor.myliving.pojo.dao.problemobjecttype.ProblemObjectTypeEntity
import th.co.fenlanor.myliving.pojo.dao.problemobjecttype.ProblemObjectTypeEntityCollection
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class JuristicCreateProblemViewModel : ViewModel() {
    private var mCurrentProblemObjectTypeId: String = ""
    /**
     * Holds the image Uri chosen from the camera or gallery between screen steps; this class does
     * not read it.
     */
    var mCurrentImageUri: Uri? = null

    fun setCurrentProblemObjectType(id: String) {
        mCurrentProblemObjectTypeId = id
    }

    val getSpinnerListResponseLiveData: SingleLiveEvent<Resource<List<SpinnerContent>>> =
        SingleLiveEvent()
    /**
     * Each call sends a new request and returns the same shared event, so observers see only the
     * latest result.
     */
    fun getSpinnerListData(): SingleLiveEvent<Resource<List<SpinnerContent>>> {
        callGetBuildingAndRoomList()
        return getSpinnerListResponseLiveData
    }

    private fun callGetBuildingAndRoomList() {
        val data = JSONObject()
        try {
            data.put("functionName", "listRoomFromUserIdentify")
            // The member id is encrypted before it goes into the payload; createProblem uses the
            // same encrypted form.
            data.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val userId = AppSession.getInstance().currentJuristicModel.id
        ApiManager.getInstance().getRoomByUser(
            data.toString(),
            userId,
            object : CallbackListener {
                // Errors and failures are posted to the room spinner observer as an error state.
                override fun onSuccess(response: String?) {
                    // An empty or unparsable response is not caught here, so roomList or its
                    // listData could be null when mapped below.
                    val roomList: RoomList =
                        Gson().fromJson(response, RoomList::class.java)
                    getSpinnerListResponseLiveData.setValue(
                        Resource.success(
                            roomList.listData.toRoomSpinnerContentModel()
                        )
                    )
                }

                override fun onError(error: String?) {
                    getSpinnerListResponseLiveData.setValue(Resource.error(error ?: "onError"))
                }

                override fun onFailure(t: Throwable?) {
                    getSpinnerListResponseLiveData.setValue(Resource.error(t?.message ?: "onFailure"))
                }
            })
    }


    val getObjectTypeListResponseLiveData: SingleLiveEvent<Resource<List<SpinnerContent>>> =
        SingleLiveEvent()
    fun getObjectTypeListData(): SingleLiveEvent<Resource<List<SpinnerContent>>> {
        callGetObjectType()
        return getObjectTypeListResponseLiveData
    }

    private fun callGetObjectType() {
        val data = JSONObject()
        try {
            data.put("functionName", "listProblemObjectType")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val userId = AppSession.getInstance().currentJuristicModel.id
        // Uses the same getRoomByUser endpoint as the room list; only the functionName in the
        // payload selects the object type query.
        ApiManager.getInstance().getRoomByUser(
            data.toString(),
            userId,
            object : CallbackListener {
                override fun onSuccess(response: String?) {
                    val objectTypeList =
                        Gson().fromJson(response, ProblemObjectTypeEntityCollection::class.java)
                    val data = objectTypeList.data
                    // A null or empty data list is posted as an error rather than as an empty
                    // success, so the spinner never receives zero entries.
                    if (data?.any() == true) {
                        getObjectTypeListResponseLiveData.setValue(
                            Resource.success(
                                objectTypeList.data.toObjectTypeSpinnerContentModel()
                            )
                        )
                    } else {
                        getObjectTypeListResponseLiveData.setValue(Resource.error("No Data"))
                    }
                }

                override fun onError(error: String?) {
                    getObjectTypeListResponseLiveData.setValue(
                        Resource
                            .error((if (error != null) error else "onError")!!)
                    )
                }

                override fun onFailure(t: Throwable?) {
                    getObjectTypeListResponseLiveData.setValue(
                        Resource
                            .error(t?.message ?: "onFailure")
                    )
                }
            }
        )
    }

    val createProblemResponseLiveData: SingleLiveEvent<Resource<String>> =
        SingleLiveEvent()
    /**
     * Posts loading, then an error or success later. Validation failure posts "validate error" at
     * once with no network call.
     */
    fun createProblem(requestModel: CreateProblemRequestModel): SingleLiveEvent<Resource<String>> {
        val validate = this.validateCreateProblem(requestModel)
        if (validate) {
            createProblemResponseLiveData.value = Resource.loading()

            // listImageProblem must be non-null here, since the !! throws otherwise; an empty list
            // skips uploading entirely.
            requestModel.listImageProblem!!.let { listImageProblem ->
                if (listImageProblem.any()) {
                    // Counts finished uploads across the asynchronous callbacks; with 3 images the
                    // request goes out only when it reaches 3.
                    var uploadComplete = 0
                    // Every upload starts at once, without waiting for the previous one, so
                    // callbacks can finish in any order.
                    listImageProblem.forEachIndexed { index, imageProblem ->
                        val uri = Uri.parse(imageProblem.imageSrc.toString())
                        // Stored under problems/ with a name that is the md5 of the encrypted
                        // member id plus the current millis, followed by the image index and ".jpg".
                        val customFilename =
                            "${CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId)
                                + System.currentTimeMillis())}_$index.jpg"
                        val ref = FirebaseStorage.getInstance().reference.child("problems/$customFilename")
                        ref.putFile(uri)
                            .addOnSuccessListener { taskSnapshot ->
                                taskSnapshot.storage.downloadUrl
                                    .addOnSuccessListener { url ->
                                        requestModel.problemSrc = url.toString()

                                        // Replaces the local Uri with the remote URL, so the
                                        // listImageProblem JSON sent later carries storage URLs.
                                        imageProblem.imageSrc = url.toString()
                                        uploadComplete++

                                        L.e("addOnSuccessListener : $uploadComplete => $url")
                                        // Submit once every image has been uploaded
                                        if (uploadComplete == listImageProblem.size) {
                                            callCreateProblem(requestModel)
                                        }
                                    }.addOnFailureListener { e ->
                                        L.e("getDownloadUrlFailed:${e.message}")
                                        // A failed image never increments the counter, so
                                        // callCreateProblem is not reached and the error stays as
                                        // the final value unless another callback posts later.
                                        createProblemResponseLiveData.value =
                                            Resource.error(e.message ?: "getDownloadUrlFailed")
                                    }
                            }
                            .addOnFailureListener { e ->
                                L.e("uploadFailed:${e.message}")
                                // Each failing image posts its own error, so with several failures
                                // the observer may see more than one.
                                createProblemResponseLiveData.value =
                                    Resource.error(e.message ?: "uploadFailed")
                            }
                    }
                } else {
                    callCreateProblem(requestModel)
                }
            }
        } else {
            createProblemResponseLiveData.value = Resource.error("validate error")
        }

        return createProblemResponseLiveData
    }

    /**
     * Public and unvalidated; callers other than createProblem skip validateCreateProblem and the
     * uploads, and the result goes to the same createProblemResponseLiveData.
     */
    fun callCreateProblem(requestModel: CreateProblemRequestModel) {
        val data = JSONObject()
        data.put("functionName", "createProblem")
        data.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))

        data.put("buildId", requestModel.buildId)
        data.put("roomId", requestModel.roomId)
        data.put("problemType", requestModel.problemType)
        data.put("problemTopic", requestModel.problemTopic)
        data.put("problemDesc", requestModel.problemDesc)
        data.put("problemSrc", requestModel.problemSrc)
        data.put("problemObjectType", requestModel.problemObjectType)
        // The image list is nested as a JSON-encoded string inside the payload, not as a JSON
        // array.
        data.put("listImageProblem", Gson().toJson(requestModel.listImageProblem))

        val userId = AppSession.getInstance().currentJuristicModel.id
        ApiManager.getInstance().postJuristic(
            data.toString(),
            userId,
            object : CallbackListener {
                override fun onSuccess(response: String) {
                    createProblemResponseLiveData.value = Resource.success(response)
                }

                override fun onError(error: String?) {
                    createProblemResponseLiveData.setValue(
                        Resource.error(
                            (if (error != null) error else "onError")!!
                        )
                    )
                }

                override fun onFailure(t: Throwable?) {
                    createProblemResponseLiveData.setValue(
                        Resource.error(
                            t?.message ?: "onEronFailureror"
                        )
                    )
                }
            }
        )
    }

    /**
     * Only emptiness is checked; problemType, problemSrc and the image list are not validated. For
     * example, a topic of one space passes because it is not empty.
     */
    private fun validateCreateProblem(model: CreateProblemRequestModel): Boolean {
        if (model.buildId.isEmpty()) {
            return false
        }

        if (model.roomId.isEmpty()) {
            return false
        }

        if (model.problemTopic.isEmpty()) {
            return false
        }

        if (model.problemDesc.isEmpty()) {
            return false
        }

        if (model.problemObjectType.isEmpty()) {
            return false
        }

        return true
    }

    /**
     * Shows each type's description and keeps its id as the spinner object, so the selection
     * returns the id.
     */
    private fun List<ProblemObjectTypeEntity>.toObjectTypeSpinnerContentModel(): List<SpinnerContent> {
        return this.map {
            SpinnerContent.Builder()
                .setText(it.description)
                .setObject(it.id).create()
        }
    }

    /**
     * A building "A" with room "101" shows as "A / 101"; the whole RoomDetail is kept as the
     * object, so both buildId and roomId can be read from the selection.
     */
    private fun List<RoomDetail>.toRoomSpinnerContentModel(): List<SpinnerContent> {
        return this.map {
            SpinnerContent.Builder()
                .setText("${it.buildingName} / ${it.roomId}")
                .setObject(it).create()
        }
    }
}
