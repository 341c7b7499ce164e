/*
 * Holds one resident's record as decoded from JSON, each constructor property bound by
 * @SerializedName to the JSON key of the same name, so renaming a Kotlin property leaves the wire
 * format unchanged; every property is read-only and the class holds no logic.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor to call, Gson allocates the object and sets fields directly, so
 * a key absent from the JSON leaves its field null even where the type is a non-null String, such
 * as resId or resTelephone.
 */
class ResidentEntity constructor(@SerializedName("resId")
                                 val resId: String,
                                 @SerializedName("resName")
                                 val resName: String?,
                                 @SerializedName("resTelephone")
                                 val resTelephone: String,
                                 @SerializedName("resSex")
                                 val resSex: String?,
                                 @SerializedName("resSrc")
                                 val resSrc: String?,
                                 @SerializedName("resBirthDate")
                                 val resBirthDate: String?,
                                 @SerializedName("resEmail")
                                 val resEmail: String?,
                                 @SerializedName("resCarBrand")
                                 val resCarBrand: String,
                                 @SerializedName("resMaritalStatus")
                                 val resMaritalStatus: String,
                                 @SerializedName("resNationalityId")
                                 val resNationalityId: String?,
                                 @SerializedName("resLicencePlate")
                                 val resLicencePlate: String,
                                 @SerializedName("resRemark")
                                 val resRemark: String,
                                 @SerializedName("resButlerApp")
                                 val resButlerApp: String?,
                                 @SerializedName("resIndentify")
                                 val resIndentify: String?)
