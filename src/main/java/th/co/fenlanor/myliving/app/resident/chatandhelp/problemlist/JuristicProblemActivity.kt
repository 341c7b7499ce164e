/*
 * Lists repair reports from JuristicProblemListViewModel in a RecyclerView; started with
 * KEY_CREATE, it only hosts the create form. In list mode every onResume calls getData. The
 * LiveData observer feeds updateUI, which toggles the progress view, submits the list and shows
 * either the empty hint or the error message. Row taps open ProblemDetailActivity. The chat and
 * call actions use the current juristic from AppSession: chat opens an existing room found through
 * RTDBManager, and call dials directly or shows a hotline picker.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity
import th.co.fenlanor.myliving.app.problem.detail.activity.ProblemDetailActivity
import th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.JuristicCreateProblemFragment
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.SelectHotlineDialogFragment
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model.HotlineModel
import th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.adapter.JuristicProblemListAdapter
import th.co.fenlanor.myliving.base.BaseActivity
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.manager.firebase.RTDBManager
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail
import th.co.fenlanor.myliving.pojo.model.message.LastMessage
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible
import java.util.UUID

/**
 * Repair reports of the current project. Started with KEY_CREATE it hosts
 * JuristicCreateProblemFragment instead, which finishes this host once the report is sent, so
 * the list underneath reloads on resume.
 */
class JuristicProblemActivity : BaseActivity(), SelectHotlineDialogFragment.OnFragmentInteractionListener {

    /**
     * Lazy, so the ViewModel is created only when list mode first uses it; in create mode it is
     * never touched.
     */
    private val mViewModel by lazy { ViewModelProviders.of(this).get(JuristicProblemListViewModel::class.java) }
    private val mAdapter = JuristicProblemListAdapter()
    /**
     * Read once in onCreate; onResume checks it to skip loading while the form is hosted.
     */
    private var mIsCreateMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means list mode.
        mIsCreateMode = intent.getBooleanExtra(KEY_CREATE, false)
        if (mIsCreateMode) {
            setContentView(R.layout.activity_container)
            // After recreation the fragment manager restores the form, so it is added only on a
            // fresh start. commitNow attaches it before onCreate returns.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, JuristicCreateProblemFragment.newInstance())
                    .commitNow()
            }
            // Returning early skips all list setup, since this layout holds none of the list's
            // views.
            return
        }
        setContentView(R.layout.activity_juristic_problem)
        findViewById<MyActionBar>(R.id.actionbarJuristicProblem).setActivity(this).setTitle("รายการแจ้งซ่อม")
        findViewById<View>(R.id.btnJuristicProblemCreate).setOnClickListener {
            // Starts a second instance of this activity in create mode on top of this one. When
            // that instance finishes, this list resumes and reloads.
            startActivity(Intent(this, JuristicProblemActivity::class.java).putExtra(KEY_CREATE, true))
        }

        mAdapter.onItemClickListener = {
            startActivity(Intent(this, ProblemDetailActivity::class.java).apply {
                // A fixed flag "RP" and the row's problemId are the two extras sent to
                // ProblemDetailActivity.
                putExtra("problemFlag", "RP")
                putExtra("problemId", it.problemId)
            })
        }
        mAdapter.onChatClickListener = { openJuristicChat() }
        mAdapter.onCallClickListener = { callJuristic() }
        findViewById<RecyclerView>(R.id.rvJuristicProblem).apply {
            layoutManager = LinearLayoutManager(this@JuristicProblemActivity)
            adapter = mAdapter
        }
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started.
        mViewModel.mCurrentListLiveData.observe(this, Observer { updateUI(it) })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so a report created meanwhile shows up.
        if (!mIsCreateMode) mViewModel.getData()
    }

    private fun updateUI(resource: Resource<List<ProblemDetail>>?) {
        // Progress is hidden first on every update, so only the LOADING branch turns it back on.
        dismissLoading()
        // A null resource matches no status and falls to else, which leaves only the progress
        // hidden.
        when (resource?.status) {
            Status.LOADING -> showLoading()
            Status.SUCCESS -> {
                // Null data is treated as an empty list, which shows the empty hint.
                val list = resource.data ?: listOf()
                mAdapter.submitList(list)
                findViewById<TextView>(R.id.tvJuristicProblemEmpty).apply { if (list.isEmpty()) visible() else gone() }
            }
            // Errors reuse the empty-hint view to show the message, and the adapter keeps its
            // previous list.
            Status.ERROR -> findViewById<TextView>(R.id.tvJuristicProblemEmpty).apply {
                text = resource.message
                visible()
            }
            else -> {
            }
        }
    }

    private fun showLoading() = findViewById<View>(R.id.progressJuristicProblem).visible()

    private fun dismissLoading() = findViewById<View>(R.id.progressJuristicProblem).gone()

    private fun openJuristicChat() {
        // currentJuristicModel is used without a null check, so the session must hold a juristic
        // before chat or call runs.
        val juristic = AppSession.getInstance().currentJuristicModel
        RTDBManager.getInstance(AppSession.getInstance().memberId)
            .findExistingRoom(juristic.userId, object : ContactListListener {
                override fun onRoomExist(key: String, lastMessage: LastMessage) {
                    // Each room detail is copied from lastMessage into its own extra, and the
                    // whole object also goes in as JSON under roomData.
                    startActivity(Intent(this@JuristicProblemActivity, ChatRoomActivity::class.java).apply {
                        putExtra("key", key)
                        putExtra("friend_image", lastMessage.toMemberImage)
                        putExtra("friend_name", lastMessage.roomName)
                        putExtra("friend_id", lastMessage.toMemberId)
                        putExtra("create_on", lastMessage.createOn)
                        putExtra("dbl", lastMessage.dblJurPj)
                        putExtra("user_type", lastMessage.userType)
                        putExtra("block", lastMessage.isBlock)
                        putExtra("roomData", Gson().toJson(lastMessage))
                    })
                }

                override fun onRoomNotExist() {
                    L.w("onRoomNotExist")
                }
            })
    }

    private fun callJuristic() {
        val telList = AppSession.getInstance().currentJuristicModel.telList
        // With no numbers, no branch matches and nothing happens. Two numbers, for example, open
        // the picker with two HotlineModel items, each given a random UUID as its id.
        when {
            // This activity is the picker's listener, so the picker finds it again after a
            // recreation.
            telList.size > 1 -> SelectHotlineDialogFragment.newInstance(
                telList.map { HotlineModel(UUID.randomUUID().toString(), it) }, this)
                .show(supportFragmentManager, SelectHotlineDialogFragment.TAG)
            // With exactly one number there is nothing to choose, so it is dialled at once.
            telList.size == 1 -> dial(telList[0])
        }
    }

    override fun onSelectHotline(item: HotlineModel) {
        // The picker reports the chosen entry here, and it is dialled the same way as a single
        // number.
        dial(item.tel)
    }

    private fun dial(tel: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$tel")))
    }

    override fun onBackPressed() {
        // Back skips super.onBackPressed and only plays the default transition.
        playDefaultTransition()
    }

    companion object {
        /**
         * Extra key read in onCreate; the create button in this class sets it to true to start
         * create mode.
         */
        const val KEY_CREATE = "create"
    }
}
