/*
 * Holds a nullable list of visitor entries, which is null when no list was given.
 */
package th.co.fenlanor.myliving.pojo.dao.visitor

class VisitorCollectionDao(
    val listData: List<VisitorEntity>? = null
)
