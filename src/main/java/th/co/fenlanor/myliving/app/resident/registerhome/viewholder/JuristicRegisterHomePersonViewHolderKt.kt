/*
 * Draws a string as a QR code bitmap via QRGen into an image view; the person row holder calls it.
 */
@file:JvmName("JuristicRegisterHomePersonViewHolderKt")

package th.co.fenlanor.myliving.app.resident.registerhome.viewholder

import android.widget.ImageView

import net.glxn.qrgen.android.QRCode

@Suppress("CONFLICTING_OVERLOADS")
internal fun getQR(imageView: ImageView, trackCode: String) {
    val bitmap = QRCode.from(trackCode).bitmap()
    imageView.setImageBitmap(bitmap)
}
