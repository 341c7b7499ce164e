/*
 * Bundles the four lists for the room, sex, marital status and member type spinners into one
 * result, each defaulting to an empty list.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model

import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent

class CreateMemberInRoomSpinnerDataModel(
        val roomList: List<SpinnerContent> = mutableListOf(),
        val sexList: List<SpinnerContent> = mutableListOf(),
        val maritialStatusList: List<SpinnerContent> = mutableListOf(),
        val memberTypeList : List<SpinnerContent> = mutableListOf()
)
