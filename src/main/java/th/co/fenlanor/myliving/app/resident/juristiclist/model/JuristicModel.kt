package th.co.fenlanor.myliving.app.resident.juristiclist.model

import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel

/**
 * The list screen's item model: the rows JuristicListFragment takes under its "data" argument.
 */
typealias JuristicModel = JuristicDashboardJuristicModel
