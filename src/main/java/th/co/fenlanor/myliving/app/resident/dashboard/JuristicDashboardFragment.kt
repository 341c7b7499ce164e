/*
 * Shows the juristic dashboard screen by inflating its layout. It gets JuristicDashboardViewModel
 * and ResidentViewModel scoped to the host activity, so other fragments of the same activity share
 * those instances.
 */
package th.co.fenlanor.myliving.app.resident.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel
import th.co.fenlanor.myliving.base.BaseFragment

class JuristicDashboardFragment : BaseFragment() {

    /**
     * Lazy, so the activity is looked up only on first access. That access must come after the
     * fragment is attached, because activity!! throws otherwise.
     */
    val mViewModel: JuristicDashboardViewModel by lazy {
        ViewModelProviders.of(activity!!).get(JuristicDashboardViewModel::class.java)
    }

    /**
     * Same activity scope as mViewModel, so this shares the resident screen's ViewModel instance.
     */
    val mResidentViewModel: ResidentViewModel by lazy {
        ViewModelProviders.of(activity!!).get(ResidentViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): JuristicDashboardFragment {
            // The fragment is given an empty arguments bundle, so it reads no construction
            // parameters.
            return JuristicDashboardFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_juristic_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
