/*
 * Lists candidate receivers from SelectPersonParcelViewModel's LiveData. loadData refreshes that
 * list at start and after a new person is created in a child CreatePersonReceiveParcelFragment.
 * Tapping a row checks the view model's alternate list to decide whether the row is a saved
 * alternate person. It then opens CreateAlternateParcelDialogFragment as a child with the matching
 * id slot filled. Closing is passed upward: the back arrow reports onBackClick, and the child's
 * close-all dismisses this dialog and reports onCloseAll.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel.CreateAlternateParcelDialogFragment
import th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel.CreatePersonReceiveParcelFragment
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.adapter.SelectPersonParcelAdapter
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model.SelectPersonParcelItemModel
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.utilities.gone

/**
 * Picks who receives parcels on the user's behalf: a member of the user's rooms or a saved
 * alternate person, or a new one through the create row. The chosen person goes on to
 * CreateAlternateParcelDialogFragment, where the parcels are selected.
 */
class SelectPersonParcelDialogFragment : BaseDialogFragment() {

    /**
     * Fragment-scoped, so the loaded lists survive rotation but are separate from any parent's
     * view model.
     */
    val mViewModel by lazy { ViewModelProviders.of(this).get(SelectPersonParcelViewModel::class.java) }

    var mListener: SelectPersonParcelDialogListener? = null

    /**
     * Created with the fragment and reused, so each submitList updates the same adapter across
     * reloads.
     */
    private val mAdapter = SelectPersonParcelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.fragment_dialog_select_person_parcel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyActionBar>(R.id.myActionBar)?.setNegativeListener(object : MyActionBar.OnNegativeListener {
            override fun onNegative() {
                dismiss()
                // Dismissed before notifying, so the listener is called while this dialog is
                // already closing.
                mListener?.onBackClick()
            }
        })
        val trackingCode = arguments?.getString(KEY_TRACKING_CODE).orEmpty()
        view.findViewById<AppCompatTextView>(R.id.tvSelectPersonParcelTrackingCode).apply {
            // A missing or empty code hides the label; JuristicParcelFragment opens this dialog
            // with "", so there the label is hidden.
            if (trackingCode.isEmpty()) gone() else text = trackingCode
        }

        mAdapter.onItemClickListener = { showCreateAlternateParcel(it) }
        // The create row opens the form as a child dialog; its success callback reloads both
        // lists.
        mAdapter.onCreateClickListener = {
            CreatePersonReceiveParcelFragment.newInstance(object : CreatePersonReceiveParcelFragment.CreatePersonReceiveParcelListener {
                override fun onCreateSuccess() {
                    loadData()
                }
            }).show(childFragmentManager, CreatePersonReceiveParcelFragment.TAG)
        }
        view.findViewById<RecyclerView>(R.id.rvSelectPersonParcel).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mViewModel.mCurrentListLiveData.observe(this, Observer {
            // Only successful results reach the adapter; loading and error states leave the
            // current rows as they are.
            if (it?.status == Status.SUCCESS) mAdapter.submitList(it.data)
        })
        loadData()
    }

    /**
     * Reloads both person lists from scratch, so a newly created person shows up once.
     */
    private fun loadData() {
        mViewModel.getData(requireContext())
    }

    /**
     * Room members are sent as personId, saved alternate persons as altId.
     */
    private fun showCreateAlternateParcel(item: SelectPersonParcelItemModel) {
        // A match needs both id and name, so a room member whose id equals an alternate's id but
        // whose name differs still counts as a room member. Example: row id "12" named "A" that
        // matches an alternate entity gives arguments ("A", "12", ""); with no match it gives
        // ("A", "", "12").
        val isAlternate = mViewModel.mCurrentAlternatePersonEntityList.any { it.id == item.id && it.name == item.name }
        CreateAlternateParcelDialogFragment.newInstance(
            item.name,
            if (isAlternate) item.id else "",
            if (isAlternate) "" else item.id,
            object : CreateAlternateParcelDialogFragment.CreateAlternateParcelDialogListener {
                // Going back from the parcel step leaves this list open for another choice.
                override fun onBackClick() {
                }

                override fun onCloseAll() {
                    // Close-all also dismisses this dialog and passes the request on to its own
                    // listener.
                    dismiss()
                    mListener?.onCloseAll()
                }
            }
        ).show(childFragmentManager, CreateAlternateParcelDialogFragment.TAG)
    }

    interface SelectPersonParcelDialogListener {
        fun onCloseAll()

        fun onBackClick()
    }

    companion object {
        var TAG: String = SelectPersonParcelDialogFragment::class.java.simpleName
        const val KEY_TRACKING_CODE = "tracking_code"

        fun newInstance(trackingCode: String, listener: SelectPersonParcelDialogListener? = null) =
            SelectPersonParcelDialogFragment().apply {
                // The listener lives only in the field; the tracking code goes into arguments.
                mListener = listener
                arguments = Bundle().apply { putString(KEY_TRACKING_CODE, trackingCode) }
            }
    }
}
