/*
 * Holds a name, a type, an optional phone number and an image given as a Uri or a URL string.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel.model

import android.net.Uri

class CreateAlternatePersonParcelRequestModel(
    val name: String,
    val type: String,
    val tel: String? = "",
    var imageUri: Uri? = null,
    var imageUrl: String? = ""
) {
}
