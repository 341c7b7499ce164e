/*
 * Lists the user's parcels from JuristicParcelViewModel, which is shared with the hosting
 * activity, and filters them by the selected menu. Project changes go through ResidentViewModel
 * and trigger a reload. The alternate-pickup success arrives as a sticky EventBus event while the
 * fragment is started. The handler passes its data to the view model, whose LiveData observer
 * shows CreateAlternateParcelSuccessDialogFragment and reloads. getData's LiveData feeds updateUI,
 * which fills the adapter and toggles the empty label.
 */
package th.co.fenlanor.myliving.app.resident.parcel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.app.resident.parcel.adapter.JuristicParcelAdapter
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessDialogFragment
import th.co.fenlanor.myliving.app.resident.parcel.model.JuristicParcelModel
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.ReceiveParcelByQrCodeDialogFragment
import th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.SelectPersonParcelDialogFragment
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog
import th.co.fenlanor.myliving.event.OnShowCreateAlternateParcelSuccessDialogEvent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible

/**
 * Tab 5: the user's parcels, split into waiting (menu 1) and received (menu 2). A waiting
 * parcel's QR opens its pickup QR; "alternate" lets someone else pick parcels up, and the success
 * dialog of that flow is shown here when its event arrives.
 */
class JuristicParcelFragment : BaseFragment() {

    /**
     * Activity-scoped, so the list and the chosen menu survive tab switches; first use while
     * detached throws NullPointerException.
     */
    val mViewModel by lazy {
        activity?.let { ViewModelProviders.of(it).get(JuristicParcelViewModel::class.java) } ?: throw NullPointerException()
    }
    /**
     * Because of activity scope, other fragments of the same activity that ask for
     * ResidentViewModel get this instance and see the chosen project.
     */
    val mResidentViewModel by lazy {
        activity?.let { ViewModelProviders.of(it).get(ResidentViewModel::class.java) } ?: throw NullPointerException()
    }

