/*
 * Shows a full-screen, frameless dialog listing the projects passed in through its arguments.
 * Picking a row stores that project as AppSession's currentJuristicModel, tells the optional
 * listener and dismisses; tapping the background also dismisses. A separate button opens the
 * join-status screen for whatever project the session currently holds. newInstance must be used so
 * the list reaches onCreate through the KEY_DATA argument.
 */
package th.co.fenlanor.myliving.app.resident.selectjuristic

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity
import th.co.fenlanor.myliving.utilities.AppSession

class SelectJuristicDialogFragment : DialogFragment() {

    interface OnFragmentInteractionListener {
        fun onSelectProject(item:ProjectModel)
    }

    private var mAdapter: SelectJuristicAdapter? = null
    private var mData = mutableListOf<ProjectModel>()
    var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The !! makes onCreate throw when arguments exist but lack KEY_DATA; when arguments
            // are null, the list just stays empty.
            mData.addAll(this.getParcelableArrayList(KEY_DATA)!!)
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout visible, including the
        // layoutBackgroundDialog area that dismisses on tap.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_select_juristic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        initRecyclerView()
        requireView().findViewById<FrameLayout>(R.id.layoutBackgroundDialog).setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerView(){
        mAdapter = SelectJuristicAdapter().apply {
            // The session is updated before the listener runs, so a listener reading AppSession
            // already sees the chosen project.
            onItemClickListener = { item ->
                AppSession.getInstance().apply {
                    currentJuristicModel = item
                }
                mListener?.onSelectProject(item)
                FirebaseCrashlytics.getInstance().setCustomKey("str_key", "hello")

                dismiss()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvSelectJuristic)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }

        mAdapter?.submitList(mData)

        // The extras come from the session's current project at tap time, not from any row in this
        // list.
        requireView().findViewById<LinearLayout>(R.id.layAddNewJoinJuristic).setOnClickListener {
            val intent = Intent(context, ListProjectJoinStatusActivity::class.java).apply {
                putExtra("project_id",  AppSession.getInstance().currentJuristicModel.id)
                putExtra("project_src",  AppSession.getInstance().currentJuristicModel.imageUrl)
            }
            startActivity(intent)
        }

    }




    companion object {
        @JvmField var TAG: String = SelectJuristicDialogFragment::class.java.simpleName
        const val KEY_DATA = "data"

        /**
         * The listener is kept only in the mListener field, while the list is copied into an
         * ArrayList in the arguments Bundle because putParcelableArrayList needs an ArrayList.
         */
        @JvmStatic
        fun newInstance(data: MutableList<ProjectModel>,listener: OnFragmentInteractionListener? = null) =
            SelectJuristicDialogFragment().apply {
                listener?.let {
                    this.mListener = it
                }
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_DATA, ArrayList(data))
                }
            }
    }

}
