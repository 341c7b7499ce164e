/*
 * Lets a resident choose a juristic (project), a room and a member type, then sync with that
 * juristic. All three choices are kept on a SyncJuristicHomePageViewModel that is scoped to the
 * host activity. Each picker is a SearchJuristicDialogFragment, and its callback writes the choice
 * into the view model, updates the matching text field and re-checks whether Next is enabled.
 * Choosing a juristic clears the room and reloads the plan list, so the room picker works only
 * after a juristic is chosen. Next checks notification permission, then observes the sync
 * LiveData; on success it opens the join-status screen and finishes.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.SearchJuristicDialogFragment
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.SearchResultModel
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.manager.database.DBManager
import th.co.fenlanor.myliving.pojo.dao.qrcode.PlanDetail
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class SyncJuristicHomePageDialogFragment : BaseFragment() {

    /**
     * The view model is obtained from the activity's ViewModelProviders, so selections are shared
     * with the host activity. It is lazy, so it is first resolved in initInstances, once the
     * fragment is attached.
     */
    val mViewModel : SyncJuristicHomePageViewModel by lazy {
        activity?.let { ViewModelProviders.of(it).get(SyncJuristicHomePageViewModel::class.java) }!!
    }

    /**
     * Set from the arguments in onCreate. A non-empty id pre-selects and locks the juristic picker
     * in initInstances.
     */
    var mProjectId: String? = ""
    var mProjectName: String? = ""

    companion object {
        var TAG = SyncJuristicHomePageDialogFragment::class.java.simpleName

        const val KEY_PROJECT_ID = "project_id"
        const val KEY_PROJECT_NAME = "project_name"

        /**
         * Both keys are written only when projectId is non-null. A null id leaves the bundle
         * empty, so onCreate reads null and no pre-selection happens. The default "" is stored but
         * is also skipped, because initInstances tests isNullOrEmpty.
         */
        fun newInstance(projectId: String? = "", projectName: String? = ""): SyncJuristicHomePageDialogFragment {
            val fragment = SyncJuristicHomePageDialogFragment()
            val bundle = Bundle()
            projectId?.let {
                bundle.putString(KEY_PROJECT_ID, it)
                bundle.putString(KEY_PROJECT_NAME, projectName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the ids here rather than in the constructor lets them come back from the
        // arguments bundle when the system recreates the fragment.
        arguments?.let {
            mProjectId = it.getString(KEY_PROJECT_ID)
            mProjectName = it.getString(KEY_PROJECT_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_sync_juristic_homepage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // Syncing needs notifications; otherwise the user is asked to enable them in the app settings
        requireView().findViewById<ConstraintLayout>(R.id.btnNext).setOnClickListener {
            // Sync goes ahead only when app notifications are enabled. Otherwise a warning dialog
            // offers to open the app details settings screen.
            val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            L.e("$TAG : $areNotificationsEnabled")
            if (areNotificationsEnabled){
                syncJuristic()
            } else {
                // The alert is shown only while the fragment has a fragment manager. The positive
                // button starts the settings activity in a new task.
                fragmentManager?.let { fm ->
                    MyAlertDialog.newInstance()
                    .setTitle("คำเตือน")
                    .setContent("MY Living ต้องการเข้าถึงการแจ้งเตือนคุณในทุกสถานการณ์ กรุณายอมรับการแจ้งเตือน เพื่อการใช้งานที่เต็มประสิทธิภาพ")
                    .setPositiveListener(object : MyAlertDialog.OnPositiveListener {
                        override fun onPositive() {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:th.co.fenlanor.myspace.app")
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        FacebookSdk.getApplicationContext().getPackageName()
                                    )
                                    .putExtra(Settings.EXTRA_CHANNEL_ID, 1001)
                            )
                        }
                    })
                        .setNegativeEnable(true)
                    .show(fm, MyAlertDialog.TAG)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.imv_logout).setOnClickListener {
            // Logout clears the app session, the local database, and the Firebase and Facebook
            // logins. It then starts LoginActivity with CLEAR_TASK and NEW_TASK, so no earlier
            // screen stays on the back stack.
            AppSession.getInstance().clear()
            DBManager.getInstance().clean()
            FirebaseAuth.getInstance().signOut()
            LoginManager.getInstance().logOut()
            val intent = Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }

        // Close goes back to ResidentActivity and replaces the whole task in the same way.
        requireView().findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            val intent = Intent(context, ResidentActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSearchJuristic)?.setOnClickListener {
            // Each tap observes the LiveData returned by getJuristicList, with this fragment as
            // lifecycle owner. Every status it emits goes to updateSearchJuristicUI.
            mViewModel.getJuristicList().observe(this@SyncJuristicHomePageDialogFragment, Observer { resource ->
                updateSearchJuristicUI(resource)
            })
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSearchRoomId)?.setOnClickListener {
            // The room picker reads the view model's current plan list. An empty list means no
            // juristic's plans are loaded yet, so a toast asks the user to pick a project first.
            if (mViewModel.mCurrentPlanList.any()) {
                showRoomDialog(mViewModel.mCurrentPlanList)
            } else {
                showToast("กรุณาเลือกโครงการก่อน", true)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSearchUserType)?.setOnClickListener {
            showUserTypeDialog()
        }

        // Pre-selection builds a SearchResultModel with title set to the name and data set to the
        // id. It calls getPlainDetail without observing it, and disables the juristic field so the
        // project cannot be changed.
        if (!mProjectId.isNullOrEmpty()) {
            mViewModel.mSelectedJuristic = SearchResultModel(
                title = mProjectName!!,
                data = mProjectId!!
            )
            mViewModel.getPlainDetail()
            requireView().findViewById<AppCompatTextView>(R.id.tvSearchJuristic)?.apply {
                text = mProjectName
                isEnabled = false
                isFocusable = false
            }
        }

        // When the join status is true, close is shown and logout is hidden. When it is false, the
        // reverse applies, so the user can only log out.
        val joinJuristicStatus = AppSession.getInstance().joinJuristicStatus
        joinJuristicStatus.let {
            if (it) {
                requireView().findViewById<ImageView>(R.id.imv_close).visible()
                requireView().findViewById<ImageView>(R.id.imv_logout).gone()
            } else {
                requireView().findViewById<ImageView>(R.id.imv_close).gone()
                requireView().findViewById<ImageView>(R.id.imv_logout).visible()
            }
        }

        // Runs once at start. Even with a pre-selected project, Next stays disabled until a room
        // and a user type are chosen.
        checkShouldEnableNextButton()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and results on to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    internal fun syncJuristic(){
        // The sync result is handled in updateUI. A new observer is attached on every Next tap
        // that passes the notification check.
        mViewModel.syncJuristic().observe(this, Observer { resource ->
            updateUI(resource)
        })
    }

    private fun showUserTypeDialog() {
        // The tag lookup stops a second copy of the picker from opening when the field is tapped
        // again while one is showing.
        if (childFragmentManager.findFragmentByTag("search_user_type") == null) {
            val list = mViewModel.getUserTypeList(context)
            SearchJuristicDialogFragment.newInstance(
                list = list,
                listener = object : SearchJuristicDialogFragment.SearchDialogListener {
                    override fun onItemSelected(item: SearchResultModel) {
                        // The item's data string becomes the selected user type.
                        // checkShouldEnableNextButton needs it to be non-empty.
                        mViewModel.setSelectedUserType(item.data)
                        requireView().findViewById<AppCompatTextView>(R.id.tvSearchUserType).text = item.title
                        checkShouldEnableNextButton()
                    }
                },
                titleList = "ประเภทสมาชิก",
                dialogWidth = requireView().findViewById<AppCompatTextView>(R.id.tvSearchUserType)?.layoutParams?.width
            ).show(childFragmentManager, "search_user_type")
        }
    }

    private fun showRoomDialog(data: List<SearchResultModel>) {
        // Each room item carries a PlanDetail as JSON in its data field. It is decoded with Gson,
        // stored as the selected room, and its roomId is shown.
        if (childFragmentManager.findFragmentByTag("search_room") == null) {
            SearchJuristicDialogFragment.newInstance(data, object : SearchJuristicDialogFragment.SearchDialogListener {
                override fun onItemSelected(item: SearchResultModel) {
                    val model = Gson().fromJson<PlanDetail>(item.data, PlanDetail::class.java)
                    mViewModel.setSelectedRoom(model)
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearchRoomId).text = model.roomId
                    checkShouldEnableNextButton()
                }
            }, -1, "ค้นหาเลขที่ห้อง/เลขที่บ้าน").show(childFragmentManager, "search_room")
        }
    }

    fun updateSearchJuristicUI(resource: Resource<List<SearchResultModel>>?) {
        // The spinner is dismissed on every status and shown again only for LOADING. So LOADING
        // followed by SUCCESS leaves no spinner. SUCCESS with null data opens the picker with an
        // empty list.
        dismissLoadingIntermediate()
        when(resource?.status) {
            Status.LOADING -> showLoadingIntermediate()
            Status.SUCCESS -> {
                showJuristicDialog(resource.data ?: mutableListOf())
            }
            Status.EMPTY -> showToast(resource.message, true)
            Status.ERROR -> showToast(resource.message, true)
        }
    }

    private fun showJuristicDialog(data: List<SearchResultModel>) {
        if (childFragmentManager.findFragmentByTag("search_juristic") == null) {
            SearchJuristicDialogFragment.newInstance(data, object : SearchJuristicDialogFragment.SearchDialogListener {
                override fun onItemSelected(item: SearchResultModel) {
                    mViewModel.setSelectedJuristic(item)
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearchJuristic).text = item.title
                    // A new juristic invalidates the old room. The selected room and its text are
                    // cleared, plans are reloaded, and Next is re-checked, so it stays disabled
                    // until a room from the new juristic is picked.
                    mViewModel.setSelectedRoom(null)
                    requireView().findViewById<AppCompatTextView>(R.id.tvSearchRoomId).text = ""
                    getPlanList()
                    checkShouldEnableNextButton()
                }
            }, 300, "ค้นหา/เลือกสถานที่").show(childFragmentManager, "search_juristic")
        }
    }

    private fun getPlanList() {
        // Observes the plan-detail LiveData for the newly selected juristic and sends each status
        // to updateSearchRoom.
        mViewModel.getPlainDetail().observe(this@SyncJuristicHomePageDialogFragment, Observer { resource ->
            updateSearchRoom(resource)
        })
    }

    private fun updateSearchRoom(resource: Resource<List<SearchResultModel>>?) {
        // SUCCESS changes nothing here. The room picker later reads the view model's current plan
        // list instead of this resource's data.
        dismissLoadingIntermediate()
        when(resource?.status) {
            Status.LOADING -> showLoadingIntermediate()
            Status.SUCCESS -> {
            }
            Status.EMPTY -> showToast(resource.message, true)
            Status.ERROR -> showToast(resource.message, true)
            Status.SESSION_TIMEOUT -> TODO()
            Status.NETWORK_ERROR -> TODO()
            null -> TODO()
        }
    }

    private fun updateUI(resource: Resource<SyncJuristicHomepageSuccessModel>?) {
        dismissLoadingIntermediate()
        when(resource?.status) {
            Status.LOADING -> {showLoadingIntermediate()}
            Status.SUCCESS -> {
                // The join-status activity opens only when the sync returns data. It gets the
                // selected juristic's id as project_id and an empty project_src.
                if(resource.data != null) {
                    val intent = Intent(this@SyncJuristicHomePageDialogFragment.activity, ListProjectJoinStatusActivity::class.java).apply {
                        putExtra("project_id", mViewModel.mSelectedJuristic?.data)
                        putExtra("project_src", "")
                        startActivity(this)
                    }
                    playDefaultTransition()
                }
                // finish runs on every SUCCESS, including one with null data.
                finish()
            }
            Status.EMPTY -> TODO()
            // A null error message falls back to the text "Error".
            Status.ERROR -> showToast(resource.message ?: "Error", true)
            Status.SESSION_TIMEOUT -> TODO()
            Status.NETWORK_ERROR -> TODO()
            null -> TODO()
        }
    }

    /**
     * Next is enabled only when a juristic, a room and a non-empty user type are all set. For
     * example, with a juristic and a room chosen but the user type still "", Next stays disabled.
     */
    fun checkShouldEnableNextButton() {
        requireView().findViewById<ConstraintLayout>(R.id.btnNext).isEnabled =
                mViewModel.mSelectedJuristic != null
                        && mViewModel.mSelectedRoomModel != null
                        && mViewModel.mSelectedUserType.isNotEmpty()
    }
}
