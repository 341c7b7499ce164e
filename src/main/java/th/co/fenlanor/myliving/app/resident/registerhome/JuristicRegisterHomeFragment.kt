/*
 * Shows a juristic office's register-home screen with two tabs: one lists the people registered in
 * rooms and the other lists room documents, and both are filled from the activity-scoped
 * JuristicRegisterHomeViewModel. onViewCreated applies the session language, wires the tab menu,
 * builds both adapters and hooks up the add buttons and the project selector. onResume then asks
 * the view model for the current project's data, and each emitted Resource goes to updateUI, which
 * pushes the person and document lists into the adapters. A document upload runs as a chain: pick
 * a room, open the image chooser, crop the picked image in onActivityResult, upload it, then
 * reload. Deletes and uploads share one pattern: observe a Resource<Boolean>, show a loading
 * overlay on LOADING and reload the view model on SUCCESS.
 */
package th.co.fenlanor.myliving.app.resident.registerhome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.model.ProjectModel
import th.co.fenlanor.myliving.app.resident.registerhome.adapter.JuristicRegisterHomeDocumentAdapter
import th.co.fenlanor.myliving.app.resident.registerhome.adapter.JuristicRegisterHomePersonAdapter
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.JuristicCreateMemberInRoomActivity
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.ConfirmDeleteDocumentInRoomDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.ConfirmDeleteMemberInRoomDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.CreateMemberInRoomByQrCodeDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.SelectMemberInRoomHasButlerAppDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.SelectMemberInRoomTypeDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomDialogFragment
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog
import th.co.fenlanor.myliving.components.ui.MyDoubleTabMenu
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.ImageUtil
import th.co.fenlanor.myliving.utilities.L
import th.co.fenlanor.myliving.utilities.VerticalSpaceItemDecoration
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.toPx
import th.co.fenlanor.myliving.utilities.visible

class JuristicRegisterHomeFragment : BaseFragment() {

    /**
     * Both view models are taken from the host activity rather than the fragment, so their state
     * is shared with whatever else runs in that activity. Because they are lazy, first access must
     * happen while the fragment is attached, or activity!! throws.
     */
    val mViewModel by lazy { ViewModelProviders.of(activity!!).get(JuristicRegisterHomeViewModel::class.java) }
    val mResidentViewModel by lazy { ViewModelProviders.of(activity!!).get(ResidentViewModel::class.java) }
    private var mPersonAdapter: JuristicRegisterHomePersonAdapter? = null
    /**
     * Stays null until initRecyclerView runs. updateUI calls it with a safe call, so a result that
     * arrives earlier is dropped rather than crashing.
     */
    var mDocumentAdapter: JuristicRegisterHomeDocumentAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = JuristicRegisterHomeFragment().apply {
            // The bundle is empty, so the fragment takes no arguments and reads everything from
            // AppSession and the view models.
            arguments = Bundle().apply {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_juristic_resiter_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    /**
     * The order matters: the locale is applied first, then the tab menu and lists are set up, and
     * only then are the buttons and the project header bound.
     */
    private fun initInstances(savedInstanceState: Bundle?) {
        // Init Component
        val config = context.applicationContext.resources.configuration
        // Sets the JVM default locale and the application-wide resource configuration to the
        // language stored in AppSession. As a result, strings resolved after this point, in any
        // screen, use that language.
        val appLanguage = AppSession.getInstance().appLanguage
        val locale = Locale(appLanguage)
        Locale.setDefault(locale)
        config.locale = locale
        context.applicationContext.resources.updateConfiguration(config, context.applicationContext.resources.displayMetrics)

        initTabMenu()
        initRecyclerView()

        // Adding a person takes two dialogs. The person type is chosen first, then whether the
        // person has the app. The type reaches only the QR-code path; the no-app path opens the
        // create activity in non-edit mode without it.
        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddPerson)?.let {
            it.visible()
            it.setOnClickListener {
                val personTypeDialog = SelectMemberInRoomTypeDialogFragment.newInstance(object : SelectMemberInRoomTypeDialogFragment.SelectMemberInRoomTypeDialogListener {
                    override fun onSelectedType(type: Int) {
                        val hasButlerAppDialog = SelectMemberInRoomHasButlerAppDialogFragment.newInstance(object : SelectMemberInRoomHasButlerAppDialogFragment.SelectMemberInRoomTypeDialogListener {
                            override fun onHasApp() {
                                showCreateMemberInRoomByQrCodeDialog(type)
                            }

                            override fun onHasNoApp() {
                                startActivity(Intent(activity, JuristicCreateMemberInRoomActivity::class.java).putExtra("is_edit_mode", false))
                                playDefaultTransition()
                            }
                        })
                        hasButlerAppDialog.show(childFragmentManager, SelectMemberInRoomHasButlerAppDialogFragment.TAG)
                    }

                })
                personTypeDialog.show(childFragmentManager, SelectMemberInRoomTypeDialogFragment.TAG)
            }
        }
        // The chosen room is stored on the shared view model before the picker opens.
        // uploadDocument later receives only the cropped Uri, so the room has to be held there
        // across the trip to the picker and the cropper.
        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddDocument).setOnClickListener {
            val d = SelectRoomDialogFragment.newInstance(mViewModel.mCurrentRoomList, object : SelectRoomDialogFragment.OnFragmentInteractionListener {
                override fun onSelectedRoom(item: SelectRoomModel) {
                    mViewModel.mSelectedRoomForUploadDocument = item
                    showCamera()
                }
            })
            d.show(childFragmentManager, SelectRoomDialogFragment.TAG)
        }


        // The selectable projects come straight from AppSession each time the header is tapped, so
        // they reflect the session's current list.
        requireView().findViewById<LinearLayout>(R.id.layoutSelectJuristic).setOnClickListener {
            L.e("layProject click")
            val projectList = AppSession.getInstance().projectList
            L.e("projectList : " + projectList.toString())

            openSelectProjectDialog(projectList)
        }

        updateLayoutProject(AppSession.getInstance().currentJuristicModel)
    }

