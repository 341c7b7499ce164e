/*
 * Shows a titled list of juristic notifications passed in as fragment arguments, and renders
 * whatever list the activity-scoped JuristicListViewModel publishes on success. Arguments are read
 * in onCreate. onViewCreated then sets up the toolbar and RecyclerView, hands the list to the view
 * model, observes it and requests data with the current juristic id and filter key. Adapter
 * callbacks route taps: notification items open a problem or notify detail screen by flag, chat
 * items look up an existing room through RTDBManager before opening the chat, and QR items fetch
 * parcel detail and show a receive-parcel dialog.
 */
package th.co.fenlanor.myliving.app.resident.juristiclist.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity
import th.co.fenlanor.myliving.app.notification.dashboard.adapter.NotificationDashboardListAdapter
import th.co.fenlanor.myliving.app.notification.dashboard.model.BaseNotificationModel
import th.co.fenlanor.myliving.app.notification.dashboard.model.NotificationJuristicModel
import th.co.fenlanor.myliving.app.problem.detail.activity.ProblemDetailActivity
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.ReceiveParcelByQrCodeDialogFragment
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.manager.firebase.RTDBManager
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener
import th.co.fenlanor.myliving.pojo.dao.parceldetail.ParcelDetail
import th.co.fenlanor.myliving.pojo.model.message.LastMessage
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L

class JuristicListFragment : BaseFragment() {

