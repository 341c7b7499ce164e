/*
 * Shows a fixed success layout whose only action is a close button that finishes the host
 * activity. onCreateView inflates the layout, and onViewCreated then calls initInstances to wire
 * the button. This order is needed because the fragment's view is null until onCreateView has
 * returned.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseFragment

class CreateComplaintSuccessFragment : BaseFragment() {

    companion object {
        /**
         * Attaches an empty arguments Bundle, and no code here reads any arguments.
         */
        fun newInstance(): CreateComplaintSuccessFragment {
            val fragment = CreateComplaintSuccessFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_juristic_create_complaint_success, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // view!! holds only because this runs from onViewCreated; calling it before the view
        // exists would throw.
        val btnClose = view!!.findViewById<AppCompatButton>(R.id.btnClose)
        btnClose.setOnClickListener {
            // activity is null once the fragment is detached, and then the click does nothing.
            activity?.finish()
        }
    }
}
