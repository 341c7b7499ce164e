/*
 * Holds the choices for the building-room and member-type spinners.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor.model

import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent

/**
 * Both lists default to empty.
 */
class CreateVisitorSpinnerDataModel(
        var buildingRoomList: List<SpinnerContent> = ArrayList(),
        var memberTypeList: List<SpinnerContent> = ArrayList()
)
