/*
 * Shows a frameless hotline dialog whose actions depend on the current juristic model in
 * AppSession: a call button, a complaint-form button and a backdrop that closes the dialog. The
 * call button is visible only when the session's tel list has entries. Tapping it turns each
 * number into a HotlineModel. With several numbers it opens SelectHotlineDialogFragment, and with
 * one number it calls that number directly. A number picked in the list comes back through
 * onSelectHotline. Every call goes through makePhoneCall, which asks for confirmation before
 * opening the dialer.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.hotline

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import java.util.UUID

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view.JuristicCreateComplaintActivity
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.SelectHotlineDialogFragment
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.model.HotlineModel
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

class HotlineDialogFragment : DialogFragment(), SelectHotlineDialogFragment.OnFragmentInteractionListener {

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments; the !!
     * throws if this is first read while detached.
     */
    val mResidentViewModel: ResidentViewModel by lazy {
        ViewModelProviders.of(activity!!).get(ResidentViewModel::class.java)
    }

    private var listener: OnFragmentInteractionListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
        // No frame, together with the transparent window background set in onCreateView, leaves
        // the layout to draw all of the dialog's visuals.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_hotline, container, false)
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInstances(savedInstanceState)
    }

    fun initInstances(savedInstanceState: Bundle?) {
        val sessionManager = AppSession.getInstance()
        // Visibility is decided once, here. The click handler reads the session again, so a list
        // that is empty by tap time shows the toast instead of failing.
        if (sessionManager.currentJuristicModel?.telList?.any() == true) {
            requireView().findViewById<LinearLayout>(R.id.btnHotlineCall).visible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.btnHotlineCall).gone()
        }
        requireView().findViewById<LinearLayout>(R.id.btnHotlineCall).setOnClickListener {

            val sessionManager = AppSession.getInstance()
            // Each number gets a new random id on every tap, so two numbers become two
            // HotlineModels with different UUIDs.
            val listTel = sessionManager.currentJuristicModel?.telList?.map {
                HotlineModel(UUID.randomUUID().toString(), it)
            }
            if (listTel?.any() == true) {
                if (listTel.size > 1) {
                    // This dialog is the picker's listener, so the picker finds it again as its
                    // parent fragment after a recreation.
                    SelectHotlineDialogFragment.newInstance(listTel, this@HotlineDialogFragment)
                        .show(childFragmentManager, SelectHotlineDialogFragment.TAG)
                } else {
                    // Exactly one number skips the picker and goes straight to the confirmation.
                    makePhoneCall(listTel[0].tel)
                }
            } else {
                // Reached when the session has no juristic model, no tel list or an empty one.
                Toast.makeText(context, "ไม่มีเบอร์ติดต่อ", Toast.LENGTH_SHORT).show()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.btnHotlineForm).setOnClickListener {
            // Requires a current juristic model; the tap does nothing otherwise.
            val juristicModel = AppSession.getInstance().currentJuristicModel
                ?: return@setOnClickListener
            startActivity(Intent(activity, JuristicCreateComplaintActivity::class.java).apply {
                // The complaint screen receives the juristic model's id under the "project_id"
                // extra.
                putExtra("project_id", juristicModel.id)
            })
        }

        // Taps on the backdrop close the dialog. The two buttons have their own listeners, so taps
        // on them do not reach this one.
        requireView().findViewById<ConstraintLayout>(R.id.layoutHotline).setOnClickListener {
            dismiss()
        }
    }

    override fun onSelectHotline(item: HotlineModel) {
        makePhoneCall(item.tel)
    }

    fun makePhoneCall(phoneNo: String) {
        // If this fragment has no fragment manager, for example after detaching, the call request
        // is dropped without any message.
        if (fragmentManager != null) {
            MyAlertDialog.newInstance()
                .setTitle(phoneNo)
                .setContent("ยืนยันการโทรออก")
                .setPositiveListener(object : MyAlertDialog.OnPositiveListener {
                    override fun onPositive() {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // For example, "021234567" becomes "tel:021234567". ACTION_DIAL only opens
                        // the dialer with the number filled in, so the user still places the call.
                        intent.data = Uri.parse("tel:${(phoneNo)}")
                        startActivity(intent)
                    }
                })
                .setNegativeEnable(true)
                .show(fragmentManager!!, MyAlertDialog.TAG)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        var TAG = HotlineDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() =
            HotlineDialogFragment().apply {
                // The bundle stays empty, matching onCreate, which reads nothing from arguments.
                arguments = Bundle().apply {

                }
            }
    }
}
