/*
 * Wraps the advertisements read from the JSON key listData; it stays null when that key is absent.
 */
package th.co.fenlanor.myliving.pojo.dao.advertising

import com.google.gson.annotations.SerializedName

class AdvertisingCollection (
    @SerializedName("listData") var data: List<Advertising>? = null
)
