/*
 * Shows the juristic visitor list and lets the user add, edit, delete or open the QR screen for
 * each visitor. JuristicVisitorViewModel supplies the list and performs deletes, and
 * ResidentViewModel holds the selected project; both are scoped to the host activity.
 * onViewCreated wires the list and buttons, then onResume observes getData() and sends each
 * Resource to updateUI, which switches between the empty layout and the list. Picking a project
 * stores it in ResidentViewModel, updates the title and refetches. A confirmed delete is observed
 * through updateDeleteVisitorUI, which calls reloadData on success. Views are found through
 * requireView, so these methods must run only while the fragment's view exists.
 */
package th.co.fenlanor.myliving.app.resident.visitor.view

import android.content.Intent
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

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel
import th.co.fenlanor.myliving.app.resident.visitor.JuristicVisitorAdapter
import th.co.fenlanor.myliving.app.resident.visitor.VisitorType
import th.co.fenlanor.myliving.app.resident.visitor.addvisitor.AddVisitorActivity
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.JuristicAddVisitorSuccessActivity
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model.CreateVisitorSuccessModel
import th.co.fenlanor.myliving.app.resident.visitor.dialog.ConfirmDeleteVisitorDialogFragment
import th.co.fenlanor.myliving.app.resident.visitor.model.BaseJuristicVisitorModel
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.VerticalSpaceItemDecoration
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.toPx
import th.co.fenlanor.myliving.utilities.visible

class JuristicVisitorFragment : BaseFragment() {

    /**
     * Created in initRecyclerView, so it stays null until the view is set up; later uses go
     * through a safe call.
     */
    private var mAdapter: JuristicVisitorAdapter? = null

