/*
 * Integer codes for three filter choices on the juristic list: all, juristic and news.
 */
package th.co.fenlanor.myliving.app.resident.juristiclist

object JuristicListFilterType {

	const val TYPE_ALL = 0
	const val TYPE_JURISTIC = 1
	const val TYPE_NEWS = 2
}
