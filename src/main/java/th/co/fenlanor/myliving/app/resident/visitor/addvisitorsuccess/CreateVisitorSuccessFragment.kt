/*
 * Shows the result of creating a visitor. The model passed to newInstance is read in onCreate and,
 * once the view exists, bound into a QR code, the visitor's photo, name, type and visit time
 * range. The save and share buttons go through permission-check wrappers, which call callSaveImage
 * or callShareQrCode once storage permission is held. Both paths hide the button row and draw
 * layoutMain into a JPEG in a public Pictures album with takeScreenshot. They then show the
 * buttons again and either open the image through the media scanner or pass it to a share chooser
 * through FileProvider.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model.CreateVisitorSuccessModel
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.base.Contextor
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.DateFormat
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.getQRNoMargin
import th.co.fenlanor.myliving.utilities.toDateTime
import th.co.fenlanor.myliving.utilities.visible

/**
 *  A simple [Fragment] subclass.
 */
class CreateVisitorSuccessFragment : BaseDialogFragment() {

    companion object {
        const val KEY_DATA = "data"

        /**
         * The model travels in the fragment arguments as a Parcelable rather than a field, so it
         * is still there when the system recreates the fragment; onCreate reads it back under the
         * same KEY_DATA.
         */
        fun newInstance(data: CreateVisitorSuccessModel): CreateVisitorSuccessFragment {
            val fragment = CreateVisitorSuccessFragment()
            val args = Bundle()
            args.putParcelable(KEY_DATA, data)
            fragment.arguments = args

            return fragment
        }
        var TAG: String = CreateVisitorSuccessFragment::class.java.simpleName
    }


    /**
     * Null when the arguments lack KEY_DATA; initInstances then skips all data binding and the
     * views keep their layout defaults.
     */
    private var mData: CreateVisitorSuccessModel? = null
    /**
     * Collects the subscriptions created by callSaveImage and callShareQrCode.
     */
    val compositeDisposable = CompositeDisposable()


    /**
     *  [BaseDialogFragment] base override method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mData = this.arguments?.getParcelable(KEY_DATA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_juristic_create_visitor_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because initInstances looks up every widget
        // through requireView, which throws until the view has been returned.
        this.initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // Init 'View' instance(s) with rootView.findViewById here
        requireView().findViewById<MyActionBar>(R.id.myActionBar)
            .setActivity(activity)

        // Everything in this block depends on the parcelled model, so a missing model leaves the
        // QR code, texts and image unset.
        this.mData?.let {
            // Generate QrCode
            val qrData =
                "{\"projectId\":\"${AppSession.getInstance().currentJuristicModel.id}\",\"visitorId\":\"${it.id}\" }"

            // Generate dataTime visitor
            val startDate = if (it.startDate != null) toDateTime(it.startDate!!) else null
            // A null start or end stays null and is passed to DateFormat.format as is.
            val endDate = if (it.endDate != null) toDateTime(it.endDate!!) else null
            L.e("startDate : $startDate -> $endDate")

            // Same-day visits use the shorter format, with one date and two times, for example one
            // date with 09:00 and 17:00. Visits whose day strings differ get a full date and time
            // for each end. Days are compared as "dd MMM yy" strings, so the times play no part in
            // the choice.
            val time: String?
            if (DateFormat.format("dd MMM yy", startDate) ==
                DateFormat.format("dd MMM yy", endDate)
            ) {
                time = String.format(
                    resources.getString(R.string.string_format_at_date_time),
                    DateFormat.format("dd MMM yy", startDate),
                    DateFormat.format("HH:mm", startDate),
                    DateFormat.format("HH:mm", endDate)
                )

            } else {
                time = String.format(
                    resources.getString(R.string.string_format_at_date_time_between_date_time),
                    DateFormat.format("dd MMM yy", startDate),
                    DateFormat.format("HH:mm", startDate),
                    DateFormat.format("dd MMM yy", endDate),
                    DateFormat.format("HH:mm", endDate)
                )

            }

            // The QR payload built above (project id from the current juristic model plus the
            // visitor id) is what the image view renders.
            requireView().findViewById<AppCompatImageView>(R.id.ivQrCode)
                .getQRNoMargin(qrData)
            requireView().findViewById<AppCompatTextView>(R.id.tvParcelId)
                .text = it.id
            requireView().findViewById<CircleImageView>(R.id.ivCreateVisitorSuccess)
                .setImage(it.imageUrl)
            requireView().findViewById<AppCompatTextView>(R.id.tvCreateVisitorSuccessName)
                .text = it.name
            requireView().findViewById<AppCompatTextView>(R.id.tvCreateVisitorSuccessType)
                .text = it.typeTitle
            requireView().findViewById<AppCompatTextView>(R.id.tvCreateVisitorSuccessTime)
                .text = time
        }

        // Both buttons go through the generated permission wrappers, so the save or share code
        // runs only once the storage permissions are granted.
        requireView().findViewById<AppCompatButton>(R.id.btnCreateVisitorSuccessSaveImage)
            .setOnClickListener {
                this@CreateVisitorSuccessFragment.callSaveImageWithPermissionCheck()
            }
        requireView().findViewById<AppCompatButton>(R.id.btnCreateVisitorSuccessShare)
            .setOnClickListener {
                this@CreateVisitorSuccessFragment.callShareQrCodeWithPermissionCheck()
            }
    }

    /**
     * On a load failure Glide shows icon_avatar instead of leaving the image empty.
     */
    fun ImageView.setImage(url: String) {
        Glide.with(this.context)
            .load(url)
            .apply(RequestOptions()
                .error(R.drawable.icon_avatar))
            .into(this)
    }

