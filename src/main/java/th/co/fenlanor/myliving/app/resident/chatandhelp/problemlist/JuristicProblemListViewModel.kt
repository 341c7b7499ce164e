/*
 * Loads the signed-in member's problems from the juristic endpoint and exposes them as a one-shot
 * resource stream. getData first posts a loading state, then starts the request, and returns the
 * same SingleLiveEvent that the callbacks later fill with an error or a filtered success list. The
 * request body carries the function name and the encrypted member id, and the target is the id of
 * the session's current juristic model.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemList
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils

class JuristicProblemListViewModel : ViewModel() {

    var mCurrentProjectId: String? = null
    /**
     * Every getData call shares this event, so an observer sees loading first and then a success
     * or an error.
     */
    val mCurrentListLiveData = SingleLiveEvent<Resource<List<ProblemDetail>>>()

    fun getData(): LiveData<Resource<List<ProblemDetail>>> {
        mCurrentListLiveData.value = Resource.loading()
        callGetProblemData()
        return mCurrentListLiveData
    }

    private fun callGetProblemData() {
        var params: JSONObject? = JSONObject()
        try {
            params?.put("functionName", "listProblem")
            params?.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // onError and onFailure both produce the same generic error, so the server message and the
        // throwable are not passed on.
        ApiManager.getInstance().postJuristic(params.toString(), AppSession.getInstance().currentJuristicModel.id, object : CallbackListener {
            override fun onError(error: String) {
                mCurrentListLiveData.value = Resource.error("Error")
            }

            override fun onFailure(t: Throwable) {
                mCurrentListLiveData.value = Resource.error("Error")
            }

            override fun onSuccess(response: String) {
                val problemList = Gson().fromJson(response, ProblemList::class.java)
                // Only problems of type "F" are listed
                mCurrentListLiveData.value = Resource.success(problemList.problemDetailList.filter {
                    // An empty or fully filtered-out list still arrives as a success with an empty
                    // list, not as an error.
                    it.problemType == "F"
                })
            }

        })
    }
}
