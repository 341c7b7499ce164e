/*
 * Lets the user pick one of three member types for a room in a frameless dialog. The chosen
 * MemberInRoomType constant goes to the listener passed to newInstance. Each option dismisses
 * first and then calls onSelectedType. A tap on the background layout dismisses with no callback,
 * so a cancelled pick never reaches the listener.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType
import th.co.fenlanor.myliving.base.BaseDialogFragment

class SelectMemberInRoomTypeDialogFragment : BaseDialogFragment() {

    /**
     * Kept only on this instance and not in the arguments. A fragment the framework recreates
     * therefore has no listener, and its option taps just close the dialog.
     */
    var mListener: SelectMemberInRoomTypeDialogListener? = null

    interface SelectMemberInRoomTypeDialogListener {
        fun onSelectedType(type: Int)
    }
    companion object {
        const val KEY_DATA = "data"
        @JvmField
        var TAG = SelectMemberInRoomTypeDialogFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(listener: SelectMemberInRoomTypeDialogListener? = null) =
            SelectMemberInRoomTypeDialogFragment().apply {
                listener?.let {
                    this.mListener = listener
                }
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // setStyle must run here, before the dialog is built, for STYLE_NO_FRAME and the Holo
        // Light theme to apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout is drawn, with no default
        // dialog backdrop behind it.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(
            R.layout.fragment_dialog_select_member_in_room_type,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        view!!.findViewById<ConstraintLayout>(R.id.layoutBackgroundDialog).setOnClickListener { dismiss() }

        // Member types: 3 = owner, 4 = renter, 5 = resident
        view!!.findViewById<TextView>(R.id.tvMemberInRoomTypeOwner).setOnClickListener {
            // dismiss() runs before the callback. A listener that shows another dialog therefore
            // does so after this one has started closing.
            dismiss()
            mListener?.let {
                // The listener receives the MemberInRoomType constant rather than the tapped view,
                // so callers branch on TYPE_OWNER, TYPE_RENTER or TYPE_RESIDENT.
                it.onSelectedType(MemberInRoomType.TYPE_OWNER)
            }
        }
        view!!.findViewById<TextView>(R.id.tvMemberInRoomTypeRenter).setOnClickListener {
            dismiss()
            mListener?.let {
                it.onSelectedType(MemberInRoomType.TYPE_RENTER)
            }
        }
        view!!.findViewById<TextView>(R.id.tvMemberInRoomTypeResident).setOnClickListener {
            dismiss()
            mListener?.let {
                it.onSelectedType(MemberInRoomType.TYPE_RESIDENT)
            }
        }
    }
}
