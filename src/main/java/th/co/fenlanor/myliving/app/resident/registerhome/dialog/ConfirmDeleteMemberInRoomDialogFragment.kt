/*
 * Asks the user to confirm removing a person from a room and shows who will be removed: avatar, a
 * type-and-room line and the name. It extends DialogFragment directly. newInstance stores the
 * JuristicRegisterHomePersonModel in arguments and optionally sets the listener, onCreate reads
 * the model and sets a frameless style, onCreateView clears the window background, and
 * initInstances wires the buttons and binds the person. Accept and deny dismiss before calling the
 * listener; a background tap only dismisses.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.JvmStatic
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel

class ConfirmDeleteMemberInRoomDialogFragment : DialogFragment() {

    private var mData : JuristicRegisterHomePersonModel ?= null
    /**
     * The listener is not saved with the arguments, so after recreation it is null until
     * reassigned and the buttons only dismiss.
     */
    var mListener: ConfirmDeleteMemberInRoomDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mData = getParcelable(KEY_DATA)
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // dialog exists here when the fragment is shown as a dialog, because DialogFragment builds
        // it before onCreateView.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_confirm_delete_member_in_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState : Bundle?){
        requireView().findViewById<ConstraintLayout>(R.id.layoutBackgroundDialog).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnAccept).setOnClickListener {
            dismiss()
            if (mListener != null) {
                // mData!! holds on the newInstance path, because data is a required parameter
                // there.
                mListener!!.onAccept(mData!!)
            }
        }
        requireView().findViewById<Button>(R.id.btnDeny).setOnClickListener {
            dismiss()
            if (mListener != null) {
                mListener!!.onDeny()
            }
        }
        // Binding runs only when both the model and a context are present; otherwise the views
        // keep their layout defaults, while the buttons stay wired.
        mData?.apply {
            // Inside this block, this is the Context, so Glide.with, getString and getTypeTitle
            // use it. imageUrl, personType, roomId and title resolve on mData from the outer
            // apply.
            context?.apply {
                Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions().error(R.drawable.icon_avatar))
                    .into(requireView().findViewById<CircleImageView>(R.id.ivMemberInRoom))

                // The format string receives the type title first and roomId second, so its
                // placeholders must follow that order.
                requireView().findViewById<TextView>(R.id.tvMemberInRoomType).text =
                    String.format(getString(R.string.string_format_person_type_room_id), MemberInRoomType.getTypeTitle(personType, this), roomId)

                requireView().findViewById<TextView>(R.id.tvMemberInRoomName).text =
                    title
            }
        }
    }

    interface ConfirmDeleteMemberInRoomDialogListener {
        fun onAccept(item: JuristicRegisterHomePersonModel)
        fun onDeny()
    }

    companion object {

        @JvmStatic
        fun newInstance(data : JuristicRegisterHomePersonModel,listener: ConfirmDeleteMemberInRoomDialogListener? = null): ConfirmDeleteMemberInRoomDialogFragment {
            val fragment =
                ConfirmDeleteMemberInRoomDialogFragment()
            if (listener != null){
                fragment.mListener = listener
            }
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_DATA = "data"
        var TAG = ConfirmDeleteMemberInRoomDialogFragment::class.java.simpleName
    }
}
