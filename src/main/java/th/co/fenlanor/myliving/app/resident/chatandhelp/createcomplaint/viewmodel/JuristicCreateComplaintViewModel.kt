/*
 * Backs the juristic complaint screen by loading the member's rooms for a project and submitting a
 * new complaint, with outcomes reported through two SingleLiveEvent fields rather than return
 * values. The project id comes from the session's current juristic model and can be replaced with
 * setCurrentProjectId; both the room request and the complaint post use it. createComplaint
 * validates the request and posts loading. It then either sends the complaint at once or first
 * uploads the image to Firebase Storage, reads its download URL into problemSrc and then sends.
 * Each failure path posts an error Resource carrying the exception or server message, or a fixed
 * fallback text.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.model.CreateComplaintRequestModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class JuristicCreateComplaintViewModel : ViewModel() {

    var mCurrentImageUri : Uri? = null

    /**
     * Read by getRoomListData and callCreateComplaint, while callGetRoomByUserFromProjectId uses
     * only its parameter.
     */
    private var mCurrentProjectId: String = ""
    /**
     * The same instance is returned on every call, so repeated requests feed one stream that
     * observers share.
     */
    val getRoomListResponseLiveData  = SingleLiveEvent<Resource<List<SpinnerContent>>>()
    val createComplaintResponseLiveData  = SingleLiveEvent<Resource<Boolean>>()

    init {
        mCurrentProjectId = AppSession.getInstance().currentJuristicModel.id
    }

    fun setCurrentProjectId(projectId: String) {
        mCurrentProjectId = projectId
    }

    /**
     * Returns the live data at once; the rooms or the error arrive later.
     */
    fun getRoomListData() : SingleLiveEvent<Resource<List<SpinnerContent>>> {
        callGetRoomByUserFromProjectId(mCurrentProjectId)
        return getRoomListResponseLiveData
    }

    fun callGetRoomByUserFromProjectId(projectId :String){
        // If a put throws, the trace is printed and the request is still sent with whatever keys
        // were already added.
        val mObj: JSONObject? = JSONObject()
        try {
            mObj?.put("functionName", "listRoomFromUserIdentify")
            // The member id is encrypted before it is sent as userIdentify, the same way
            // callCreateComplaint does it.
            mObj?.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.getInstance().getRoomByUser(mObj.toString(),projectId, object : CallbackListener {
            override fun onFailure(t: Throwable) {
                getRoomListResponseLiveData.value = Resource.error(t.message ?: "onFailure")
            }

            override fun onError(error: String?) {
                getRoomListResponseLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onSuccess(response: String?) {
                // The RoomList's listData becomes spinner items labelled "buildingName / roomId".
                val mArr = Gson().fromJson(response, RoomList::class.java)
                getRoomListResponseLiveData.value  = Resource.success(toRoomSpinnerContentModel(mArr.listData))
            }
        })
    }

    fun createComplaint(requestModel: CreateComplaintRequestModel): SingleLiveEvent<Resource<Boolean>>{
        if (validateCreateComplaint(requestModel)){
            // Loading is posted before any upload, so with an image it stays the state until the
            // upload, the URL lookup and the post all finish.
            createComplaintResponseLiveData.value = Resource.loading()
            if (requestModel.imageUri == null){
                callCreateComplaint(requestModel)
            }else if (requestModel.imageUri != null){
                // The name is the md5 of the encrypted member id joined with the current
                // milliseconds, plus ".jpg", so calls made in different milliseconds get different
                // names.
                val imageAppId = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId) + System.currentTimeMillis()) + ".jpg"
                val storageRef = FirebaseStorage.getInstance().reference.child("problems/$imageAppId")

                // Upload the image first, then send the complaint with its download URL
                storageRef.putFile(requestModel.imageUri!!).addOnSuccessListener(OnSuccessListener<UploadTask.TaskSnapshot> {
                    // A successful upload only yields a snapshot, so the download URL is fetched
                    // as a second asynchronous step.
                    it.storage.downloadUrl
                        .addOnSuccessListener { downloadUrl ->
                            requestModel.problemSrc = downloadUrl.toString()
                            callCreateComplaint(requestModel)
                        }
                        .addOnFailureListener { exception ->
                            L.e("getDownloadUrlFailed:" + exception.message)
                            createComplaintResponseLiveData.value = Resource.error(exception.message ?: "getDownloadUrlFailed")
                        }

                }).addOnFailureListener { exception ->
                    L.e("uploadFailed:" + exception.message)
                    createComplaintResponseLiveData.value = Resource.error(exception.message ?: "uploadFailed")
                }
            }

        }else{
            // Nothing is uploaded or sent when validation fails.
            createComplaintResponseLiveData.value = Resource.error("validate error")
        }
        return createComplaintResponseLiveData
    }

    /**
     * Sends problemSrc exactly as it is held, so without an image it keeps whatever value the
     * caller gave it.
     */
    internal fun callCreateComplaint(requestModel: CreateComplaintRequestModel) {
        val mObj: JSONObject? = JSONObject()
            mObj?.put("functionName", "createProblem")
            mObj?.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
            mObj?.put("buildId", requestModel.buildId)
            mObj?.put("roomId", requestModel.roomId)
            mObj?.put("problemType", requestModel.problemType)
            mObj?.put("problemTopic", requestModel.problemTopic)
            mObj?.put("problemDesc", requestModel.problemDesc)
            mObj?.put("problemSrc", requestModel.problemSrc)

            // The complaint goes to mCurrentProjectId, not to any project taken from the request
            // model.
            ApiManager.getInstance().postJuristic(mObj.toString(), mCurrentProjectId, object : CallbackListener {
            override fun onFailure(t: Throwable) {
                this@JuristicCreateComplaintViewModel.createComplaintResponseLiveData.value = Resource.error(t.message ?: "request failed")
            }

            override fun onError(error: String?) {
                this@JuristicCreateComplaintViewModel.createComplaintResponseLiveData.value = Resource.error(error ?: "request failed")
            }

            override fun onSuccess(response: String?) {
                // Any successful callback counts as success, and the response body is never read.
                this@JuristicCreateComplaintViewModel.createComplaintResponseLiveData.value = Resource.success(true)
            }
        })
    }

    /**
     * Only these four strings must be non-empty, and problemType and imageUri are not checked.
     * isEmpty rejects "" but accepts " ", so a blank-space topic passes.
     */
    private fun validateCreateComplaint(model: CreateComplaintRequestModel): Boolean {
        if (model.buildId.isEmpty()){
            return false
        } else if (model.roomId.isEmpty()){
            return false
        }  else if (model.problemTopic.isEmpty()){
            return false
        } else if (model.problemDesc.isEmpty()){
            return false
        }
        return true
    }

}
