/*
 * Splits a flat list of page models into pager pages of showPerPage entries and builds one
 * fragment per page when the pager asks for it. getCount and getItem use the same slicing, so both
 * depend on the current data size and showPerPage. Each page fragment gets the flattened inner
 * data of its slice. Item clicks from that fragment are forwarded to mListener.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicViewPagerModel
import th.co.fenlanor.myliving.app.resident.dashboard.view.JuristicDashboardJuristicViewPagerFragment
import th.co.fenlanor.myliving.utilities.L
import kotlin.math.ceil

class JuristicDashboardJuristicViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val data: ArrayList<JuristicDashboardJuristicViewPagerModel>,
    listener: CallbackListener
) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Read by both getCount and getItem. Changing it alters the page count and the slice bounds
     * together.
     */
    var showPerPage = 3
    /**
     * Read when a click happens rather than when the fragment is built, so replacing or clearing
     * it affects fragments that already exist.
     */
    var mListener: CallbackListener? = listener

    override fun getItem(position: Int): Fragment {
        L.e("this big MyProblemViewPagerAdapter at $position")
        val data1 = ArrayList<JuristicDashboardJuristicViewPagerModel>()
        // Example: with 7 entries and showPerPage 3, page 2 starts at 6 and end is capped at 7, so
        // the last page holds one entry.
        var start = position * showPerPage
        val end = if (start + showPerPage > data.size) data.size else start + showPerPage
        while (start < end) {
            data1.add(data[start])
            start++
        }

        // The slice is flattened into the models' inner data lists. A page can therefore show more
        // or fewer items than showPerPage.
        return JuristicDashboardJuristicViewPagerFragment.newInstance(
            false, data1.flatMap { it.data },
            object :
                JuristicDashboardJuristicViewPagerFragment.CallbackListener {
                override fun onItemClick(item: JuristicDashboardJuristicModel) {
                    mListener?.onItemClick(item)
                }

                override fun onChatClick(item: JuristicDashboardJuristicModel) {
                }

            })
    }

    override fun getCount(): Int {
        // The division is floating-point division before ceil. Example: 7 / 3 = 2.33, so the result is 3
        // pages.
        val total = ceil(data.size.toDouble() / showPerPage).toInt()
        L.e("this big adepter is cont : $total")
        return total
    }

    interface CallbackListener {
        fun onItemClick(item: JuristicDashboardJuristicModel)
    }
}
