/*
 * Turns room records into spinner entries labelled "buildingName / roomId", each carrying its
 * RoomDetail as its object, in input order; an empty input gives an empty list.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.viewmodel

import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent

fun toRoomSpinnerContentModel(roomDetails: List<RoomDetail>) : MutableList<SpinnerContent>{
    val roomSpinnerContentModels : MutableList<SpinnerContent> = ArrayList()

    // Sized to the input, filled, and then copied into the returned list.
    val mRoomDetailHashMap = ArrayList<SpinnerContent>(roomDetails.size)
    for (room in roomDetails) {

        val item = SpinnerContent.Builder()
            .setText("${room.buildingName} / ${room.roomId}")
            .setObject(room)
            .create()

        mRoomDetailHashMap.add(item)
    }

    roomSpinnerContentModels.addAll(mRoomDetailHashMap)
    return roomSpinnerContentModels
}
