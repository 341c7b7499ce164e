/*
 * Shows a frameless dialog with a transparent background that lists hotlines and reports which one
 * the user taps. Callers build it with newInstance, which stores the list in the arguments bundle.
 * onCreate copies that list into mData and finds a listener. onViewCreated then connects an
 * adapter over mData to the RecyclerView. A tap on a row goes from the view holder through the
 * adapter's onItemClickListener to mListener.onSelectHotline, and then the dialog is dismissed.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.adapter.SelectHotlineAdapter
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model.HotlineModel

class SelectHotlineDialogFragment : DialogFragment() {
    private val mData = mutableListOf<HotlineModel>()
    private var mAdapter: SelectHotlineAdapter? = null

    var mListener: OnFragmentInteractionListener? = null

    companion object {
        const val KEY_DATA = "data"

        var TAG = SelectHotlineDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            data: List<HotlineModel>, listener: OnFragmentInteractionListener? = null
        ): SelectHotlineDialogFragment {
            val fragment = SelectHotlineDialogFragment()
            // A listener passed here is set only on this instance and is not stored in the
            // arguments, so after the system recreates the fragment, onCreate has to find one in
            // the parent fragment or activity.
            listener?.let {
                fragment.mListener = it
            }
            val args = Bundle()
            // The list is copied into an ArrayList because the Bundle call needs that type, and
            // HotlineModel being Parcelable lets it be stored there.
            args.putParcelableArrayList(KEY_DATA, ArrayList(data))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is searched only when no listener was supplied, and the parent fragment is
        // checked before the activity; if neither implements the interface, a tap only dismisses.
        if (mListener == null) {
            mListener = parentFragment as? OnFragmentInteractionListener
                ?: activity as? OnFragmentInteractionListener
        }

        arguments?.run {
            // When arguments exist they must hold the list under KEY_DATA, otherwise this throws.
            val list = this.getParcelableArrayList<HotlineModel>(KEY_DATA)!!
            mData.addAll(list)
        }

        // The style is set here because it has to be in place before the dialog is built.
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Holo_Light
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This needs the fragment to be shown as a dialog; the transparent window lets the
        // layout's own background decide what is visible.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return inflater.inflate(R.layout.fragment_dialog_select_hotline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = SelectHotlineAdapter().apply {
            this.onItemClickListener = {
                mListener?.onSelectHotline(it)
                dismiss()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvSelectJuristic)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The adapter gets mData itself, which is filled once in onCreate.
        mAdapter?.submitList(mData)
    }

    interface OnFragmentInteractionListener {
        fun onSelectHotline(item: HotlineModel)
    }
}
