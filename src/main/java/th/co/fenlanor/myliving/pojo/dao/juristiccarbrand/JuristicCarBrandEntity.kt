/*
 * Car brand entry in which carBrandId maps to the non-null id and carBrandName to the nullable
 * name.
 */
package th.co.fenlanor.myliving.pojo.dao.juristiccarbrand

import com.google.gson.annotations.SerializedName

class JuristicCarBrandEntity(
    @SerializedName("carBrandId") val id: String,
    @SerializedName("carBrandName") val name: String? = ""
)
