/*
 * Asks a yes-or-no question about the room member in a frameless dialog with two option rows and a
 * close icon. The caller passes a listener to newInstance. Tapping an option dismisses the dialog
 * and then calls onHasApp or onHasNoApp. The close icon dismisses without any callback.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseDialogFragment

class SelectMemberInRoomHasButlerAppDialogFragment : BaseDialogFragment() {

    /**
     * The listener is held only on this instance and not in the arguments. After the framework
     * recreates the fragment it is null, so option taps only dismiss.
     */
    var mListener: SelectMemberInRoomTypeDialogListener? = null

    interface SelectMemberInRoomTypeDialogListener {
        fun onHasApp()

        fun onHasNoApp()
    }
    companion object {
        const val KEY_DATA = "data"
        @JvmField
        var TAG = SelectMemberInRoomHasButlerAppDialogFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(listener: SelectMemberInRoomTypeDialogListener? = null) =
            SelectMemberInRoomHasButlerAppDialogFragment().apply {
                // A null listener leaves mListener at its null default, which gives the same
                // result as not assigning it.
                listener?.let {
                    this.mListener = listener
                }
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(
            R.layout.fragment_dialog_select_member_in_room_has_bulter_app,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        view!!.findViewById<LinearLayout>(R.id.layMemberInRoomHasApp).setOnClickListener {
            // Dismissal is requested before the callback. A listener that opens the next step
            // therefore does so while this dialog is already being removed.
            dismiss()

            mListener?.let {
                it.onHasApp()
            }
        }

        view!!.findViewById<LinearLayout>(R.id.layMemberInRoomHasNoApp).setOnClickListener {
            dismiss()

            mListener?.let {
                it.onHasNoApp()
            }
        }

        // Closing calls neither callback, so the listener hears nothing when the user backs out.
        view!!.findViewById<ImageView>(R.id.ivDialogSelectMemberClose).setOnClickListener { dismiss() }
    }
}
