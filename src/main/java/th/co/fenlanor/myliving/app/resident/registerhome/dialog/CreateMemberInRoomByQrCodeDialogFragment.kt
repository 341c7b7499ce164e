/*
 * Shows a frameless dialog with a QR code that encodes, as JSON, the current juristic project and
 * the member type passed to newInstance. The type travels in the fragment arguments and is read in
 * onViewCreated. Only after that does initInstances build a ProjectData, wrap it in a
 * QrCodeCreateMemberInRoomModel, serialise it with Gson and hand the text to getQRNoMargin on the
 * square image view. The close icon is the only control, and it reports nothing back.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.components.ui.SquareImageView
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.getQRNoMargin

class CreateMemberInRoomByQrCodeDialogFragment : BaseDialogFragment() {

    /**
     * Member type written into the payload. It stays 0 until onViewCreated reads it from the
     * arguments.
     */
    var mPersonType: Int = 0
    companion object {
        const val KEY_DATA = "data"
        const val KEY_PERSON_TYPE = "person_type"
        @JvmField
        var TAG: String = CreateMemberInRoomByQrCodeDialogFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(personType: Int) = CreateMemberInRoomByQrCodeDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_PERSON_TYPE, personType)
            }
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
            R.layout.fragment_dialog_juristic_create_member_in_room_by_qrcode,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 for a missing key, and the elvis gives 0 when there are no arguments, so
        // either case puts member_type 0 in the payload.
        mPersonType = arguments?.getInt(KEY_PERSON_TYPE) ?: 0

        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        view!!.findViewById<ImageView>(R.id.ivDialogCreateMemberClose).setOnClickListener { dismiss() }

        val projectModel = AppSession.getInstance().currentJuristicModel

        val gson = Gson()

        // userImage keeps its empty default, and a null title or userId becomes an empty string.
        // userTelephone is null, and Gson skips null fields by default, so project_data has no
        // userTelephone key.
        val data = ProjectData(
            projectModel.id,
            userProjectName = projectModel.title ?: "",
            toUserId = projectModel.userId ?: "",
            userTelephone = null
        )

        // For person type 4, the JSON holds DBL_QR_TYPE set to PMP_RE, project_data with the
        // fields above, and member_type set to 4.
        val jsonText = gson.toJson(
            QrCodeCreateMemberInRoomModel(
                type = "PMP_RE",
                projectData = data,
                memberType = mPersonType
            )
        )

        view!!.findViewById<SquareImageView>(R.id.ivMemberInRoom).getQRNoMargin(jsonText)
    }

    fun ImageView.setImage(url: String) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .error(R.drawable.icon_avatar)
            )
            .into(this)
    }
}
