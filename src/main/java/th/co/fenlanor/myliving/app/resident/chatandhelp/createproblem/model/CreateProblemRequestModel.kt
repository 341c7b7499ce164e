/*
 * Holds one new problem report: building, room, topic, description and object type, plus an
 * optional image URI, a changeable source, type "F" by default and optional image sources.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.model

import android.net.Uri

import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc

class CreateProblemRequestModel(
    val buildId: String,
    val roomId: String,
    val problemTopic: String,
    val problemDesc: String,
    var imageUri: Uri? = null,
    val problemObjectType: String,
    var problemSrc: String = "",
    val problemType: String = "F",
    val listImageProblem: List<ImageSrc>?
) {

}
