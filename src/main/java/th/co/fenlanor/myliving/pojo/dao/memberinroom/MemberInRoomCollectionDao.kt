/*
 * Holds room entries, which Gson reads under the property's own name, listData.
 */
package th.co.fenlanor.myliving.pojo.dao.memberinroom

class MemberInRoomCollectionDao(val listData: List<MemberInRoomEntity>? = null)