    private var mAdapter: JuristicParcelAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_juristic_parcel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        // The title is taken from the session's current project when the view is created;
        // openSelectProjectDialog updates it later.
        view.findViewById<AppCompatTextView>(R.id.tvJuristicParcelShowProjectTitle).text =
            AppSession.getInstance().currentJuristicModel.title
        view.findViewById<LinearLayout>(R.id.layJuristicParcelProject).setOnClickListener {
            openSelectProjectDialog(AppSession.getInstance().projectList)
        }
        // These numbers are what selectMenu stores in mCurrentMenu and what updateMenu compares
        // against.
        view.findViewById<View>(R.id.btnJuristicParcelMenuNew).setOnClickListener { selectMenu(1) }
        view.findViewById<View>(R.id.btnJuristicParcelMenuReceived).setOnClickListener { selectMenu(2) }
        view.findViewById<View>(R.id.btnJuristicParcelAlternate).setOnClickListener {
            // An empty tracking code opens the person picker without a parcel label.
            SelectPersonParcelDialogFragment.newInstance("").show(childFragmentManager, SelectPersonParcelDialogFragment.TAG)
        }
        // Observed with the fragment's lifecycle, so a dialog requested while stopped is shown
        // once the fragment is started again; each show is followed by a reload.
        mViewModel.showCreateAlternateParcelSuccessDialogEvent.observe(this, Observer {
            it?.let { data ->
                CreateAlternateParcelSuccessDialogFragment.newInstance(data)
                    .show(childFragmentManager, CreateAlternateParcelSuccessDialogFragment.TAG)
                mViewModel.reloadData()
            }
        })
        // The indicator is shown before the request; updateUI dismisses it whatever the result.
        showLoadingIntermediate()
        mViewModel.getData(requireContext()).observe(this, Observer { updateUI(it) })
        // Restores the button selection from the view model, e.g. menu 2 stays highlighted after
        // rotation.
        updateMenu(view)
    }

    override fun onStart() {
        super.onStart()
        // Registration follows onStart and onStop, so the handler runs only while the fragment is
        // started; a sticky event posted meanwhile waits for the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The event is sticky, so one posted while this tab was not shown is delivered on register.
     */
    @Subscribe(sticky = true)
    fun onShowCreateAlternateParcelSuccessDialogEvent(event: OnShowCreateAlternateParcelSuccessDialogEvent) {
        // Removing the sticky event stops it from being delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent(event)
        // Routed through the view model's LiveData rather than showing the dialog directly here.
        mViewModel.showCreateAlternateParcelSuccessDialog(event.data)
    }

    private fun initRecyclerView(view: View) {
        mAdapter = JuristicParcelAdapter().apply {
            onQrCodeItemClickListener = { showReceiveParcelByQrCode(it) }
            // Prefers the first parcel photo and falls back to imageUrl when the list is empty or
            // its first src is null.
            onImageItemClickListener = { item ->
                val url = item.listImageParcel.firstOrNull()?.imageSrc ?: item.imageUrl
                ImageViewDialog.newInstance().setImageUrl(url).show(childFragmentManager, ImageViewDialog.TAG)
            }
        }
        view.findViewById<RecyclerView>(R.id.rvJuristicParcel).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun showReceiveParcelByQrCode(item: JuristicParcelModel) {
        // Null reference ids become empty strings and a null list gives no codes; e.g. ids R1,
        // null and R3 become "R1", "" and "R3", joined with newlines.
        val codes = item.parcelReferenceList?.map { it.referenceId.orEmpty() } ?: listOf()
        ReceiveParcelByQrCodeDialogFragment.newInstance(
            item.id,
            codes.joinToString("\n"),
            item.listImageParcel.firstOrNull()?.imageSrc ?: item.imageUrl,
            item.title
        ).show(childFragmentManager, ReceiveParcelByQrCodeDialogFragment.TAG)
    }

    private fun selectMenu(menu: Int) {
        mViewModel.mCurrentMenu = menu
        // The menu is stored before the view model filters, then the selection is redrawn.
        mViewModel.getDataByMenu(menu)
        updateMenu(requireView())
    }

    private fun updateMenu(view: View) {
        // Any value other than 1 or 2 leaves both buttons unselected.
        view.findViewById<View>(R.id.btnJuristicParcelMenuNew).isSelected = mViewModel.mCurrentMenu == 1
        view.findViewById<View>(R.id.btnJuristicParcelMenuReceived).isSelected = mViewModel.mCurrentMenu == 2
    }

    private fun openSelectProjectDialog(data: MutableList<ProjectModel>) {
        SelectJuristicDialogFragment.newInstance(data, object : SelectJuristicDialogFragment.OnFragmentInteractionListener {
            override fun onSelectProject(it: ProjectModel) {
                // The project is changed in ResidentViewModel, the title is updated, and this list
                // reloads behind a loading indicator.
                mResidentViewModel.setSelectedProject(it)
                requireView().findViewById<AppCompatTextView>(R.id.tvJuristicParcelShowProjectTitle).text = it.title
                showLoadingIntermediate()
                mViewModel.reloadData()
            }
        }).show(fragmentManager ?: throw NullPointerException(), SelectJuristicDialogFragment.TAG)
    }

    private fun updateUI(resource: Resource<List<JuristicParcelModel>>?) {
        dismissLoadingIntermediate()
        // A result that arrives when no view exists is dropped after the indicator is cleared.
        val root = view ?: return
        when (resource?.status) {
            Status.SUCCESS -> {
                // Null data counts as an empty list, which shows the empty label.
                val list = resource.data ?: listOf()
                mAdapter?.submitList(list)
                root.findViewById<View>(R.id.tvJuristicParcelEmpty).apply { if (list.isEmpty()) visible() else gone() }
            }
            Status.ERROR -> showToast(resource.message, true)
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = JuristicParcelFragment().apply { arguments = Bundle() }
    }
}
