/*
 * Asks the user to confirm deleting one room document, shown as a frameless dialog over a
 * transparent window. newInstance puts the JuristicRegisterHomeDocumentModel into arguments and
 * optionally sets mListener; onCreate reads the model back, and initInstances wires the buttons.
 * Accept and deny both dismiss first and then report to the listener, passing the model on accept.
 * Tapping the background dismisses with no callback.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.base.BaseDialogFragment

class ConfirmDeleteDocumentInRoomDialogFragment : BaseDialogFragment() {

    private var mData : JuristicRegisterHomeDocumentModel ?= null
    /**
     * The listener lives only in this field, not in arguments, so an instance the system recreates
     * has none until a caller sets it again. With no listener, the buttons just dismiss.
     */
    var mListener: ConfirmDeleteDocumentInRoomDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            mData = getParcelable(KEY_DATA)
        }
        // STYLE_NO_FRAME drops the dialog decoration, so the inflated layout alone draws the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so only the layout shows. dialog is non-null
        // here when the fragment is shown as a dialog, because DialogFragment creates it before
        // onCreateView.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_confirm_delete_document, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState : Bundle?){
        // Tapping outside the content dismisses without telling the listener, so callers cannot
        // tell it apart from never answering.
        requireView().findViewById<ConstraintLayout>(R.id.layoutBackgroundDialog).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnAccept).setOnClickListener {
            dismiss()
            if (mListener != null) {
                // mData!! holds on the newInstance path, because data is a required parameter
                // there and always goes into arguments.
                mListener!!.onAccept(mData!!)
            }
        }
        requireView().findViewById<Button>(R.id.btnDeny).setOnClickListener {
            dismiss()
            if (mListener != null) {
                mListener!!.onDeny()
            }
        }
    }

    interface ConfirmDeleteDocumentInRoomDialogListener {
        fun onAccept(item: JuristicRegisterHomeDocumentModel)
        fun onDeny()
    }

    companion object {

        @JvmStatic
        fun newInstance(data : JuristicRegisterHomeDocumentModel,listener: ConfirmDeleteDocumentInRoomDialogListener? = null): ConfirmDeleteDocumentInRoomDialogFragment {
            val fragment =
                ConfirmDeleteDocumentInRoomDialogFragment()
            // A null listener leaves mListener untouched, so one assigned directly later still
            // works.
            if (listener != null){
                fragment.mListener = listener
            }
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_DATA = "data"
        var TAG = ConfirmDeleteDocumentInRoomDialogFragment::class.java.simpleName
    }
}
