package th.co.fenlanor.myliving.pojo.dao.problemlist

import com.google.gson.annotations.SerializedName

/**
 * Answer of listProblem: {success, listData[ProblemDetail]}.
 */
class ProblemList(
    @SerializedName("listData")
    val problemDetailList: List<ProblemDetail> = ArrayList()
)
