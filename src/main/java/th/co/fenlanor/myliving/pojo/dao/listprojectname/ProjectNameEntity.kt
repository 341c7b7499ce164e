/*
 * Pairs a project id with its display name, which Gson reads from projectId and userProjectName.
 */
package th.co.fenlanor.myliving.pojo.dao.listprojectname

import com.google.gson.annotations.SerializedName

class ProjectNameEntity(@SerializedName("projectId") val projectId:String,
                        @SerializedName("userProjectName") val projectName:String)