    companion object {

        const val KEY_DATA = "data"

        const val KEY_FILTER_TYPE = "filter_type"
        const val KEY_TITLE = "title"

        /**
         * Stores the model list under KEY_DATA and the title under KEY_TITLE; onCreate reads both
         * keys back, so the keys must stay paired.
         */
        fun newInstance(projectId: ArrayList<JuristicDashboardJuristicModel>,title: String) = JuristicListFragment().apply {
            L.e("Receipt Fragment : "+Gson().toJson(projectId))
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_DATA, projectId)
            bundle.putString(KEY_TITLE, title)
            arguments = bundle
        }
    }

    /**
     * Sent as the filter argument of getData; nothing in this fragment changes it from 0.
     */
    private var mFilterKey: Int = 0
    private var mCurrentList: List<JuristicDashboardJuristicModel>? = null
    private var mAdapter: NotificationDashboardListAdapter? = null

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; activity!!
     * throws if first accessed while detached, which initInstances avoids by running after view
     * creation.
     */
    private val mViewModel : JuristicListViewModel by lazy {
        ViewModelProviders.of(activity!!).get(JuristicListViewModel::class.java)
    }

    private var mTitle : String? = ""

    /**
     * Built on first chat tap with the memberId held by AppSession at that moment, not when the
     * fragment is created.
     */
    val rtdbManager by lazy{
        RTDBManager.getInstance(AppSession.getInstance().memberId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCurrentList = it.getParcelableArrayList(KEY_DATA)
            mTitle = it.getString(KEY_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_juristic_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
        // The list must be handed over before observing and calling getData, so the view model
        // starts from the argument data.
        mViewModel.setCurrentList(mCurrentList)
        mViewModel.getCurrentListLiveData.observe(this, Observer {
            updateUI(it)
        })
        mViewModel.getData(AppSession.getInstance().currentJuristicModel.id, mFilterKey)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initToolbar(){
        view!!.findViewById<MyActionBar>(R.id.toolbarJuristicList).setActivity(activity)
        // The toolbar title is replaced only for a non-empty title; null or "" leaves the layout's
        // default.
        mTitle?.takeIf { it.isNotEmpty() }?.let {
            view!!.findViewById<MyActionBar>(R.id.toolbarJuristicList).setTitle(mTitle)
        }
    }

    private fun updateUI(it: Resource<List<BaseNotificationModel>>?) {
        // Only SUCCESS updates the adapter; any other status, or a null resource, leaves the
        // previously shown list in place.
        when(it?.status) {
            Status.SUCCESS -> {
                mAdapter?.submitList(it.data)
            }
            else -> { /* No-op */
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = NotificationDashboardListAdapter().apply {

            setOnJuristicItemClickListener {
                L.e("-----> " + it.flag)
                // Routing by flag: "RP" opens ProblemDetailActivity, "PL" does nothing, and any
                // other flag (e.g. "AB") opens JuristicNotifyDetailActivity with the id, project
                // id and flag.
                if(it.flag == "RP"){
                    val intent = Intent(context, ProblemDetailActivity::class.java).apply {
                        putExtra("problemFlag",it.flag)
                        putExtra("problemId", it.id.toString())
                    }
                    startActivity(intent)
                    playDefaultTransition()
                }else if(it.flag != "PL"){
                    val intent = Intent(context, JuristicNotifyDetailActivity::class.java).apply {
                        putExtra("activity_id",it.id.toString())
                        putExtra("project_id",it.projectId)
                        putExtra("slot_flag",it.flag)
                    }
                    startActivity(intent)
                    playDefaultTransition()
                }
            }

            setOnChatItemClickListener {
                //findExistingRoom
                rtdbManager.findExistingRoom(it.memberId,object : ContactListListener{
                    override fun onRoomExist(key: String, lastMessage: LastMessage) {
                        navigateToChatRoom(key,lastMessage)
                    }
                    override fun onRoomNotExist() {
                        L.w("onRoomNotExist")
                    }
                })
            }

            setOnQrCodeClickListener {
                L.e("onQrCodeClickListener : "+Gson().toJson(it))
                getParcleDetail(it)
            }
        }
        val rvNotificationList = view!!.findViewById<RecyclerView>(R.id.rvJuristicList)
        // Skips adapter setup if the layout lacks rvJuristicList, rather than failing.
        if (rvNotificationList != null) {
            with(rvNotificationList) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }
    }

    private fun getParcleDetail(it: NotificationJuristicModel) {
        // Each QR tap requests parcel detail again and attaches a new observer owned by this
        // fragment.
        mViewModel.getPracelDetail(it.id.toString()).observe(this, Observer {
            showReceiveParcelByQrCode(it)
        })
    }

    private fun showReceiveParcelByQrCode(it: Resource<ParcelDetail>?) {
        when(it?.status){
            Status.SUCCESS -> {
                it.data?.let {
                    it.run {
                        val parcelId = parcelId
                        // Reference ids are joined with newlines, e.g. refs "A1" and "B2" become
                        // "A1\nB2". A null parcelSrc is passed as an empty string.
                        val toRefIdList = listParcelRef.map {
                            it.parcelRefId
                        }
                        L.e("ParcelDashBoardFragment"+toRefIdList.joinToString("\n"))
                        ReceiveParcelByQrCodeDialogFragment.newInstance(parcelId,toRefIdList.joinToString("\n"),parcelSrc?:"",userProfileName).apply {
                            // fragmentManager!! requires the fragment to still be attached when
                            // the parcel result arrives.
                            show(fragmentManager!!, ReceiveParcelByQrCodeDialogFragment.TAG)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes selected LastMessage fields as separate extras and also the whole object as JSON
     * under "roomData"; the extra keys must match what ChatRoomActivity reads.
     */
    internal fun navigateToChatRoom(key: String,lastMessage: LastMessage) {
        val intent = Intent(context, ChatRoomActivity::class.java).apply {
            putExtra("key", key)
            putExtra("friend_image", lastMessage.toMemberImage)
            putExtra("friend_name", lastMessage.roomName)
            putExtra("friend_id", lastMessage.toMemberId)
            putExtra("create_on", lastMessage.createOn)
            putExtra("dbl", lastMessage.dblJurPj)
            putExtra("user_type", lastMessage.userType)
            putExtra("block", lastMessage.isBlock)
            putExtra("roomData", Gson().toJson(lastMessage))
        }
        context?.startActivity(intent)
        playDefaultTransition()
    }

}
