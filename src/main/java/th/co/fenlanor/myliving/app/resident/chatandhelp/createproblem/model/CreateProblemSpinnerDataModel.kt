/*
 * Holds the building and room choices for the problem form's spinners; both lists are empty by
 * default.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.model

import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent

class CreateProblemSpinnerDataModel(
    val buildingList: List<SpinnerContent> = arrayListOf(),
    val roomList: List<SpinnerContent> = arrayListOf()
)
