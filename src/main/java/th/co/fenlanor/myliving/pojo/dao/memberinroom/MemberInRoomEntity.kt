/*
 * Describes one room a user is linked to: its plan, building, floor and room ids, a string telling
 * whether the user is an owner, and the people and documents attached. The owner, renter, resident
 * and document lists come from JSON arrays under keys that differ from the property names, and
 * each may be null.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

import com.google.gson.annotations.SerializedName

class MemberInRoomEntity(@SerializedName("success") var success: Boolean? = false,
                         @SerializedName("planId") val planId: String,
                         @SerializedName("planName") val planName: String,
                         @SerializedName("budId") val budId: String,
                         @SerializedName("budName") val budName: String,
                         @SerializedName("floorId") val floorId: String,
                         @SerializedName("roomId") val roomId: String,
                         @SerializedName("userIsOwner") val userIsOwner: String,
                         @SerializedName("listOwner") val ownerList: List<OwnerEntity>? = null,
                         @SerializedName("listRenter") val renterList: List<RenterEntity>? = null,
                         @SerializedName("listResident") val residentList: List<ResidentEntity>? = null,
                         @SerializedName("listDoc") val documentList: List<HomeDocumentEntity>? = null
)
