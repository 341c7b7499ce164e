/*
 * Holds alternate persons; with no SerializedName, Gson-style mapping reads the key listData by
 * the property name.
 */
package th.co.fenlanor.myliving.pojo.dao.alternatepersonparcel

class AlternatePersonCollectionDao(
    val listData: List<AlternatePersonEntity>? = null
)
