/*
 * Loads the projects the signed-in member belongs to and shares screen state across the resident
 * flow. getProjectList posts a loading state and sends a request carrying the encrypted member ID.
 * On reply it stores the raw list and posts either the mapped ProjectModel list or an error.
 * setSelectedProject writes the project to the session before publishing it. The event fields at
 * the end carry back presses, toolbar titles and fragments to add.
 */
package th.co.fenlanor.myliving.app.resident.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import rx.Observable

import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection
import th.co.fenlanor.myliving.pojo.dao.listjuristic.ListJuristic
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class ResidentViewModel: ViewModel() {

    val getProjectListLiveData = SingleLiveEvent<Resource<List<ProjectModel>?>>()
    /**
     * Holds the raw items from the last successful reply; each reply clears and refills it rather
     * than merging.
     */
    var mCurrentProjectList: MutableList<ListJuristic> = mutableListOf()
    var mSelectedProjectLiveData = MutableLiveData<ProjectModel>()

    /**
     * Loading is posted before the request starts, so an observer sees it first; every call
     * returns the same LiveData object.
     */
    fun getProjectList() : LiveData<Resource<List<ProjectModel>?>> {
        getProjectListLiveData.value = Resource.loading()
        callGetProjectList()
        return getProjectListLiveData
    }

    fun setSelectedProject(project: ProjectModel) {
        saveProjectModel(project)
        // No scheduler is given, so the block runs at once on the calling thread and the session
        // already holds the project when observers receive it.
        Observable.just(Unit)
            .subscribe {
                mSelectedProjectLiveData.value = project
            }
    }

    private fun saveProjectModel(projectModel: ProjectModel) {
        AppSession.getInstance().currentJuristicModel = projectModel
    }

    fun getSelectedProject(): MutableLiveData<ProjectModel> = mSelectedProjectLiveData


    private fun callGetProjectList() {
        val json = JSONObject()
        try {
            json.put("functionName", "listProjectMemberByUser")
            json.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiManager.getInstance().postJuristic(json.toString(), "", object : CallbackListener {
            override fun onSuccess(response: String?) {
                L.e("listProjectMemberByUser2 : $response")

                val gson = Gson()
                val project = gson.fromJson(response, JuristicCollection::class.java)
                // Every successful reply marks the member as joined.
                AppSession.getInstance().setJoinJuristicStatus(true)
                mCurrentProjectList.clear()
                mCurrentProjectList.addAll(project.listJuristic)

                getProjectListLiveData.value = Resource.success(project.listJuristic.toProjectModelList())
            }

            override fun onError(error: String?) {
                // When the error message is null, the fixed text "onError" is posted in its place.
                getProjectListLiveData.value = Resource.error(error ?: "onError")
            }

            override fun onFailure(t: Throwable?) {
                getProjectListLiveData.value = Resource.error(t?.message ?: "onFailure")
            }

        })
    }


    val onBackpressEvent = SingleLiveEvent<Boolean>()

    fun onBackpress(notUsed: Boolean = true) {
        onBackpressEvent.call()
    }

    val updateToolbarTitleEvent = SingleLiveEvent<String>()
    fun updateToolbarTitle(name: String?) {
        updateToolbarTitleEvent.value = name
    }

    val addFragmentEvent = SingleLiveEvent<Fragment>()
    fun addFragment(fragment: Fragment) {
        addFragmentEvent.value = fragment
    }

}

/**
 * Each item keeps its project ID, name, image, phone list and user ID. A null phone list becomes
 * an empty list, and a null projectId makes the mapping throw.
 */
private fun List<ListJuristic>.toProjectModelList(): List<ProjectModel> =
    map {
        ProjectModel(
            it.projectId!!
            , it.userProjectName
            , it.userImage
            , it.telList ?: mutableListOf()
            , it.userId
        )
    }
