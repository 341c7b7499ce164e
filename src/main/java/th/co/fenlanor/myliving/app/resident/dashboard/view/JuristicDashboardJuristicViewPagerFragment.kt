/*
 * Shows a list of juristic dashboard items in a RecyclerView, with an optional action bar above
 * it. newInstance packs the items and the toolbar flag into the fragment arguments. onCreate
 * unpacks them into mList, and onViewCreated builds the adapter and submits that list. Tapping an
 * item opens the notify detail screen with the item's id, project and flag. Tapping chat asks
 * RTDBManager for an existing room with the item's member, and the chat room opens only if such a
 * room is found.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.viewpager.juristic.adapter.JuristicDashboardJuristicInViewPagerAdapter
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.manager.firebase.RTDBManager
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener
import th.co.fenlanor.myliving.pojo.model.message.LastMessage
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.visible

class JuristicDashboardJuristicViewPagerFragment : BaseFragment() {

    companion object {
        const val KEY_DATA = "data"
        const val KEY_IS_SHOW_TOOLBAR = "isShowToolbar"

        /**
         * The listener is optional and is assigned straight to the new instance rather than stored
         * in the arguments. The data is copied into an ArrayList because putParcelableArrayList
         * accepts only that type.
         */
        fun newInstance(
            isShowToolbar: Boolean = false,
            data: List<JuristicDashboardJuristicModel>,
            listener: CallbackListener? = null,
        ): JuristicDashboardJuristicViewPagerFragment {
            val fragment = JuristicDashboardJuristicViewPagerFragment()
            listener?.let {
                fragment.mListener = it
            }
            val args = Bundle()
            args.putParcelableArrayList(KEY_DATA, ArrayList(data))
            args.putBoolean(KEY_IS_SHOW_TOOLBAR, isShowToolbar)
            fragment.arguments = args
            L.e("This Big size : ${data.size}")
            L.e("This Big size : ${data.size}")
            return fragment
        }

    }

    /**
     * This flag is set from the arguments in onCreate and stays false when the key is absent,
     * because getBoolean defaults to false.
     */
    var isShowToolbar: Boolean = false
    var mListener : CallbackListener? = null
    private var mAdapter: JuristicDashboardJuristicInViewPagerAdapter? = null
    /**
     * This list is filled once from the arguments in onCreate and keeps the order of the list
     * passed to newInstance.
     */
    private val mList = mutableListOf<JuristicDashboardJuristicModel>()

    /**
     * The manager is built on first use, which is the first chat tap, with the session member id
     * at that moment.
     */
    val rtdbManager: RTDBManager by lazy {
        RTDBManager.getInstance(AppSession.getInstance().memberId)
    }

    /**
     * These callbacks are for item taps and chat taps and are handed in through newInstance.
     */
    interface CallbackListener {
        fun onItemClick(item: JuristicDashboardJuristicModel)
        fun onChatClick(item: JuristicDashboardJuristicModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_juristic_dashboard_juristic_viewpager, container, false)
    }

    /**
     * onCreate runs before onViewCreated, so mList and isShowToolbar are ready when initInstances
     * uses them. If the data key is missing, mList stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<JuristicDashboardJuristicModel>(KEY_DATA)?.let { list -> mList.addAll(list) }
            isShowToolbar = it.getBoolean(KEY_IS_SHOW_TOOLBAR)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
    }

    /**
     * This needs the view to exist because it calls requireView. When isShowToolbar is false, the
     * action bar is left as the layout defines it.
     */
    private fun initInstances() {
        if(isShowToolbar) {
            requireView().findViewById<MyActionBar>(R.id.layout_action_bar)?.let {
                it.visible()
                it.setActivity(activity)
            }
        }
        initRecyclerView()
    }

    /**
     * The click listeners are attached before the adapter is set on the RecyclerView and the list
     * is submitted.
     */
    private fun initRecyclerView() {
        mAdapter = JuristicDashboardJuristicInViewPagerAdapter()
        mAdapter?.setOnItemClickListener {
            startActivity(
                Intent(context, JuristicNotifyDetailActivity::class.java).apply {
                    // The detail screen receives the numeric id converted to a string.
                    putExtra("activity_id", it.id.toString())
                    putExtra("project_id", it.projectId)
                    putExtra("slot_flag", it.flag)
                }
            )
            playDefaultTransition()
        }
        mAdapter?.setOnChatClickListener {
            // When no room exists for the member, no room is created and no screen opens.
            rtdbManager.findExistingRoom(it.memberId, object: ContactListListener {
                override fun onRoomExist(key: String, lastMessage: LastMessage) {
                    navigateToChatRoom(key, lastMessage)
                }
                override fun onRoomNotExist() {
                   L.w("onRoomNotExist")
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rvJuristicDashboardJuristicViewPager)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // This submits the items read from the arguments; an empty list shows no rows.
        mAdapter?.submitList(mList)
    }

    /**
     * The intent carries the room key and fields taken from the last message. It also carries the
     * whole message serialized with Gson under roomData. Because it uses context?.startActivity,
     * nothing starts if the fragment has no context.
     */
    private fun navigateToChatRoom(key: String, lastMessage: LastMessage) {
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
