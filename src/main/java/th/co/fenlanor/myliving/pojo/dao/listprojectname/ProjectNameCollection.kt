/*
 * Wraps the project list that Gson reads from the listData key.
 */
package th.co.fenlanor.myliving.pojo.dao.listprojectname

import com.google.gson.annotations.SerializedName

class ProjectNameCollection(@SerializedName("listData")val data:List<ProjectNameEntity>? = ArrayList())
