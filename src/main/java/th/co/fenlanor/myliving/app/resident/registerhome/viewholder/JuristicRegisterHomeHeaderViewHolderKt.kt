/*
 * Renders a string as a QR bitmap via QRGen into an image view; private, so callable only here.
 */
@file:JvmName("JuristicRegisterHomeHeaderViewHolderKt")

package th.co.fenlanor.myliving.app.resident.registerhome.viewholder

import android.widget.ImageView

import net.glxn.qrgen.android.QRCode

@Suppress("CONFLICTING_OVERLOADS")
private fun getQR(imageView: ImageView, trackCode: String) {
    val bitmap = QRCode.from(trackCode).bitmap()
    imageView.setImageBitmap(bitmap)
}