    /**
     * Taken from the activity's provider, so fragments in the same activity get the same instance;
     * reading it before the fragment is attached throws NullPointerException.
     */
    val mViewModel by lazy {
        activity?.let {
            return@lazy ViewModelProviders.of(it).get(JuristicVisitorViewModel::class.java)
        } ?: throw NullPointerException()
    }
    /**
     * Activity-scoped as well; the selected project it holds is shared with other screens of that
     * activity.
     */
    val mResidentViewModel by lazy {
        activity?.let {
            return@lazy ViewModelProviders.of(it).get(ResidentViewModel::class.java)
        } ?: throw NullPointerException()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_juristic_visitor, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    /**
     * savedInstanceState is not read, so the same setup runs on a fresh start and on restore.
     */
    private fun initInstances(savedInstanceState: Bundle?) {
        // The list is set up on every view creation, including when state is being restored.
        run {
            initRecyclerView()
        }

        // Opens AddVisitorActivity with is_edit_mode false; the edit path below sends true plus
        // the item under "data".
        requireView().findViewById<LinearLayout>(R.id.btnJuristicVisitorAddVisitor).setOnClickListener {
            val intent = Intent(activity, AddVisitorActivity::class.java)
            intent.putExtra("is_edit_mode", false)
            startActivity(intent)
            playDefaultTransition()
        }
        requireView().findViewById<LinearLayout>(R.id.btnJuristicVisitorEmptyAddVisitor).setOnClickListener {
            val intent = Intent(activity, AddVisitorActivity::class.java)
            intent.putExtra("is_edit_mode", false)
            startActivity(intent)
        }

        // Observed with the fragment as owner; a null project is skipped, and each non-null one
        // triggers a fetch whose return value is discarded here.
        mResidentViewModel.getSelectedProject().observe(this, Observer {
            it?.let {
                mViewModel.getData()
            }
        })

        requireView().findViewById<AppCompatTextView>(
            R.id.tvJuristicVisitorShowProjectTitle
        ).apply {
            // The first title comes from AppSession's current juristic model; it is replaced by
            // updateLayoutProject only after the user picks a project.
            text = AppSession.getInstance().currentJuristicModel.title
        }


        requireView().findViewById<LinearLayout>(R.id.layJuristicVisitorProject)
            .setOnClickListener {
                L.e("layProject click")
                // The dialog gets the session's project list as it is.
                val data = AppSession.getInstance().projectList
                L.e("projectList : ${data.toString()}")
                openSelectProjectDialog(data)
            }

    }

    private fun openSelectProjectDialog(data: MutableList<ProjectModel>) {
        // Showing the dialog needs fragmentManager; if it is null, a NullPointerException is
        // thrown instead.
        SelectJuristicDialogFragment.newInstance(
            data,
            object : SelectJuristicDialogFragment.OnFragmentInteractionListener {
                // Stores the pick in the shared view model first, then shows its title and
                // refetches the list.
                override fun onSelectProject(it: ProjectModel) {
                    mResidentViewModel.setSelectedProject(it)
                    updateLayoutProject(it)
                    mViewModel.getData()
                    L.e("title slect ${it.title}")

                }

            }
        ).show(
            fragmentManager ?: throw NullPointerException(),
            SelectJuristicDialogFragment.TAG
        )
    }

     fun updateLayoutProject(projectModel: ProjectModel) {
        val titleTextView =
            requireView().findViewById<AppCompatTextView>(R.id.tvJuristicVisitorShowProjectTitle)
         titleTextView?.text = projectModel.title
    }


    /**
     * Each resume calls getData and observes the returned data for this fragment, so coming back
     * from the add, edit or QR activity passes through here again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getData()
            .observe(this, Observer {
                updateUI(it)
            })
    }

    private fun initRecyclerView() {
        mAdapter = JuristicVisitorAdapter().apply {
            // A delete needs confirmation from a child dialog; only onAccept acts, and its own
            // item parameter, which shadows the row item, is the one deleted.
            setOnDeletePersonClickListener { item ->
                ConfirmDeleteVisitorDialogFragment.newInstance(
                    item,
                    object :
                        ConfirmDeleteVisitorDialogFragment.ConfirmDeleteVisitorDialogListener {
                        override fun onDeny() {
                        }

                        override fun onAccept(item: JuristicVisitorModel) {
                            mViewModel.deleteMemberInRoom(item)
                                .observe(this@JuristicVisitorFragment, Observer {
                                    updateDeleteVisitorUI(it)
                                })
                        }
                    }
                ).show(
                    childFragmentManager,
                    ConfirmDeleteVisitorDialogFragment::class.java.simpleName
                )
            }

            setOnEditPersonClickListener {
                val intent = Intent(activity, AddVisitorActivity::class.java)
                intent.putExtra("is_edit_mode", true)
                intent.putExtra("data", it)
                startActivity(intent)
                playDefaultTransition()
            }

            // Builds the success model from the row: id, name and image as they are, the type
            // mapped to a title through VisitorType.getTypeTitle after toInt, and start and end
            // times passed by name.
            setOnQrCodeClickListener {
                val intent =
                    Intent(
                        activity,
                        JuristicAddVisitorSuccessActivity::class.java
                    )

                intent.putExtra(
                    "data", CreateVisitorSuccessModel(
                        it.id,
                        it.name,
                        it.imageUrl,
                        VisitorType.getTypeTitle(it.type.toInt()),
                        startDate = it.startDateTime,
                        endDate = it.endDateTime
                    )
                )
                startActivity(intent)
                playDefaultTransition()


            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvJuristicVisitor)?.let {
            val context = it.context
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter

            // toPx result is truncated by toInt, so a value of 16.75 gives 16 px of vertical space
            // between rows.
            val spaceInPx = toPx(8f, context).toInt()
            it.addItemDecoration(
                VerticalSpaceItemDecoration(
                    spaceInPx
                )
            )
        }
    }

    /**
     * The indicator is dismissed first and shown again only on LOADING, so a LOADING then SUCCESS
     * sequence ends with it hidden; success reloads the whole list rather than removing the row
     * locally.
     */
    fun updateDeleteVisitorUI(it: Resource<Boolean>?) {
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.LOADING -> {
                showLoadingIntermediate()
            }

            Status.SUCCESS -> {
                mViewModel.reloadData()
            }

            Status.ERROR -> showToast(it?.message, true)

            Status.SESSION_TIMEOUT -> TODO()

            Status.NETWORK_ERROR -> TODO()
        }
    }

    /**
     * Same dismiss-then-reshow pattern as the delete handler.
     */
    private fun updateUI(it: Resource<MutableList<BaseJuristicVisitorModel>>?) {
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.LOADING -> {
                showLoadingIntermediate()
            }

            Status.SUCCESS -> {
                // SUCCESS hides the empty layout, shows the list and submits the data.
                requireView().findViewById<LinearLayout>(R.id.layoutJuristicVisitorEmpty).gone()
                requireView().findViewById<RecyclerView>(R.id.rvJuristicVisitor).visible()
                mAdapter?.submitList(it?.data)
            }

            // EMPTY only switches visibility; the adapter keeps whatever list it had before, now
            // hidden.
            Status.EMPTY -> {
                requireView().findViewById<LinearLayout>(R.id.layoutJuristicVisitorEmpty).visible()
                requireView().findViewById<RecyclerView>(R.id.rvJuristicVisitor).gone()
            }

            Status.ERROR -> showToast(it?.message, true)
            Status.SESSION_TIMEOUT -> TODO()

            Status.NETWORK_ERROR -> TODO()

            null -> TODO()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            JuristicVisitorFragment().apply {
                // An empty Bundle is set so arguments is non-null even though nothing is put in
                // it.
                arguments = Bundle()
            }
    }
}
