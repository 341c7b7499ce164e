/*
 * Loads the visitor list for the current juristic and deletes single visits. Each call posts a
 * JSON body to ApiManager.postJuristic, along with the juristic id taken from AppSession. Results
 * come back through single-fire LiveData events that carry Resource states. getData and
 * deleteMemberInRoom set loading before they start the request, and the callback then replaces it
 * with success, empty or error. Each non-empty list response is mapped to JuristicVisitorModel
 * objects and also copied into mCurrentList.
 */
package th.co.fenlanor.myliving.app.resident.visitor.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONObject

import th.co.fenlanor.myliving.app.resident.visitor.model.BaseJuristicVisitorModel
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.visitor.VisitorCollectionDao
import th.co.fenlanor.myliving.pojo.dao.visitor.VisitorEntity
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils

class JuristicVisitorViewModel : ViewModel() {

    /**
     * Holds the models from the most recent non-empty list response. toBaseJuristicVisitorModel
     * clears and refills it, and an empty response leaves it as it was.
     */
    var mCurrentList: MutableList<JuristicVisitorModel> = ArrayList()
    val mCurrentAdapterList = mutableListOf<BaseJuristicVisitorModel>()
    /**
     * List results go through this one event: loading from getData, then success with the mapped
     * list, empty, or error.
     */
    val mCurrentListLiveData = SingleLiveEvent<Resource<MutableList<BaseJuristicVisitorModel>>>()
    val deleteVisitorResponseLiveData = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Returns the same event instance on every call, so repeated calls share one observable
     * stream.
     */
    fun getData(): LiveData<Resource<MutableList<BaseJuristicVisitorModel>>> {
        mCurrentListLiveData.value = Resource.loading()
        callGetVisitorList()
        return mCurrentListLiveData
    }

    private fun callGetVisitorList() {
        val jsonObject = JSONObject()
        // The body carries the function name and the encrypted member id. The juristic id is
        // passed to postJuristic as a separate argument.
        jsonObject.put("functionName", "listVisit")
        jsonObject.put(
            "userIdentify",
            CryptoUtils.encryptMemberId(AppSession.getInstance().memberId)
        )

        ApiManager.getInstance().postJuristic(
            jsonObject.toString(),
            AppSession.getInstance().currentJuristicModel.id,
            object : CallbackListener {
                override fun onSuccess(response: String) {
                    // Parses the raw response string into VisitorCollectionDao with Gson.
                    val entityCollection = Gson().fromJson(response, VisitorCollectionDao::class.java)
                    val listData = entityCollection.listData
                    // A null or empty listData yields Resource.empty rather than a success holding
                    // an empty list.
                    if (!listData.isNullOrEmpty()) {
                        val collection = toBaseJuristicVisitorModel(entityCollection.listData)
                        mCurrentListLiveData.value = Resource.success(collection)
                    } else {
                        mCurrentListLiveData.value = Resource.empty()
                    }
                }

                override fun onError(error: String?) {
                    // Falls back to the text "onError" when no error message is given.
                    mCurrentListLiveData.value = Resource.error("${error ?: "onError"}")
                }

                override fun onFailure(t: Throwable?) {
                    // Uses the throwable's message, or the text "onFailure" when there is none.
                    mCurrentListLiveData.value = Resource.error("${t?.message ?: "onFailure"}")
                }
            })
    }

    /**
     * Posts loading, starts the delete request and returns the shared delete event. It does not
     * reload the list afterwards.
     */
    fun deleteMemberInRoom(model: JuristicVisitorModel): SingleLiveEvent<Resource<Boolean>> {
        deleteVisitorResponseLiveData.value = Resource.loading()
        callDeleteVisitor(model)
        return deleteVisitorResponseLiveData
    }

    private fun callDeleteVisitor(model: JuristicVisitorModel) {
        val jsonObject = JSONObject()
        jsonObject.put("functionName", "deleteVisit")
        // The visit id alone identifies the record to delete.
        jsonObject.put("visitId", model.id)
        ApiManager.getInstance().postJuristic(
            jsonObject.toString(), AppSession.getInstance().currentJuristicModel.id,
            object : CallbackListener {
                override fun onSuccess(response: String) {
                    // Any success callback counts as a completed delete, and the response body is
                    // not read.
                    deleteVisitorResponseLiveData.value = Resource.success(true)
                }

                override fun onError(error: String?) {
                    deleteVisitorResponseLiveData.value = Resource.error("$error")
                }

                override fun onFailure(t: Throwable?) {
                    deleteVisitorResponseLiveData.value = Resource.error("${t?.message}")
                }
            })
    }

    /**
     * Fetches again without first posting loading, so observers see only the final result.
     */
    fun reloadData() {
        callGetVisitorList()
    }

    /**
     * Copies each VisitorEntity field into a JuristicVisitorModel by constructor position. A null
     * car brand becomes "0" and a null license plate becomes an empty string. For example, three
     * entities yield three models in the same order.
     */
    private fun toBaseJuristicVisitorModel(entity: List<VisitorEntity>): MutableList<BaseJuristicVisitorModel> {
        val mutableList = mutableListOf<BaseJuristicVisitorModel>()
        val collection = entity.map {
            JuristicVisitorModel(
                it.visitId,
                it.budId,
                it.roomId,
                it.userId,
                it.visitSrc,
                it.visitName,
                it.visitType,
                it.visitIn,
                it.visitOut,
                it.visitTelephone,
                it.visitCarBrand ?: "0",
                it.visitLicensePlate ?: ""
            )
        }
        // The returned list and mCurrentList are separate lists that hold the same model objects.
        mutableList.addAll(collection)
        mCurrentList.clear()
        mCurrentList.addAll(collection)
        return mutableList
    }
}
