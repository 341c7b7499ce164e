/*
 * Confirmation dialog for deleting a visitor, built from a JuristicVisitorModel passed through
 * arguments. It shows the visitor's photo, name and type title, and each button dismisses before
 * calling the listener. Tapping the backdrop dismisses without calling it.
 */
package th.co.fenlanor.myliving.app.resident.visitor.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.VisitorType
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel

/**
 * Asks before deleting a visitor. The choice is reported through mListener after dismissal.
 */
class ConfirmDeleteVisitorDialogFragment : DialogFragment() {

    /**
     * Read from arguments in onCreate; when null the dialog shows no visitor and accept reports
     * nothing.
     */
    private var mData: JuristicVisitorModel? = null

    /**
     * Not kept in arguments; after recreation by the system the buttons only dismiss.
     */
    var mListener: ConfirmDeleteVisitorDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getParcelable(KEY_DATA)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background leaves layoutBackgroundDialog to define what is seen
        // around the card.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_confirm_delete_visitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A backdrop tap closes the dialog without calling onAccept or onDeny.
        view.findViewById<View>(R.id.layoutBackgroundDialog).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            dismiss()
            // onAccept receives the same model given to newInstance, so the caller knows which
            // visitor to delete.
            mData?.let { mListener?.onAccept(it) }
        }
        view.findViewById<Button>(R.id.btnDeny).setOnClickListener {
            dismiss()
            mListener?.onDeny()
        }
        mData?.let {
            // A failed or missing image falls back to icon_avatar.
            Glide.with(view)
                .load(it.imageUrl)
                .apply(RequestOptions().error(R.drawable.icon_avatar))
                .into(view.findViewById<CircleImageView>(R.id.ivVisitor))
            view.findViewById<TextView>(R.id.tvVisitorName).text = it.name
            // A type string that is not a number maps to 0, e.g. "abc" becomes getTypeTitle(0).
            view.findViewById<TextView>(R.id.tvVisitorType).text = VisitorType.getTypeTitle(it.type.toIntOrNull() ?: 0)
        }
    }

    interface ConfirmDeleteVisitorDialogListener {
        fun onAccept(item: JuristicVisitorModel)
        fun onDeny()
    }

    companion object {
        const val KEY_DATA = "data"
        var TAG: String = ConfirmDeleteVisitorDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(data: JuristicVisitorModel, listener: ConfirmDeleteVisitorDialogListener? = null) =
            ConfirmDeleteVisitorDialogFragment().apply {
                mListener = listener
                // The data travels in arguments and survives recreation; the listener does not.
                arguments = Bundle().apply { putParcelable(KEY_DATA, data) }
            }
    }
}
