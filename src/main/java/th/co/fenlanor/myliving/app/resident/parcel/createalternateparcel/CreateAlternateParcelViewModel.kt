/*
 * Backs a screen where a resident picks pending parcels and assigns them to an alternate receiver.
 * getData fetches the parcel list, keeps every parcel in mCurrentList and emits only those with
 * receiveStatus "N", and updateSelectCurrentList changes check states and re-emits.
 * createAlternateParcel reads the checked items from that same list, validates them, posts the
 * request, and on success builds a result model with a QR payload for each checked parcel. The
 * caller sets mPersonId, mAlternateId and mReceivedName before createAlternateParcel, and no
 * parcel can be selected until getData has succeeded.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.AlternateParcelSelectedQrCodeModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.AlternateParcelTrackingCodeForGenQrCodeModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessQrCodeModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessQrCodeParcelIdModel
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.model.AlternateParcelSelectedModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelEntity
import th.co.fenlanor.myliving.pojo.dao.parcel.ParcelEntityCollection
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.toDateTime

class CreateAlternateParcelViewModel : ViewModel() {

    /**
     * Single-shot stream of the visible, unreceived parcels: it emits loading, then either success
     * or error.
     */
    val mCurrentListLiveData = SingleLiveEvent<Resource<List<CreateAlternateParcelModel>>>()
    /**
     * Holds every fetched parcel, including received ones, so check states survive the display
     * filter; createAlternateParcel reads selections from here.
     */
    var mCurrentList: MutableList<CreateAlternateParcelModel> = mutableListOf()
    val mAppSession = AppSession.getInstance()

    // create alternate person selected parcel
    val createAlternatePersonParcelResponseLiveData =
        SingleLiveEvent<Resource<CreateAlternateParcelSuccessModel>>()
    /**
     * Set by the caller; validation passes only if at least one of mAlternateId and mPersonId is
     * non-empty.
     */
    var mAlternateId = ""
    var mPersonId = ""
    var mReceivedName = ""

    /**
     * Emits loading synchronously and the callback later replaces it; every call returns the same
     * shared live data object.
     */
    fun getData(context: Context): LiveData<Resource<List<CreateAlternateParcelModel>>> {
        mCurrentListLiveData.value = Resource.loading()
        callGetParcelList(context)
        return mCurrentListLiveData
    }

    private fun callGetParcelList(context: Context) {

        val jObj = JSONObject()

        // A JSONException is only logged, and the request is still sent with whatever fields were
        // already put.
        try {
            jObj.put("functionName", "listParcel")
            jObj.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().getParcelList(
            jObj.toString(), mAppSession.currentJuristicModel.id,
            object : CallbackListener {
                override fun onSuccess(response: String?) {
                    val entities = Gson().fromJson(response, ParcelEntityCollection::class.java)
                    // A missing data array is treated as an empty list, not as an error.
                    val list = if (entities.data == null) {
                        mutableListOf()
                    } else {
                        entities.data.toListModel(context)
                    }
                    // The items are rebuilt from the response, so replacing the contents drops any
                    // earlier check states.
                    mCurrentList.clear()
                    mCurrentList.addAll(list)
                    // Only parcels with receiveStatus "N" are shown; the full list stays in
                    // mCurrentList.
                    mCurrentListLiveData.value =
                        Resource.success(mCurrentList.filter { it.receiveStatus == "N" })
                }

                override fun onError(error: String?) {
                    // A null error or throwable becomes the literal text "null" through toString.
                    mCurrentListLiveData.value =
                        Resource.error(error.toString())
                }

                override fun onFailure(t: Throwable?) {
                    mCurrentListLiveData.value =
                        Resource.error(t?.message.toString())
                }

            })
    }

    fun createAlternateParcel(): SingleLiveEvent<Resource<CreateAlternateParcelSuccessModel>> {
        createAlternatePersonParcelResponseLiveData.value = Resource.loading()
        // joinToString uses its default ", " separator, so ids a and b become "a, b"; with nothing
        // checked the result is an empty string, which fails validation.
        val parcelIdList = mCurrentList.filter { it.isChecked }.joinToString {
            it.id
        }

        val requestModel =
            CreateAlternateParcelRequestModel(parcelIdList, mPersonId, mAlternateId)
        // When validation fails, no request is made and the error is emitted immediately.
        if (validateCreateAlternatePersonParcel(requestModel)) {
            callCreateAlternateParcel(requestModel)
        } else {
            createAlternatePersonParcelResponseLiveData.value =
                Resource.error("กรุณากรอกข้อมูลให้ครบถ้วน")
        }

        return createAlternatePersonParcelResponseLiveData
    }

    private fun callCreateAlternateParcel(requestModel: CreateAlternateParcelRequestModel) {
        val jObj = JSONObject()

        jObj.put("functionName", "createAlternateParcel")
        jObj.put("parcelId", requestModel.parcelIdList)
        jObj.put("personId", requestModel.personId)
        jObj.put("altId", requestModel.alternateId)
        ApiManager.getInstance()
            .postJuristic(jObj.toString(), AppSession.getInstance().currentJuristicModel.id, object : CallbackListener{
                override fun onSuccess(response: String?) {
                    // The result is rebuilt from the checked items in mCurrentList as they stand
                    // when the response arrives, not from requestModel.
                    createAlternatePersonParcelResponseLiveData.value = Resource.success(
                        CreateAlternateParcelSuccessModel(
                            modelForCreateQrCode = CreateAlternateParcelSuccessQrCodeModel(
                                altId = requestModel.alternateId,
                                parcelRef = mCurrentList.filter { it.isChecked }.map {
                                    CreateAlternateParcelSuccessQrCodeParcelIdModel(
                                        it.id
                                    )
                                }
                            ),
                            receivePersonName = mReceivedName,
                            qrCodeList = mCurrentList.filter { it.isChecked }.map {
                                // Each QR payload is the JSON of the first reference id (an empty
                                // string if there is none), mPersonId and mAlternateId.
                                val trackingCode = Gson().toJson(
                                    AlternateParcelTrackingCodeForGenQrCodeModel(
                                        it.parcelReferenceList?.firstOrNull()?.referenceId?.toString().orEmpty(),
                                        mPersonId,
                                        mAlternateId
                                    )
                                )
                                AlternateParcelSelectedQrCodeModel(
                                    parcelId = it.id,
                                    trackingCode = it.parcelReferenceList?.firstOrNull()?.referenceId,
                                    qrCodeTrackingCode = trackingCode
                                )
                            },
                            qrCodeTracking = "",
                            parcelList = mCurrentList.filter { it.isChecked }.map {
                                AlternateParcelSelectedModel(
                                    id = it.id,
                                    imageUrl = it.imageUrl,
                                    createDate = it.createDate,
                                    title = it.title,
                                    parcelReferenceList = it.parcelReferenceList
                                )
                            },
                        )
                    )
                }

                override fun onError(error: String?) {
                    // Unlike the list callbacks, a null message here falls back to the fixed text
                    // "onError" or "onFailure".
                    createAlternatePersonParcelResponseLiveData.value =
                        Resource.error(error ?: "onError")
                }

                override fun onFailure(t: Throwable?) {
                    createAlternatePersonParcelResponseLiveData.value =
                        Resource.error(t?.message ?: "onFailure")
                }

            })
    }

    private fun validateCreateAlternatePersonParcel(model: CreateAlternateParcelRequestModel): Boolean {
        // With personId "", alternateId "7" and parcelIdList "a", this returns true; with
        // parcelIdList "" it returns false whatever ids are set.
        return (model.personId.isNotEmpty() || model.alternateId.isNotEmpty()) && !model.parcelIdList.isNullOrEmpty()
    }

    fun updateSelectCurrentList(item: CreateAlternateParcelModel) {
        // Matches by id; if nothing matches, no item changes but the filtered list is still
        // re-emitted as success.
        val itemIndex = mCurrentList.firstOrNull {
            it.id == item.id
        }
        itemIndex?.isChecked = item.isChecked
        mCurrentListLiveData.value = Resource.success(mCurrentList.filter { it.receiveStatus == "N" })
    }

    /**
     * Maps the entities in order; a missing id, planId or imageUrl becomes an empty string, and
     * dates are converted only when present.
     */
    private fun List<ParcelEntity>.toListModel(context: Context): List<CreateAlternateParcelModel> {
        return this.map {
            // The title is the send_to resource, a space, the name, a space and the surname; a
            // missing name part becomes empty, so a null surname leaves a trailing space.
            CreateAlternateParcelModel(
                it.id.orEmpty(),
                it.planId.orEmpty(),
                it.buildingId,
                it.roomId,
                it.userId,
                it.imageUrl.orEmpty(),
                it.receiveStatus,
                it.createDate?.toDateTime(),
                it.receiveName,
                it.receiveDate?.toDateTime(),
                context.resources.getString(R.string.send_to) + " " + (it.userProfileName ?: "") + " " + (it.userProfileSurname ?: ""),
                it.parcelReferenceList
            )
        }
    }
}
