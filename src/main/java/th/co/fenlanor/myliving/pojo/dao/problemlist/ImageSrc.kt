/*
 * Holds one image source string decoded from the JSON key "imageSrc", defaulting to empty text.
 */
package th.co.fenlanor.myliving.pojo.dao.problemlist

import com.google.gson.annotations.SerializedName

class ImageSrc {
    @SerializedName("imageSrc")
    var imageSrc: String? = ""
}
