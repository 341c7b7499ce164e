/*
 * Shows the confirmation screen after a juristic problem is created. Its only control is a close
 * button, which finishes the host activity instead of popping back to the form.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseFragment

class CreateProblemSuccessFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.fragment_juristic_create_problem_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance(): CreateProblemSuccessFragment {
            val fragment = CreateProblemSuccessFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // initInstances is called only from onViewCreated, so by this point view holds the layout
        // inflated in onCreateView.
        view!!.findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener {
            activity?.finish()
        }
    }
}