    /**
     * Only records the project on ResidentViewModel and refreshes the header title and image.
     * Glide shows the placeholder drawable when the image fails to load. Fetching that project's
     * lists is left to the caller, as openSelectProjectDialog does through onProjectIdChange.
     */
    fun updateLayoutProject(projectModel: ProjectModel) {
        mResidentViewModel.setSelectedProject(projectModel)
        requireView().findViewById<AppCompatTextView>(R.id.tvProjectTitle)?.let {
            it.text = projectModel.title
        }

        requireView().findViewById<CircleImageView>(R.id.ivProject)?.let {
            Glide.with(it.context)
                    .load(projectModel.imageUrl)
                    .apply(RequestOptions().error(R.drawable.ic_juristic_project_placeholder))
                    .into(it)
        }
    }

    /**
     * The dialog is shown on the parent fragmentManager, not childFragmentManager. That fragment
     * manager must be non-null when the header is tapped.
     */
    private fun openSelectProjectDialog(data: MutableList<ProjectModel>) {
        val dialog = SelectJuristicDialogFragment.newInstance(data, object : SelectJuristicDialogFragment.OnFragmentInteractionListener {
            override fun onSelectProject(it: ProjectModel) {
                updateLayoutProject(it)
                onProjectIdChange(it.id)
            }

        })
        dialog.show(fragmentManager!!, SelectJuristicDialogFragment.TAG)
    }

    private fun onProjectIdChange(projectId: String) {
        // Each call registers a new observer, tied to this fragment's lifecycle, on the LiveData
        // that getData returns. Results for the newly picked project then reach updateUI.
        mViewModel.getData(projectId, activity!!.applicationContext).observe(this, Observer { updateUI(it) })
    }

    fun showCreateMemberInRoomByQrCodeDialog(personType: Int) {
        // The tag lookup keeps a second QR dialog from opening when one is already shown. Both the
        // add-person flow and a person row's QR button come through here.
        if (childFragmentManager.findFragmentByTag(CreateMemberInRoomByQrCodeDialogFragment.TAG) == null) {
            val dialog = CreateMemberInRoomByQrCodeDialogFragment.newInstance(personType)
            dialog.show(this@JuristicRegisterHomeFragment.childFragmentManager, CreateMemberInRoomByQrCodeDialogFragment.TAG)
        }
    }

