/*
 * Carries one complaint request. imageUri and problemSrc are var, so they can be set after
 * construction, and problemType defaults to "C".
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.model

import android.net.Uri

class CreateComplaintRequestModel(val buildId: String, val roomId: String, val problemTopic: String, val problemDesc: String, var imageUri: Uri? = null, var problemSrc: String = "", val problemType: String = "C")
