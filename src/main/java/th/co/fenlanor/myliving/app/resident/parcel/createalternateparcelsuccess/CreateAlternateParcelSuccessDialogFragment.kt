/*
 * Shows the result of an alternate-pickup request, using the parcelable
 * CreateAlternateParcelSuccessModel read from arguments. The screen holds the receiver's name, a
 * QR code built from the JSON of its modelForCreateQrCode, and two lists fed to their adapters.
 * Both buttons pass through a permission-check wrapper before takeScreenshot renders layoutMain to
 * a JPEG file. Saving then registers that file with the media scanner and opens it; sharing wraps
 * it in a FileProvider URI. The permission result is forwarded in onRequestPermissionsResult so
 * those wrappers can carry on.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.adapter.AlternateParcelQrCodeAdapter
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.adapter.AlternateParcelSelectedAdapter
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.utilities.getQRNoMargin
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

/**
 * Shows who may pick up the selected parcels, one QR code for the whole hand-over and one per
 * parcel. The screen can be saved or shared as an image (storage permission).
 */
class CreateAlternateParcelSuccessDialogFragment : BaseDialogFragment() {

    /**
     * Null when the fragment was created without newInstance; then only the close action and the
     * two buttons are wired.
     */
    private var mData: CreateAlternateParcelSuccessModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate from arguments, so the data comes back after the system recreates the
        // dialog.
        mData = arguments?.getParcelable(KEY_DATA)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.fragment_dialog_create_alternate_parcel_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyActionBar>(R.id.myActionBar)?.setNegativeListener(object : MyActionBar.OnNegativeListener {
            override fun onNegative() {
                dismiss()
            }
        })
        mData?.let { data ->
            view.findViewById<AppCompatTextView>(R.id.tvCreateAlternateParcelSuccessName).text = data.receivePersonName
            // This single code covers the whole hand-over; the per-parcel codes are the rows of
            // qrCodeList in the first list below.
            view.findViewById<AppCompatImageView>(R.id.ivCreateAlternateParcelSuccessQrCode)
                .getQRNoMargin(Gson().toJson(data.modelForCreateQrCode))
            view.findViewById<RecyclerView>(R.id.rvCreateAlternateParcelSuccessQrCode).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = AlternateParcelQrCodeAdapter().apply { submitList(data.qrCodeList) }
            }
            view.findViewById<RecyclerView>(R.id.rvCreateAlternateParcelSuccessParcel).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = AlternateParcelSelectedAdapter().apply { submitList(data.parcelList) }
            }
        }
        // The click goes through the WithPermissionCheck variant rather than straight to
        // callSaveImage, so storage access is checked first.
        view.findViewById<AppCompatButton>(R.id.btnCreateAlternateParcelSuccessSaveImage).setOnClickListener {
            callSaveImageWithPermissionCheck()
        }
        view.findViewById<AppCompatButton>(R.id.btnCreateAlternateParcelSuccessShare).setOnClickListener {
            callShareQrCodeWithPermissionCheck()
        }
    }

    /**
     * Draws layoutMain, without the button row, into a JPEG under Pictures/myliving.
     */
    private fun takeScreenshot(): File? {
        // The button row is hidden before drawing and shown again in finally, whether the write
        // succeeds, fails or returns early.
        val buttons = requireView().findViewById<LinearLayout>(R.id.layButton)
        buttons.gone()
        try {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myliving")
            // A missing folder that cannot be created gives null, which both callers treat as
            // nothing to do.
            if (!dir.exists() && !dir.mkdirs()) return null
            val main = requireView().findViewById<LinearLayout>(R.id.layoutMain)
            // The bitmap takes the layout's current size; a zero width or height makes
            // createBitmap throw IllegalArgumentException, which the catch turns into null.
            val bitmap = Bitmap.createBitmap(main.width, main.height, Bitmap.Config.ARGB_8888)
            main.draw(Canvas(bitmap))
            // The millisecond timestamp in the name means repeated saves create new files instead
            // of overwriting one.
            val file = File(dir, "qr_${System.currentTimeMillis()}.jpg")
            // use closes the stream even if compress throws; quality 100 is the highest JPEG
            // setting.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        } finally {
            buttons.visible()
        }
    }

    internal fun callSaveImage() {
        val file = takeScreenshot() ?: return
        // Registering the file with the media scanner makes it visible to galleries; the callback
        // receives its content URI, which is then opened in an image viewer.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/jpeg")) { _, uri ->
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"))
        }
    }

    internal fun callShareQrCode() {
        val file = takeScreenshot() ?: return
        val context = requireContext()
        // The authority, the package name plus ".base.generic", must match a FileProvider declared
        // for the app, otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".base.generic", file)
        val share = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .setType("image/jpeg")
        // The JPEG travels as EXTRA_STREAM and the chooser lets the user pick the receiving app.
        startActivity(Intent.createChooser(share, resources.getText(R.string.send_to)))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the request code and grant results to the two-argument overload that pairs with
        // the WithPermissionCheck calls.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        const val TAG = "CreateAlternateParcelSuccessDialogFragment"
        const val KEY_DATA = "data"

        /**
         * The only path that puts data into arguments; a bare constructor leaves mData null.
         */
        fun newInstance(data: CreateAlternateParcelSuccessModel) = CreateAlternateParcelSuccessDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_DATA, data) }
        }
    }
}