    /**
     * Only SUCCESS changes what is shown, by handing the response's person and document lists to
     * their adapters. LOADING and ERROR leave the current lists untouched.
     */
    private fun updateUI(it: Resource<JuristicRegisterHomeViewModel.JuristicRegisterHomeResponseModel>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                mPersonAdapter?.submitList(it.data?.personList)
                mDocumentAdapter?.submitList(it.data?.documentList)
            }
            Status.EMPTY -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            Status.LOADING -> {}
            Status.NETWORK_ERROR -> TODO()
            Status.ERROR -> {}
            null -> {
                throw NotImplementedError()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The data is fetched again every time the screen resumes. Returning from
        // JuristicCreateMemberInRoomActivity therefore reloads the lists, using the session's
        // current juristic id.
        getData(AppSession.getInstance().currentJuristicModel.id)
    }

    fun getData(projectId: String) {
        mViewModel.getData(projectId, activity!!.applicationContext).observe(this, Observer { updateUI(it) })
    }

    private fun initRecyclerView() {
        // The person list starts visible and the document list hidden, which matches the first tab
        // being selected.
        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomePerson).visible()
        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomeDocument).gone()

        mPersonAdapter = JuristicRegisterHomePersonAdapter().apply {
            setOnDeletePersonClickListener {
                // Deleting goes through a confirm dialog first. Only onAccept calls
                // deleteMemberInRoom, and its result is observed with this fragment as the
                // lifecycle owner.
                val d = ConfirmDeleteMemberInRoomDialogFragment.newInstance(it, object : ConfirmDeleteMemberInRoomDialogFragment.ConfirmDeleteMemberInRoomDialogListener {
                    override fun onAccept(item: JuristicRegisterHomePersonModel) {
                        mViewModel.deleteMemberInRoom(item).observe(this@JuristicRegisterHomeFragment, Observer { updateDeleteMemberInRoomUI(it) })
                    }

                    override fun onDeny() {

                    }

                })
                d.show(childFragmentManager, ConfirmDeleteMemberInRoomDialogFragment::class.java.simpleName)
            }

            setOnEditPersonClickListener {
                // Edit mode reuses the create activity with the row's model under "data". For that
                // putExtra call the model has to be Parcelable or Serializable.
                startActivity(Intent(activity, JuristicCreateMemberInRoomActivity::class.java)
                        .putExtra("is_edit_mode", true)
                        .putExtra("data", it))
                playDefaultTransition()
            }

            // The callback passes an Int, which is forwarded as the person type to the same
            // tag-guarded QR dialog used by the add flow.
            setOnQrCodeClickListener {
                showCreateMemberInRoomByQrCodeDialog(it)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomePerson)?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mPersonAdapter
            // Converts 8 dp to pixels for the vertical gap between person rows.
            val padding = toPx(8f, it.context).toInt()
            it.addItemDecoration(VerticalSpaceItemDecoration(padding))
        }


        mDocumentAdapter = JuristicRegisterHomeDocumentAdapter().apply {
            setOnDeleteItemClickListener {
                val d = ConfirmDeleteDocumentInRoomDialogFragment.newInstance(it, object : ConfirmDeleteDocumentInRoomDialogFragment.ConfirmDeleteDocumentInRoomDialogListener {
                    override fun onAccept(item: JuristicRegisterHomeDocumentModel) {
                        mViewModel.deleteDocumentInRoom(item).observe(this@JuristicRegisterHomeFragment, Observer { updateDeleteDocumentUI(it) })
                    }

                    override fun onDeny() {

                    }

                })
                d.show(childFragmentManager, ConfirmDeleteDocumentInRoomDialogFragment::class.java.simpleName)
            }
            // Tapping a document opens its imageUrl full screen in ImageViewDialog, shown on the
            // parent fragment manager. When that manager is null, the tap does nothing.
            setOnItemClickListener {
                fragmentManager?.apply {
                    val dialog = ImageViewDialog.newInstance()
                            .setImageUrl(it.imageUrl)
                    dialog.show(this, ImageViewDialog.TAG)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomeDocument)?.let {
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.layoutManager = GridLayoutManager(it.context, 2)
            (it.layoutManager as GridLayoutManager).apply {
                // Items of view type 1 span both grid columns and all other items take one. For
                // view types [1, 0, 0], the first item fills a row and the next two sit side by
                // side.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (it.adapter?.getItemViewType(position) == 1) {
                            true -> 2
                            else -> 1

                        }
                    }
                }
            }
            it.adapter = mDocumentAdapter
        }

    }

    /**
     * The overlay is dismissed first on every emission and shown again only on LOADING, so it
     * stays up only while the latest status is LOADING. SUCCESS relies on reloadData to refresh
     * the lists.
     */
    internal fun updateDeleteDocumentUI(it: Resource<Boolean>?) {
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.SUCCESS -> {
                mViewModel.reloadData(activity!!.applicationContext)
            }
            Status.EMPTY -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> TODO()
            Status.ERROR -> {}
            null -> {
                throw NotImplementedError()
            }
            else -> {}
        }
    }

    /**
     * Works the same way as updateDeleteDocumentUI, except that EMPTY is ignored here.
     */
    internal fun updateDeleteMemberInRoomUI(it: Resource<Boolean>?) {
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.SUCCESS -> {
                mViewModel.reloadData(activity!!.applicationContext)
            }
            Status.EMPTY -> {}
            Status.SESSION_TIMEOUT -> TODO()
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> TODO()
            Status.ERROR -> {}
            else -> {}
        }
    }

    /**
     * Each tab shows one list with its add button and hides the other pair. MENU_ONE holds people
     * and MENU_TWO holds documents, so exactly one list and one button are visible after a switch.
     */
    private fun initTabMenu() {
        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomePerson).visible()
        requireView().findViewById<MyDoubleTabMenu>(R.id.tabMenuJuristicRegisterHome).setListener(object : MyDoubleTabMenu.MyTabMenuListener {
            override fun onTabChanged(selectedIndex: Int) {
                when (selectedIndex) {
                    MyDoubleTabMenu.MENU_ONE -> {
                        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomePerson).visible()
                        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomeDocument).gone()
                        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddPerson).visible()
                        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddDocument).gone()
                    }

                    MyDoubleTabMenu.MENU_TWO -> {
                        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomeDocument).visible()
                        requireView().findViewById<RecyclerView>(R.id.rvJuristicRegisterHomePerson).gone()

                        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddDocument).visible()
                        requireView().findViewById<LinearLayout>(R.id.btnJuristicRegisterHomeAddPerson).gone()
                    }

                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the request code and grant results to the two-argument onRequestPermissionsResult
        // overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * There are two round trips here. The chooser result starts the cropper with this fragment as
     * the target, so the crop result comes back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is
     * uploaded. Results other than RESULT_OK, or results arriving with no context, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.let {
            when (requestCode) {
                CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val imageUri = CropImage.getPickImageResultUri(it, data)
                        ImageUtil.getInstance().startCropImage(this@JuristicRegisterHomeFragment, it, imageUri)
                    }
                }

                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val result = CropImage.getActivityResult(data)
                        val resultUri = result.uri
                        uploadDocument(resultUri)
                    }
                }
            }
        }
    }

    private fun uploadDocument(resultUri: Uri) {
        // The upload's progress and outcome are observed with this fragment as the lifecycle owner
        // and handled by updateUploadDocumentUI.
        mViewModel.uploadDocument(resultUri).observe(this, Observer { updateUploadDocumentUI(it) })
    }

    /**
     * Follows the same overlay pattern as the delete handlers. SUCCESS shows a toast and reloads,
     * and ERROR shows the server's message as a toast.
     */
    private fun updateUploadDocumentUI(it: Resource<Boolean>?) {
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.SUCCESS -> {
                Toast.makeText(activity, "Upload success", Toast.LENGTH_SHORT).show()
                mViewModel.reloadData(activity!!.applicationContext)
            }
            Status.ERROR -> {
                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
            }
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> TODO()
            null -> {
                throw NotImplementedError()
            }
            else -> {}
        }
    }

    /**
     * Opens the image chooser with this fragment as the caller, so its result reaches
     * onActivityResult here and not only the activity. When there is no context, nothing happens.
     */
    internal fun showCamera() {
        context?.let {
            CropImage.startPickImageActivity(it, this@JuristicRegisterHomeFragment)
        }
    }
}
