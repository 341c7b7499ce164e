/*
 * Runs the screen where a resident files a complaint: picking a room from a spinner, typing a
 * topic and detail, optionally attaching a cropped image, then sending it all through the view
 * model and reacting to the status it returns. The project id from the arguments reaches the view
 * model in onCreate, before the room list is requested in onViewCreated. The submit button's
 * enabled state is rechecked whenever a text field loses focus, the keyboard hides or a room is
 * chosen. The image goes from the permission check to the picker, then to the cropper, and lands
 * in the view model, where the submit click reads it.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.model.CreateComplaintRequestModel
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.viewmodel.JuristicCreateComplaintViewModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.CustomSpinner
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.ImageUtil

class JuristicCreateComplaintFragment : BaseFragment() {

    /**
     * Created on first access, scoped to this fragment; onCreate touches it only when a project id
     * argument exists.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this).get(JuristicCreateComplaintViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_juristic_create_complaint_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments or a project id, nothing is set on the view model.
            it.getString(KEY_PROJECT_ID)?.let { projectId -> mViewModel.setCurrentProjectId(projectId)}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        initToolbar()
        initSpinnerRoom()
        // Room ids that are null are sent as empty strings. The image is whatever uri the last
        // successful crop stored, unchanged if no crop finished.
        requireView().findViewById<AppCompatTextView>(R.id.btnJuristicCreateComplaint).setOnClickListener {
            val room = requireView().findViewById<CustomSpinner>(R.id.spinnerJuristicCreateComplaintRoom).selectedObject as RoomDetail
            val buildingId = room.buildingId ?:""
            val roomId = room.roomId?:""
            val topic = requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintTopic).text.toString()
            val detail = requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintDetail).text.toString()
            val bitmap = mViewModel.mCurrentImageUri

            // Each click calls createComplaint again and observes the returned LiveData with this
            // fragment as owner, so every result goes through updateCreateComplaintUI.
            mViewModel.createComplaint(
                    CreateComplaintRequestModel(
                            buildingId,
                            roomId,
                            topic,
                            detail,
                            bitmap)
            ).observe(this, Observer {
                updateCreateComplaintUI(it)
            })
        }

        // The listener gets true on show and false on hide; only hiding rechecks the button,
        // covering the case where the user types and closes the keyboard without moving focus.
        KeyboardVisibilityEvent.setEventListener(
                activity,
                KeyboardVisibilityEventListener { if (!it) checkShouldEnableAcceptButton() })

        // The spinner listener was attached in initSpinnerRoom above, so selections made after the
        // room list loads already trigger the button check.
        getSpinnerData()
        initImagePicker()
        // The check runs on focus loss, not on each keystroke, so typing alone does not enable the
        // button until focus leaves the field or the keyboard closes.
        requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintTopic).setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) {
            checkShouldEnableAcceptButton()
        } }
        requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintDetail).setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) { checkShouldEnableAcceptButton() } }
    }

    private fun initToolbar(){
        requireView().findViewById<MyActionBar>(R.id.actionbarCreateComplaint)?.setActivity(activity)
    }

    private fun initImagePicker() {
        requireView().findViewById<AppCompatImageView>(R.id.ivJuristicCreateComplaint)?.setOnClickListener {
            showCameraWithPermissionCheck()
        }
    }

    /**
     * Internal so the permission extension functions can call it; passing the fragment routes the
     * picker result to this fragment's onActivityResult.
     */
    internal fun showCamera() {
        context?.let { contextNotNull ->
            CropImage.startPickImageActivity(contextNotNull, this)
        }
    }

    /**
     * Two steps: a successful pick result starts the crop, and a successful crop result is shown
     * and stored. Any other request code or a non-OK result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.let { contextNotNull ->
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    val imageUri = CropImage.getPickImageResultUri(contextNotNull, data)
                    ImageUtil.getInstance().startCropImage(this, contextNotNull, imageUri)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    val result = CropImage.getActivityResult(data)
                    val resultUri = result.uri

                    Glide.with(contextNotNull)
                            .load(resultUri)
                            .into(requireView().findViewById<AppCompatImageView>(R.id.ivJuristicCreateComplaint))

                    // The loading indicator stays for a fixed 1000 ms, whether or not Glide has
                    // finished loading.
                    showLoadingIntermediate()
                    Handler().postDelayed({ dismissLoadingIntermediate() }, 1000)

                    // Kept in the view model, not in a local field, so it survives configuration
                    // changes until submit reads it.
                    mViewModel.mCurrentImageUri = resultUri
                }
            }
        }
    }

    /**
     * The two-argument call resolves to the extension function, which handles only the camera
     * request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // NOTE: delegate the permission handling to the dispatcher function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun updateCreateComplaintUI(resource: Resource<Boolean>?) {
        // Closed first so only LOADING shows it again. The ERROR branch shows the error and leaves
        // the form as it is.
        dismissLoadingIntermediate()


        when(resource?.status) {
                Status.SUCCESS -> {
                    // On success the host activity is finished after the success screen starts, so
                    // going back does not return to the filled form.
                    startActivity(
                        Intent(
                            activity,
                            CreateComplaintSuccessActivity::class.java)
                    )
                    activity?.finish()
                }
                Status.LOADING -> showLoadingIntermediate()
                Status.ERROR -> showToast(resource.message, true)
                Status.SESSION_TIMEOUT -> TODO()
                Status.NETWORK_ERROR -> TODO()
                Status.EMPTY -> TODO()
                null -> TODO()
                else -> return
        }
    }

    private fun getSpinnerData() {
        mViewModel.getRoomListData().observe(this, Observer { updateRoomSpinnerUI(it) })
    }

    private fun updateRoomSpinnerUI(resource: Resource<List<SpinnerContent>>?) {

        when(resource?.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data clears the spinner with an empty list.
                updateSpinnerRoom(resource.data?: mutableListOf())
            }
            Status.EMPTY -> TODO()
            // On error the spinner keeps its current contents and the error is shown.
            Status.ERROR -> showToast(resource.message, true)
            Status.NETWORK_ERROR -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            null -> TODO()
            else -> {}
        }
    }

    private fun initSpinnerRoom() {
        requireView().findViewById<CustomSpinner>(R.id.spinnerJuristicCreateComplaintRoom).let {
            it.setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {}
                override fun onItemSelected(tag: String?, t: Any?) { checkShouldEnableAcceptButton() }
            })
            it.setImageDropdown(R.drawable.icon_dropdown, 0)
        }
    }

    /**
     * All four conditions must hold. Example: topic "Leak", detail "Water", a room selected whose
     * string form is not "0" gives enabled; an empty detail or a selection printing "0" gives
     * disabled. isEnabled and isClickable are always set together.
     */
    private fun checkShouldEnableAcceptButton() {
        if (requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintTopic).text.toString().isNotEmpty()
                 && requireView().findViewById<AppCompatEditText>(R.id.edtJuristicCreateComplaintDetail).text.toString().isNotEmpty()
                 && requireView().findViewById<CustomSpinner>(R.id.spinnerJuristicCreateComplaintRoom).selectedObject != null
                 && requireView().findViewById<CustomSpinner>(R.id.spinnerJuristicCreateComplaintRoom).selectedObject.toString() != "0") {

            requireView().findViewById<AppCompatTextView>(R.id.btnJuristicCreateComplaint).run {
                isEnabled = true
                isClickable = true
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.btnJuristicCreateComplaint).run {
            isEnabled = false
            isClickable = false
            }
        }
    }

    private fun updateSpinnerRoom(data: List<SpinnerContent>) {
        requireView().findViewById<CustomSpinner>(R.id.spinnerJuristicCreateComplaintRoom)?.run {
            // invalidateView runs only when setSpinnerContents returns a non-null value.
            this.let { it.setSpinnerContents(data)?.let { spinner -> spinner.invalidateView()} }
        }
    }

    companion object {
        const val KEY_PROJECT_ID = "project_id"

        /**
         * The project id goes into arguments, which onCreate reads and which are kept when the
         * fragment is recreated.
         */
        fun newInstance(projectId: String) =
                JuristicCreateComplaintFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_PROJECT_ID, projectId)
                    }
                }
    }
}
