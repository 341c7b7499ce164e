/*
 * Shows a frameless dialog listing rooms for the user to pick one. newInstance puts the room list
 * in the arguments and sets the listener on the instance. onCreate copies that list into mData,
 * and onViewCreated builds the adapter over it. Tapping a row sends the room to mListener and
 * closes the dialog; tapping the background closes it with no callback.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.selectroom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R

class SelectRoomDialogFragment : DialogFragment() {

    private var mAdapter: SelectRoomAdapter? = null
    private val mData: MutableList<SelectRoomModel> = mutableListOf()
    /**
     * This is a plain field and is not stored in the arguments, unlike the room list.
     */
    var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val list = it.getParcelableArrayList<SelectRoomModel>(KEY_DATA)
            mData.addAll(list)
        }

        // Together with the transparent window background set in onCreateView, this lets the
        // inflated layout alone fill what the user sees.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_select_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        initRecyclerView()
        // Closes the dialog without calling the listener, so no room is reported.
        requireView().findViewById<FrameLayout>(R.id.layoutBackgroundDialog).setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerView() {
        mAdapter = SelectRoomAdapter().apply {
            // mListener is read at click time, so a listener assigned after the view exists still
            // receives the selection.
            onItemClickListener = { item ->
                mListener?.onSelectedRoom(item)
                dismiss()
            }
        }

        // The layout manager is set before the adapter so rows can be laid out as soon as the list
        // arrives.
        requireView().findViewById<RecyclerView>(R.id.rvSelectRoom).let { rv ->
            rv?.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }

        mAdapter?.submitList(mData)
    }

    companion object {
        const val KEY_DATA = "data"
        var TAG = SelectRoomDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            data: List<SelectRoomModel>,
            listener: OnFragmentInteractionListener? = null
        ): SelectRoomDialogFragment = SelectRoomDialogFragment().apply {
            listener?.let { mListener = listener }
            arguments = Bundle().apply {
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(KEY_DATA, ArrayList(data))
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun onSelectedRoom(item: SelectRoomModel)
    }


}