    /*
        Function Save QR Code Image from Screen
     */
    fun getPublicAlbumStorageDir(albumName: String): File {
        // Get the directory for the user's public pictures directory.
        val file = File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), albumName)
        // The returned File is used whether or not mkdirs succeeded; takeScreenshot checks that
        // the directory exists before it writes.
        if (!file.mkdirs()) {
            Log.e("getPublicAlbumStorageDir", "Directory not created")
        }
        return file
    }

    /**
     * Returns null when the fragment has no activity, when the album directory cannot be made, or
     * when anything thrown while drawing or writing is caught below. The callers use null to put
     * the buttons back without going further.
     */
    private fun takeScreenshot(): File? {
        if (activity != null) {
            val now = Date()
            android.text.format.DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)

            try {
                val albumName = "myliving"
                val fileDir = getPublicAlbumStorageDir(albumName)
                // Second attempt, with mkdir, for when getPublicAlbumStorageDir could not create
                // the directory.
                val fileDirResult: Boolean = if (!fileDir.exists()) fileDir.mkdir() else true

                if (fileDirResult) {
                    // The file name comes from Date.toString, so each save writes a new file
                    // rather than overwriting the last.
                    val mPath: String = fileDir.path + "/qr_" + now + ".jpg"

                    val v1 = requireView().findViewById<LinearLayout>(R.id.layoutMain)
                    // Uses the measured size, so the view must already have been measured; a zero
                    // width or height makes createBitmap throw, which is caught below and gives
                    // null.
                    val bitmap = Bitmap.createBitmap(v1.measuredWidth,
                        v1.measuredHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Lays the view out at the origin so that it draws into the bitmap from its
                    // top-left corner.
                    v1.layout(0, 0, v1.measuredWidth, v1.measuredHeight)
                    v1.draw(canvas)
                    val imageFile = File(mPath)
                    val outputStream = FileOutputStream(imageFile)
                    val quality = 100
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                    outputStream.flush()
                    outputStream.close()

                    return imageFile
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
        return null
    }

    /**
     * Returns at once when the path is not a regular file.
     */
    private fun openScreenshot(imageFile: File) {
        if (!imageFile.isFile) return

        // Scanning first adds the JPEG to the media store, and the callback supplies the content
        // Uri that the viewer intent opens.
        MediaScannerConnection.scanFile(context, arrayOf(imageFile.path), arrayOf("image/jpeg")) { _, uri ->
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*")
            this@CreateVisitorSuccessFragment.startActivity(intent)
        }
    }

    /*
        Function Share QR Code Image from Screen
    */
    fun shareQrCode(imageFile: File) {
        val context = Contextor.getInstance().context

        // getUriForFile throws unless a FileProvider with this authority (package name plus
        // ".base.generic") is declared and its paths cover the Pictures album.
        val uri = FileProvider.getUriForFile(
            context,
            Contextor.getInstance().context.applicationContext.packageName + ".base.generic",
            imageFile)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/jpeg"

        // A chooser lets the user pick the target app each time instead of a stored default.
        startActivity(Intent.createChooser(share, resources.getText(R.string.send_to)))
    }

    internal fun callSaveImage() {
        // The button row is hidden so it is left out of the captured image. It is shown again
        // afterwards, also when no file could be written, so the user can try again.
        requireView().findViewById<LinearLayout>(R.id.layButton).gone()

        // takeScreenshot runs on the calling thread, before the chain is built. The io scheduler
        // only carries the result, which is why the view access happens on the main thread.
        val screenshot = takeScreenshot()
        if (screenshot == null) {
            requireView().findViewById<LinearLayout>(R.id.layButton).visible()
            return
        }
        val disposable = Observable.just(screenshot)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<LinearLayout>(R.id.layButton).visible()

                // open the saved screenshot
                openScreenshot(it)
            }
        this.compositeDisposable.add(disposable)
    }

    /**
     * Same flow as callSaveImage, except that the written file goes to shareQrCode instead of
     * being opened.
     */
    internal fun callShareQrCode() {
        requireView().findViewById<LinearLayout>(R.id.layButton).gone()

        val screenshot = takeScreenshot()
        if (screenshot == null) {
            requireView().findViewById<LinearLayout>(R.id.layButton).visible()
            return
        }
        val disposable = Observable.just(screenshot)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<LinearLayout>(R.id.layButton).visible()

                shareQrCode(it)
            }
        this.compositeDisposable.add(disposable)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the extension in the dispatcher file, which re-runs
        // the save or share action for the matching request code.
        this@CreateVisitorSuccessFragment.onRequestPermissionsResult(requestCode, grantResults)
    }


}
