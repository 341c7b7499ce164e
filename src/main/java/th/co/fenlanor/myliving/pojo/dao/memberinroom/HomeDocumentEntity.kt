/*
 * Describes one room document by its id and file source; either may be null.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

import com.google.gson.annotations.SerializedName

class HomeDocumentEntity(@SerializedName("docId") val docId: String?,
                         @SerializedName("fileSrc") val fileSrc: String?)
