/*
 * Shows a frameless dialog with a parcel owner's photo, a QR code built from the current project
 * id and the parcel id, the receipt code, the owner name and the tracking code. Callers build it
 * through newInstance, which packs the four strings into the arguments bundle. onCreate reads them
 * back into fields, and initInstances fills the views once onViewCreated runs. A button opens
 * SelectPersonParcelDialogFragment as a child dialog whose listener can close this one, and the
 * action bar's negative action dismisses it.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.ImageUtil
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.getQRNoMargin

class ReceiveParcelByQrCodeDialogFragment : BaseDialogFragment() {

    /**
     * Set only by newInstance when a non-null listener is given; it is not in the arguments
     * bundle, so a fragment recreated by the system starts with it null.
     */
    var mListener : ReceiveParcelByQrCodeDialogListener? = null

    /**
     * Starts as an empty string; onCreate overwrites it with the bundle value, and
     * Bundle.getString returns null when the key is absent.
     */
    private var mParcelId: String? = ""
    private var mTrackingCode: String? = ""
    private var mImageUrl: String? = ""
    private var mOwnName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            mParcelId = args.getString(KEY_PARCEL_ID)
            mTrackingCode = args.getString(KEY_TRACKING_CODE)
            mImageUrl = args.getString(KEY_IMAGE_URL)
            mOwnName = args.getString(KEY_OWN_NAME)
        }
        // The style is set here, before the dialog is created, so the frameless light theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show; the !! calls throw if
        // the fragment is not shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(
            R.layout.fragment_dialog_receive_parcel_by_qrcode,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    /**
     * Every lookup goes through requireView, so this must run after onCreateView has returned a
     * view.
     */
    private fun initInstances(savedInstanceState: Bundle?) {
        // Load image to image view.
        context?.let { context ->
            Glide.with(context)
                .load(mImageUrl)
                .apply(RequestOptions().error(R.drawable.image_placeholder_parcel))
                .into(requireView().findViewById<CircleImageView>(R.id.ivUserProfile))
        }

        // Clip to outline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The rounded rect reaches curveRadius past the view's bottom, so only the top corners
            // are rounded: for a view 200 tall, the rect spans 0 to 248 and its bottom corners
            // fall outside.
            val curveRadius = 48F
            requireView().findViewById<CircleImageView>(R.id.ivUserProfile).outlineProvider = (object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0, 0, view!!.width, (view.height + curveRadius).toInt(),
                        curveRadius
                    )
                }
            })

            requireView().findViewById<CircleImageView>(R.id.ivUserProfile).clipToOutline = true
        }

        // Draw qr code
        val project = AppSession.getInstance().currentJuristicModel
        // For project id P1 and parcel id X9 this gives {"projectId":"P1",    "parcelId":"X9" }; a
        // null parcel id is written as null by string templating.
        val qrText = "{\"projectId\":\"${project.id}\",    \"parcelId\":\"$mParcelId\" }"

        L.e(qrText)
        requireView().findViewById<AppCompatImageView>(R.id.ivQrCode).getQRNoMargin(qrText)

        // Set parcel id text.
        requireView().findViewById<AppCompatTextView>(R.id.tvParcelId).text = String.format(
            getString(R.string.string_format_parcel_receipt_code),
            mParcelId
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvOwnName).text = mOwnName
        // Set tracking code.
        requireView().findViewById<AppCompatTextView>(R.id.tvTrackingCode).text = mTrackingCode

        // Handle click to open select person parcel dialog.
        requireView().findViewById<AppCompatButton>(R.id.btnSubstituteParcel)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Only the tracking code is passed, with an empty string when it is null;
                    // showing on childFragmentManager makes the new dialog a child of this one.
                    val selectPersonDialog = SelectPersonParcelDialogFragment.newInstance(
                        mTrackingCode ?: "",
                        object : SelectPersonParcelDialogFragment.SelectPersonParcelDialogListener {
                            // Closing all from the child dismisses this dialog, which also removes
                            // the child.
                            override fun onCloseAll() {
                                dismiss()
                            }
                            override fun onBackClick() {
                                dialog!!.dismiss()
                            }
                        }
                    )
                    selectPersonDialog.show(
                        childFragmentManager,
                        SelectPersonParcelDialogFragment.TAG
                    )
                }
            })

        // The ?. skips the listener when the layout has no action bar with that id.
        requireView().findViewById<MyActionBar>(R.id.myActionBar)?.setNegativeListener(object : MyActionBar.OnNegativeListener{
            override fun onNegative() {
                dismiss()
            }
        })

    }

    /**
     * Callbacks a host can supply through newInstance, kept in mListener.
     */
    interface ReceiveParcelByQrCodeDialogListener {
        fun onBackClick(dialogFragment: DialogFragment)
        fun onCloseAllDialog()
    }

    /**
     * Loads a URL into the receiver with Glide, showing the QR icon drawable if loading fails.
     */
    fun ImageView.setImage(url: String) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().error(R.drawable.ic_qrcode_blue))
            .into(this@setImage)
    }

    /**
     * Sets the receiver's bitmap to ImageUtil's 800 by 800 image of the given text.
     */
    private fun ImageView.getQR(trackCode: String) {
        this.setImageBitmap(ImageUtil.getInstance().textToImageNoMargin(trackCode,800,800))
    }

    companion object {
        var TAG = ReceiveParcelByQrCodeDialogFragment::class.java.simpleName
        const val KEY_PARCEL_ID = "parcel_id"
        const val KEY_TRACKING_CODE = "tracking_code"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_OWN_NAME = "own_name"

        /**
         * Putting the four strings in the arguments lets them survive fragment recreation, unlike
         * the listener.
         */
        fun newInstance(
            parcelId: String,
            code: String,
            imageUrl: String,
            ownName: String,
            listener: ReceiveParcelByQrCodeDialogListener? = null
        ) = ReceiveParcelByQrCodeDialogFragment().apply {
            if(listener != null) {
                mListener = listener
            }

            val bundle = Bundle().apply {
                putString(KEY_PARCEL_ID, parcelId)
                putString(KEY_TRACKING_CODE, code)
                putString(KEY_IMAGE_URL, imageUrl)
                putString(KEY_OWN_NAME, ownName)
            }
            arguments = bundle
        }
    }
}
