/*
 * Mutable slot record shared by the appointment, activity, announcement and room notification
 * lists; its no-arg constructor lets Gson fill it, so the field initializers act as defaults for
 * missing keys.
 */
package th.co.fenlanor.myliving.pojo.dao.listalleventbyusergroupbyroomid

import com.google.gson.annotations.SerializedName

class EventEntity {
    @SerializedName("slotId") var slotId: String? = ""
    @SerializedName("slotFlag") var slotFlag: String? = ""
    @SerializedName("slotTopic") var slotTopic: String? = ""
    @SerializedName("slotDesc") var slotDesc: String? = ""
    /**
     * Start and end are each split into separate date and time strings.
     */
    @SerializedName("startSlotDate") var startSlotDate: String? = ""
    @SerializedName("startSlotTime") var startSlotTime: String? = ""
    @SerializedName("endSlotDate") var endSlotDate: String? = ""
    @SerializedName("endSlotTime") var endSlotTime: String? = ""
    @SerializedName("slotLocation") var slotLocation: String? = ""
    @SerializedName("slotImage") var slotImage: String? = ""
    @SerializedName("toMemberId") var toMemberId: String? = ""
    @SerializedName("userProfileName") var userProfileName: String = ""
}
