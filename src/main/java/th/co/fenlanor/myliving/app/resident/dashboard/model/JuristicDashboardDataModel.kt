/*
 * Pairs juristic pager pages with news items, and both lists start empty by default.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.model

class JuristicDashboardDataModel (
        val juristicList: List<JuristicDashboardJuristicViewPagerModel> = arrayListOf(),
        val newsList: List<JuristicDashboardNewsModel> = arrayListOf()
)
