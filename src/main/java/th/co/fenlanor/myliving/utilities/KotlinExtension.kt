/*
 * Top-level helpers for toggling a view's interaction and visibility, animating its height and
 * rotation, formatting prices and dates, parsing date strings, drawing QR codes and reading a
 * Uri's file name. They share no state, and each date helper builds its own formatter per call.
 * The plain functions at the end take the receiver as an argument and delegate to the extension
 * forms.
 */
package th.co.fenlanor.myliving.utilities

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.glxn.qrgen.android.QRCode

/**
 * Clears all three flags together so the view ignores taps and focus; enableView sets all three
 * back to true.
 */
fun View.disableView() {
    isEnabled = false
    isFocusable = false
    isClickable = false
}

fun View.enableView() {
    isEnabled = true
    isFocusable = true
    isClickable = true
}

/**
 * Builds an android.resource URI from this resource id and the app's package name.
 */
fun Int.getUrl(context: Context): String {
    return "android.resource://${context.packageName}/$this"
}

/**
 * Scales dp by the display density, so 16f at density 2 gives 32f.
 */
fun Float.toPx(context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
}

/**
 * The parent must be a View, or the cast throws. Measuring at its exact width with a free height
 * gives the natural height the view grows to.
 */
fun View.expands() {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // The duration set below is this height in dp, so 300 px at density 2 runs for 150 ms.
    val targetHeight = measuredHeight

    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The last frame restores WRAP_CONTENT so later content changes still resize the view;
            // earlier frames use a fraction of the target height.
            layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

    }

    // Expansion speed of 1dp/ms
    animation.duration = (targetHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(animation)
}

fun View.collapse() {
    // Shrinks from the last measured height. The final frame sets GONE rather than zero height,
    // which leaves the last interpolated height in place; expands later resets it to 1.
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

    }

    // Collapse speed of 1dp/ms
    animation.duration = (initialHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(animation)
}

//<editor-fold desc="Rotate View">
fun View.rotateDown() {
    // Turns the view half a turn about its centre over 300 ms. fillAfter holds it at 180 degrees
    // after the end, which is where rotateUp starts.
    val rotateAnimation =
        RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    rotateAnimation.duration = 300
    rotateAnimation.interpolator = LinearInterpolator()
    rotateAnimation.fillAfter = true
    rotateAnimation.isFillEnabled = true
    startAnimation(rotateAnimation)
}

fun View.rotateUp() {
    val rotateAnimation =
        RotateAnimation(
            180f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    rotateAnimation.duration = 300
    rotateAnimation.interpolator = LinearInterpolator()
    rotateAnimation.fillAfter = true
    rotateAnimation.isFillEnabled = true
    startAnimation(rotateAnimation)
}
//</editor-fold>

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun String?.hideIfNull(layout: View?,textview: TextView?) {
    // An empty string hides the layout too, and a hidden layout's text view keeps its old text.
    if (this.isNullOrEmpty()) layout.gone()
    else {
        textview?.text = this
        layout.visible()
    }
}

fun String?.checkUrl(): String? {
    return if (!this.isNullOrEmpty() && this != null && !this.startsWith("http")) "https:${this}"
    else this ?: ""
}

fun Double?.toPriceFormat(): String {
    if (this == null) return "0.00"

    // Double.toString gives 1500.0 a scale of 1, so whole numbers also get two decimals, as in
    // 1,500.00 in an English locale. From 1e7 upward the string is in E notation, so 12345678.0
    // has scale 0 and prints as 12,345,678.
    val nf = DecimalFormat("#,###.#")

    // Values with a fractional part always show two decimals
    if (BigDecimal.valueOf(this).scale() >= 1) {
        nf.minimumFractionDigits = 2
        nf.maximumFractionDigits = 2
    }

    return nf.format(this)
}

fun String.toDate(formatString: String = "yyyy-MM-dd") : Date?{
    var date : Date? = null
    // Any exception from DateFormat.format is swallowed and null is returned; toDateTime behaves
    // the same way.
    try { date = DateFormat.format(formatString, this) }catch (e : Exception){}
    return date
}

fun String.toDateTime(formatString: String = "yyyy-MM-dd HH:mm:ss") : Date?{
    var date : Date? = null
    try { date = DateFormat.format(formatString, this) }catch (e : Exception){}
    return date
}

fun toStringDate(format : String,date : Long) : String{
    val dfTH = SimpleDateFormat(format)
   return dfTH.format(Date(date))
}

fun toStringDate(format : String,date : Date) : String{
    val dfTH = SimpleDateFormat(format)
    // If formatting throws, the current time is formatted instead.
    return try { dfTH.format(date) }catch (e : Exception) { dfTH.format(Date()) }
}

fun Date.toDateString(format: String = "dd/MM/yy",language : String = "th") : String{
    val sdf = when (language){
        "th" -> {
            SimpleDateFormat(format, Locale("th", "TH"))
        }
        else -> SimpleDateFormat(format, Locale.ENGLISH)
    }
    return sdf.format(this)
}

fun ImageView.getQR(trackCode: String) {
    this.setImageBitmap(QRCode.from(trackCode).bitmap())
}

fun ImageView.getQRNoMargin(trackCode: String) {

    this.setImageBitmap(ImageUtil.getInstance().textToImageNoMargin(trackCode, 800, 800))
}

fun Uri.getFileName(context: Context): String {
    var result: String? = null
    // Only content URIs are queried, taking the display name from the first row; the cursor is
    // closed even if reading throws.
    if (scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
        val cursor = context.contentResolver.query(this, null, null, null, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }
    }
    // Fall back to the last segment of the path
    if (result == null) {
        // A URI without a path throws here through !!; a path ending in /docs/report.pdf yields
        // report.pdf.
        result = path!!
        val cut = result.lastIndexOf('/')
        if (cut != -1) {
            result = result.substring(cut + 1)
        }
    }
    return result
}

fun String?.htmlToString(): String{
    return Html.fromHtml(this).toString()
}

// Forms called with the view, value or text as an argument instead of a receiver.
@JvmName("visibleView")
fun visible(view: View?) = view.visible()

/**
 * JvmName avoids a clash, since View?.gone() compiles to a static gone(View) with the same JVM
 * signature as this wrapper. The other renamed wrappers work the same way.
 */
@JvmName("goneView")
fun gone(view: View?) = view.gone()

@JvmName("toPxOf")
fun toPx(dp: Float, context: Context): Float = dp.toPx(context)

@JvmName("htmlToStringOf")
fun htmlToString(html: String?): String = html.htmlToString()

/**
 * Needs no JvmName, because the extension compiles to toDateTime(String, String) through its
 * format parameter. This form always uses the default date-time pattern.
 */
fun toDateTime(date: String): Date? = date.toDateTime()

@JvmName("getQRNoMarginOf")
fun getQRNoMargin(imageView: ImageView, trackCode: String) = imageView.getQRNoMargin(trackCode)
