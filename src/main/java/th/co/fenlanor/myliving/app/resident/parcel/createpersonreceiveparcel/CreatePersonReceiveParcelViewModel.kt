/*
 * Creates an alternate-person parcel record on the server, uploading an optional photo first, and
 * reports progress through one shared single-event live data. createAlternatePersonParcel
 * validates the model and sets loading. It then either posts at once, or uploads the image to
 * Firebase Storage, puts its download URL into the model and then posts. The upload and post
 * callbacks write the final success or error into the same live data, which is also returned so
 * the caller can observe it.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.google.firebase.storage.FirebaseStorage

import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel.model.CreateAlternatePersonParcelRequestModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class CreatePersonReceiveParcelViewModel : ViewModel() {

    /**
     * Shared by every call: each create attempt writes loading and then one success or error into
     * it, so an observer of an earlier return also sees later attempts.
     */
    val createAlternatePersonParcelResponseLiveData: SingleLiveEvent<Resource<Boolean>>

    var mCurrentImageUri: Uri? = null

    init {
        this.createAlternatePersonParcelResponseLiveData = SingleLiveEvent()
    }

    /**
     * Builds a fresh list on each call with three entries, whose attached objects are the strings
     * "1", "2" and "3" in that order; the displayed texts come from the context's resources.
     */
    fun getAlternateType(context: Context): List<SpinnerContent> {
        val spinnerContents = ArrayList<SpinnerContent>()
        spinnerContents.run {
            add(SpinnerContent.Builder()
                    .setText(context.resources.getString(R.string.string_visitor_type_family))
                    .setObject("1")
                    .create())
            add(SpinnerContent.Builder()
                    .setText(context.resources.getString(R.string.string_visitor_type_friend))
                    .setObject("2")
                    .create())
            add(SpinnerContent.Builder()
                    .setText(context.resources.getString(R.string.string_visitor_type_other))
                    .setObject("3")
                    .create())
        }
        return spinnerContents
    }

    fun createAlternatePersonParcel(requestModel: CreateAlternatePersonParcelRequestModel): SingleLiveEvent<Resource<Boolean>> {
        if (validateCreateAlternatePersonParcel(requestModel)) {
            // Loading is set before the branch, so the upload path also shows progress while the
            // photo is being sent.
            this.createAlternatePersonParcelResponseLiveData.value = Resource.loading()
            if (requestModel.imageUri == null) callCreateAlternatePersonParcel(requestModel)
            else if (requestModel.imageUri != null) {
                val appSession = AppSession.getInstance()
                // The object name hashes the encrypted member id joined with the current
                // millisecond time, so two uploads by the same member get different names unless
                // they fall in the same millisecond.
                val path = CryptoUtils.md5(CryptoUtils.encryptMemberId(appSession.memberId) + System.currentTimeMillis()) + ".jpg"
                val storage = FirebaseStorage.getInstance()
                val storageRef = storage.reference
                // If the upload or the download-URL lookup fails, a log line is written and the
                // live data is set to an error.
                storageRef.child("alternate_person/$path").putFile(requestModel.imageUri!!)
                        .addOnSuccessListener {
                            it.storage.downloadUrl
                                    .addOnSuccessListener {
                                        // The download URL is written back into the model before
                                        // posting, so altSrc carries it; without a photo, altSrc
                                        // gets whatever imageUrl already held.
                                        requestModel.imageUrl = it.toString()
                                        callCreateAlternatePersonParcel(requestModel)
                                    }
                                    .addOnFailureListener {
                                        L.e("getDownloadUrlFailed:" + it.message)
                                        createAlternatePersonParcelResponseLiveData.value = Resource.error(it.message ?: "getDownloadUrlFailed")
                                    }
                        }
                        .addOnFailureListener {
                            L.e("uploadFailed:" + it.message)
                            createAlternatePersonParcelResponseLiveData.value = Resource.error(it.message ?: "uploadFailed")
                        }
            }
        } else {
            this.createAlternatePersonParcelResponseLiveData.value = Resource.error("validate error")
        }
        return this.createAlternatePersonParcelResponseLiveData
    }

    /**
     * Public, so it can be called directly, but then validation and the loading state are skipped.
     * It sends the fields as a JSON body for the current juristic id, and any success callback is
     * reported as true without reading the response.
     */
    fun callCreateAlternatePersonParcel(requestModel: CreateAlternatePersonParcelRequestModel) {
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "createAlternatePersonParcel")
        jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        jsonObject.put("altName", requestModel.name)
        jsonObject.put("altType", requestModel.type)
        jsonObject.put("altTelephone", requestModel.tel)
        jsonObject.put("altSrc", requestModel.imageUrl)

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().currentJuristicModel.id, object : CallbackListener {
            override fun onSuccess(response: String?) {
                createAlternatePersonParcelResponseLiveData.value = Resource.success(true)
            }

            override fun onError(error: String?) {
                createAlternatePersonParcelResponseLiveData.value = Resource.error(error?:"onError")
            }

            override fun onFailure(t: Throwable?) {
                createAlternatePersonParcelResponseLiveData.value = Resource.error(t?.message?:"onFailure")
            }
        })
    }

    /**
     * Only name and type must be non-empty; tel and the image are not checked.
     */
    private fun validateCreateAlternatePersonParcel(model: CreateAlternatePersonParcelRequestModel): Boolean {
        if (model.name.isEmpty()) {
            return false
        }
        if (model.type.isEmpty()) {
            return false
        }
        return true
    }
}
