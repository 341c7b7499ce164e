/*
 * Collects a visitor's name, phone, member type, building and room, car brand, licence plate,
 * start and end date-times and an optional photo, then sends them to the view model as a new
 * visitor or as an update, depending on the edit-mode flag in the arguments. Each date-time is
 * picked in two steps, a date dialog and then a time dialog, and the chosen values are kept in the
 * view model so that later dialogs and requests can read them back. Spinner contents arrive
 * through LiveData observers, and in edit mode each spinner is then moved to the item that matches
 * the passed visitor. The submit button is enabled only while checkShouldEnableAcceptButton finds
 * the required fields filled, and that check is rerun on text changes, on focus loss, on spinner
 * selection and on time selection. The results of create and update are observed and turned into
 * navigation, a toast or an alert dialog.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.fragment_juristic_add_visitor.*

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.addvisitor.model.CreateVisitorSpinnerDataModel
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.JuristicAddVisitorSuccessActivity
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model.CreateVisitorSuccessModel
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.components.dialog.datepicker.DatePickerDialogFragment
import th.co.fenlanor.myliving.components.dialog.datepicker.TimePickerDialogFragment
import th.co.fenlanor.myliving.components.ui.CustomSpinner
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.ImageUtil
import th.co.fenlanor.myliving.utilities.toDate
import th.co.fenlanor.myliving.utilities.toDateString
import th.co.fenlanor.myliving.utilities.toDateTime

/**
 * PermissionsDispatcher uses this annotation to generate showCameraWithPermissionCheck and the
 * two-argument onRequestPermissionsResult helper that are called below.
 */
@RuntimePermissions
class AddVisitorFragment : BaseFragment() {

    /**
     * The visitor passed in under the "data" argument, or null when none was given. Its id,
     * imageUrl and fields feed both the edit-mode prefill and every request built here, and the
     * requests fall back to "" and null when it is absent.
     */
    private var mData: JuristicVisitorModel? = null

    /**
     * Created lazily on first access and scoped to this fragment, so the picked dates, times and
     * image URI survive configuration changes together with the model.
     */
    val mViewModel: AddVisitorViewModel by lazy {
        ViewModelProviders.of(this).get(AddVisitorViewModel::class.java)
    }

    /**
     * Read from the arguments in onViewCreated, so it is false until then. It also stays false
     * when there are no arguments.
     */
    private var mIsEditMode: Boolean = false

    /**
     * Shared by the name and phone fields. Only onTextChanged does anything, and it reruns the
     * button check on every edit.
     */
    val checkShouldEnableAcceptButtonListenter: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            checkShouldEnableAcceptButton()
        }

    }

    /**
     * Merges a picked day with a picked hour and minute into the request format. For example, hour
     * 9 and minute 5 end the string in "09:05". Returns "" when either part is null, and
     * createVisitor sends that empty string as it is.
     */
    fun getRequestDateTimeString(
        date: Date?,
        time: th.co.fenlanor.myliving.pojo.model.time.Time?
    ): String {
        if (date != null && time != null) {
            // A fresh Calendar in the default time zone. Seconds carried over from date stay in
            // the Calendar, but the pattern leaves them out of the string.
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, time.hour)
                set(Calendar.MINUTE, time.minute)
            }

            return calendar.time.toDateString("yyyy-MM-dd HH:mm")
        } else {
            return ""
        }
    }

    /**
     * Does the same merge as getRequestDateTimeString but uses the display pattern of the
     * date-time fields, so hour 14 and minute 30 end in "(14:30)". The "" returned for a missing
     * part leaves the field empty, and checkShouldEnableAcceptButton then keeps the button off.
     */
    fun getDateTimeStringForShow(
        date: Date?,
        time: th.co.fenlanor.myliving.pojo.model.time.Time?
    ): String {
        if (date != null && time != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, time.hour)
                set(Calendar.MINUTE, time.minute)
            }

            return calendar.time.toDateString("dd/MM/yy (HH:mm)")
        } else {
            return ""
        }
    }

    companion object {

        /**
         * When data is null the "data" key is left out, so onCreate reads null and mData stays
         * null.
         */
        fun newInstance(isEditMode: Boolean, data: JuristicVisitorModel?): AddVisitorFragment {
            val args = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
                data?.let { putParcelable("data", it) }
            }
            return AddVisitorFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onViewCreated, so mData is ready when initInstances prefills the form.
        mData = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_juristic_add_visitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initInstances, because both the submit handler and the prefill branch
        // read it.
        mIsEditMode = arguments?.getBoolean("is_edit_mode", false) ?: false
        initInstances(savedInstanceState)
    }

    /**
     * Spinner listeners and dropdown icons are installed before getSpinnerData subscribes to the
     * lists. The text watchers are attached before the edit-mode setText calls, so prefilling name
     * and phone reruns the button check.
     */
    private fun initInstances(savedInstanceState: Bundle?) {
        initToolbar()
        initVisitorType()
        initSpinnerBuilding()
        initSpinnerCarBrand()
        // One button serves both flows. mIsEditMode is read at click time to choose the request.
        btnJuristicAddVisitor.setOnClickListener {
            if (mIsEditMode) {
                updateVisitor()
            } else {
                createVisitor()
            }
        }
        getSpinnerData()
        initImagePicker()
        initStartDateSection()
        initEndDateSection()
        edtJuristicAddVisitorName?.let {
            // Losing focus reruns the check as well, on top of the per-keystroke watcher.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkShouldEnableAcceptButton()
                }
            }
            it.addTextChangedListener(checkShouldEnableAcceptButtonListenter)
        }
        edtJuristicAddVisitorTel?.let {
            it.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkShouldEnableAcceptButton()
                }
            }
            it.addTextChangedListener(checkShouldEnableAcceptButtonListenter)
        }
        // The visitor's date-time strings are parsed into the view model's start and end fields,
        // so the pickers open on those values and later requests use them. When mData is null
        // nothing is prefilled.
        if (mIsEditMode) {
            mData?.let {
                edtJuristicAddVisitorName?.setText(it.name)
                edtJuristicAddVisitorTel?.setText(it.tel)
                mViewModel.mCurrentStartDate = it.startDateTime?.toDateTime()
                // The time model is derived from the parsed start date itself rather than from a
                // separate field.
                mViewModel.mCurrentStartTime = mViewModel.mCurrentStartDate.toTimeModel()
                edtJuristicAddVisitorStartDateTime?.let {
                    it.setText(mViewModel.mCurrentStartDate?.toDateString("dd/MM/yy (HH:mm)"))
                }
                mViewModel.mCurrentEndDate = it.endDateTime?.toDateTime()
                mViewModel.mCurrentEndTime = mViewModel.mCurrentEndDate.toTimeModel()
                edtJuristicAddVisitorEndDateTime?.let {
                    it.setText(mViewModel.mCurrentEndDate?.toDateString("dd/MM/yy (HH:mm)"))
                }
                // A URL is loaded only when it is non-empty. If the load fails, the avatar
                // drawable is shown instead.
                if (it.imageUrl.length > 0) {
                    Glide.with(context)
                        .load(it.imageUrl)
                        .apply(
                            RequestOptions()
                                .error(R.drawable.icon_avatar)
                        )
                        .into(ivJuristicAddVisitor)
                }
            }
        }
    }

    /**
     * Car brand is not part of the button check, so its listener does nothing. Its selected object
     * is read only when a request is built.
     */
    private fun initSpinnerCarBrand() {
        spinnerJuristicAddVisitorCarBrand.run {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onItemSelected(label: String?, obj: Any?) {
                }

                override fun onPerformClicked() {

                }
            })
            setImageDropdown(R.drawable.icon_dropdown_new, 0)
        }
    }

    /**
     * The date dialog opens on the current end date. Choosing a date then opens the time dialog on
     * the current end time.
     */
    private fun initEndDateSection() {
        btnAddVisitorEndDateTime.setOnClickListener {
            val endDateListener = object : DatePickerDialogFragment.DatePickerDialogFragmentListener {
                override fun onDateSet(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                    // On Select Date
                    val day = if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else "$dayOfMonth"
                    val month =
                        if ((monthOfYear + 1).toString().length == 1) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                    // This "yyyy-MM-dd" string is parsed back into a Date by toDate.
                    val dateString = "$year-$month-$day"
                    // The date is held until a time is chosen. If the time dialog is
                    // dismissed, the previous end date is kept.
                    val pickedEndDate = dateString.toDate()
                    // Pick End Time
                    TimePickerDialogFragment.newInstance(
                        object : TimePickerDialogFragment.TimePickerDialogFragmentListener {
                            override fun onTimeSet(hour: Int, minute: Int) {
                                // Date and time are written together only here, so the view model
                                // never pairs a newly picked date with the time from an earlier
                                // pick.
                                mViewModel.mCurrentEndDate = pickedEndDate
                                mViewModel.mCurrentEndTime =
                                        th.co.fenlanor.myliving.pojo.model.time.Time.Builder()
                                                .setHour(hour)
                                                .setMinute(minute)
                                                .create()
                                // The field shows the display format. updateVisitor sends this
                                // text unchanged, so an update request carries this format.
                                edtJuristicAddVisitorEndDateTime.setText(getDateTimeStringForShow(mViewModel.mCurrentEndDate, mViewModel.mCurrentEndTime))
                                checkShouldEnableAcceptButton()
                            }
                        },
                        mViewModel.mCurrentEndTime?.time?.time
                    ).show(childFragmentManager, "endTimePicker")
                }
            }
            DatePickerDialogFragment.newInstance(
                endDateListener
                , mViewModel.mCurrentEndDate?.time
            ).show(childFragmentManager, "endDatePicker")
        }
    }

    /**
     * The selected room object is cast to RoomDetail, which requires a room to be chosen; the
     * button check requires that before the button is enabled. Start and end are sent as the field
     * texts in "dd/MM/yy (HH:mm)", whereas createVisitor formats them from the view model. The
     * existing imageUrl is passed along with any newly cropped image URI.
     */
    private fun updateVisitor() {
        val item: RoomDetail = spinnerJuristicAddVisitorBuildingRoom.selectedObject as RoomDetail
        mViewModel.updateVisitor(
            CreateVisitorRequestModel(
                mData?.id ?: "",
                item.buildingId ?: "",
                item.roomId ?: "",
                edtJuristicAddVisitorName.text.toString(),
                spinnerJuristicAddVisitorMemberType.selectedObject.toString(),
                edtJuristicAddVisitorTel.text.toString(),
                spinnerJuristicAddVisitorCarBrand.selectedObject.toString(),
                edtJuristicAddVisitorLicensePlate.text.toString(),
                edtJuristicAddVisitorStartDateTime.text.toString(),
                edtJuristicAddVisitorEndDateTime.text.toString(),
                mViewModel.mCurrentImageUri,
                mData?.imageUrl
            )
        ).observe(this, Observer {
            // Observing with this fragment as the owner stops delivery once the fragment is
            // destroyed.
            updateUpdateVisitorUI(it)
        })
    }

    /**
     * The loading indicator is hidden first so every status starts from a cleared state, and
     * LOADING shows it again. SUCCESS shows a toast and closes with finishWithDefaultTransition.
     * ERROR shows the message in an alert dialog.
     */
    private fun updateUpdateVisitorUI(resource: Resource<Boolean>?) {
        dismissLoadingIntermediate()
        when (resource?.status) {
            Status.SUCCESS -> {
                Toast.makeText(activity, "Update Success", Toast.LENGTH_SHORT).show()
                finishWithDefaultTransition()
            }
            Status.EMPTY -> TODO()
            Status.ERROR -> {
                MyAlertDialog.newInstance()
                    .setContent(resource?.message)
                    .show(fragmentManager!!, MyAlertDialog.TAG)
            }
            Status.LOADING -> showLoadingIntermediate()
            Status.NETWORK_ERROR -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            null -> TODO()
        }
    }

    /**
     * Sends the same fields as updateVisitor, but start and end are rebuilt from the view model's
     * picked date and time in "yyyy-MM-dd HH:mm". When mData is null, the id becomes "" and
     * imageUrl becomes null.
     */
    private fun createVisitor() {
        val item: RoomDetail = spinnerJuristicAddVisitorBuildingRoom.selectedObject as RoomDetail
        mViewModel.createVisitor(
            CreateVisitorRequestModel(
                mData?.id ?: "",
                item.buildingId ?: "",
                item.roomId ?: "",
                edtJuristicAddVisitorName.text.toString(),
                spinnerJuristicAddVisitorMemberType.selectedObject.toString(),
                edtJuristicAddVisitorTel.text.toString(),
                spinnerJuristicAddVisitorCarBrand.selectedObject.toString(),
                edtJuristicAddVisitorLicensePlate.text.toString(),
                getRequestDateTimeString(mViewModel.mCurrentStartDate, mViewModel.mCurrentStartTime),
                getRequestDateTimeString(mViewModel.mCurrentEndDate, mViewModel.mCurrentEndTime),
                mViewModel.mCurrentImageUri,
                mData?.imageUrl
            )
        ).observe(this, Observer {
            updateCreateVisitorUI(it)
        })
    }

    /**
     * Works like initEndDateSection, but for the start value, and the dialogs open on the view
     * model's start date and time.
     */
    private fun initStartDateSection() {
        btnAddVisitorStartDateTime.setOnClickListener {
            val startDateListener = object : DatePickerDialogFragment.DatePickerDialogFragmentListener {
                override fun onDateSet(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                    // On Select Date
                    val day = if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else "$dayOfMonth"
                    val month =
                        if ((monthOfYear + 1).toString().length == 1) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                    val dateString = "$year-$month-$day"
                    // The date is held until a time is chosen. If the time dialog is
                    // dismissed, the previous start date is kept.
                    val pickedStartDate = dateString.toDate()
                    // Pick Start Time
                    TimePickerDialogFragment.newInstance(
                        object : TimePickerDialogFragment.TimePickerDialogFragmentListener {
                            override fun onTimeSet(hour: Int, minute: Int) {
                                mViewModel.mCurrentStartDate = pickedStartDate
                                mViewModel.mCurrentStartTime =
                                        th.co.fenlanor.myliving.pojo.model.time.Time.Builder()
                                                .setHour(hour)
                                                .setMinute(minute)
                                                .create()
                                edtJuristicAddVisitorStartDateTime.setText(getDateTimeStringForShow(mViewModel.mCurrentStartDate, mViewModel.mCurrentStartTime))
                                // The start field now has text, so the button may become enabled
                                // if the other required fields are already filled.
                                checkShouldEnableAcceptButton()
                            }
                        },
                        mViewModel.mCurrentStartTime?.time?.time
                    ).show(childFragmentManager, "timePicker")
                }
            }
            DatePickerDialogFragment.newInstance(
                startDateListener
                , mViewModel.mCurrentStartDate?.time
            ).show(childFragmentManager, "startDatePicker")
        }
    }

    private fun initToolbar() {
        actionbar?.setActivity(activity)
    }

    /**
     * Tapping the photo runs the generated permission check, which reaches showCamera once camera
     * permission is granted.
     */
    private fun initImagePicker() {
        ivJuristicAddVisitor.setOnClickListener {
            showCameraWithPermissionCheck()
        }
    }

    /**
     * Opens the cropping library's image-source chooser. Its result returns to onActivityResult
     * with PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    @NeedsPermission(permission.CAMERA)
    internal fun showCamera() {
        context?.let {
            CropImage.startPickImageActivity(it, this)
        }
    }

    /**
     * Handles a two-stage image flow: a picked image is passed on to cropping, and a cropped
     * result is displayed and stored. Nothing happens if the fragment has no context or the result
     * code is not RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var imageUri: Uri
        context?.let {
            // 200: image picker result
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    imageUri = CropImage.getPickImageResultUri(it, data)
                    // startCropImage receives this fragment, and the crop result is handled by the
                    // branch below.
                    ImageUtil.getInstance().startCropImage(this, it, imageUri)
                }
            } else if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    val result = CropImage.getActivityResult(data)
                    imageUri = result.uri
                    Glide.with(it)
                        .load(imageUri)
                        .into(ivJuristicAddVisitor)
                    // The loading indicator is shown for a fixed 1000 ms, regardless of when Glide
                    // finishes loading.
                    showLoadingIntermediate()
                    Handler().postDelayed({
                        dismissLoadingIntermediate()
                    }, 1_000)
                    // Stored in the view model so that both createVisitor and updateVisitor send
                    // it.
                    mViewModel.mCurrentImageUri = imageUri
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the result to the generated helper, which calls showCamera when the camera
        // permission has been granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // NOTE: delegate the permission handling to generated method
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * SUCCESS passes the created visitor data to the success screen under "data" and finishes the
     * hosting activity, so going back does not return to this form. ERROR shows the message in an
     * alert dialog.
     */
    private fun updateCreateVisitorUI(resource: Resource<CreateVisitorSuccessModel>?) {
        dismissLoadingIntermediate()
        when (resource?.status) {
            Status.SUCCESS -> {
                val intent = Intent(activity, JuristicAddVisitorSuccessActivity::class.java)
                intent.putExtra("data", resource?.data)
                startActivity(intent)
                activity?.finish()
            }
            Status.EMPTY -> TODO()
            Status.ERROR -> {
                MyAlertDialog.newInstance()
                    .setContent(resource?.message)
                    .show(fragmentManager!!, MyAlertDialog.TAG)
            }
            Status.LOADING -> showLoadingIntermediate()
            Status.NETWORK_ERROR -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            null -> TODO()
        }
    }

    /**
     * Starts both spinner loads. The !! throws if the fragment has no activity, so this must run
     * while the fragment is attached.
     */
    private fun getSpinnerData() {
        val localizedContext = activity?.applicationContext!!
        mViewModel.getSpinnerListData(localizedContext).observe(this, Observer {
            updateSpinnerUI(it)
        })
        mViewModel.getCarBrandSpinnerList().observe(this, Observer {
            updateCarBrandSpinnerUI(it)
        })
    }

    /**
     * Only SUCCESS changes the spinner, and null data becomes an empty list. ERROR leaves the car
     * brand spinner unchanged.
     */
    private fun updateCarBrandSpinnerUI(resource: Resource<List<SpinnerContent>>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                updateSpinnerCarBrand(resource?.data ?: arrayListOf())
            }
            Status.EMPTY -> TODO()
            Status.ERROR -> {
            }
            Status.LOADING -> TODO()
            Status.NETWORK_ERROR -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            null -> TODO()
        }
    }

    /**
     * In edit mode the first entry is skipped in the search and the found index is shifted by one,
     * so a match at sublist index 2 selects entry 3. subList throws on an empty list, and mData!!
     * throws if mData is null.
     */
    private fun updateSpinnerCarBrand(data: List<SpinnerContent>) {
        spinnerJuristicAddVisitorCarBrand?.setSpinnerContents(data)?.invalidateView()
        if (mIsEditMode) {
            val index =
                data.subList(1, data.size).indexOfFirst { (it.`object` as String) == mData!!.carBrand }
            if (index != -1) {
                spinnerJuristicAddVisitorCarBrand?.setSelection(index + 1)
            }
        }
    }

    /**
     * On SUCCESS, one model fills both the building and room spinner and the member-type spinner.
     * ERROR shows the message, or "Error" when there is none, as a toast.
     */
    private fun updateSpinnerUI(resource: Resource<CreateVisitorSpinnerDataModel>?) {
        dismissLoadingIntermediate()
        when (resource?.status) {
            Status.SUCCESS -> {
                updateSpinnerBuildingAndRoom(
                    resource?.data?.buildingRoomList ?: arrayListOf()
                )
                updateSpinnerMemberType(resource?.data?.memberTypeList ?: arrayListOf())
            }
            Status.EMPTY -> TODO()
            Status.ERROR -> showToast(resource?.message ?: "Error", true)
            Status.LOADING -> showLoadingIntermediate()
            Status.NETWORK_ERROR -> TODO()
            Status.SESSION_TIMEOUT -> TODO()
            null -> TODO()
        }
    }

    private fun initVisitorType() {
        spinnerJuristicAddVisitorMemberType?.let {
            it.setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onItemSelected(label: String?, obj: Any?) {
                    checkShouldEnableAcceptButton()
                }

                override fun onPerformClicked() {

                }
            })
            it.setImageDropdown(R.drawable.icon_dropdown_new, 0)
        }
    }

    /**
     * Member type is matched ignoring case, unlike car brand, and uses the same
     * skip-the-first-entry and add-one rule.
     */
    private fun updateSpinnerMemberType(data: List<SpinnerContent>) {
        spinnerJuristicAddVisitorMemberType?.setSpinnerContents(data)?.invalidateView()
        if (mIsEditMode) {
            val index = data.subList(1, data.size).indexOfFirst {
                (it.`object` as String).equals(mData!!.type, ignoreCase = true)
            }
            if (index != -1) {
                spinnerJuristicAddVisitorMemberType?.setSelection(index + 1)
            }
        }
    }

    private fun initSpinnerBuilding() {
        spinnerJuristicAddVisitorBuildingRoom.run {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onItemSelected(label: String?, obj: Any?) {
                    checkShouldEnableAcceptButton()
                }

                override fun onPerformClicked() {
                }

            })
            setImageDropdown(R.drawable.icon_dropdown_new, 0)
        }
    }

    /**
     * A room matches only when both its roomId and its buildingId equal the visitor's.
     */
    private fun updateSpinnerBuildingAndRoom(data: List<SpinnerContent>) {
        spinnerJuristicAddVisitorBuildingRoom?.setSpinnerContents(data)?.invalidateView()
        if (mIsEditMode) {
            val index = data.subList(1, data.size).indexOfFirst {
                val room = it.`object` as RoomDetail
                room.roomId == mData!!.roomId
                &&
                room.buildingId == mData!!.buildingId
            }
            if (index != -1) {
                spinnerJuristicAddVisitorBuildingRoom?.setSelection(index + 1)
            }
        }
    }

    /**
     * Enables the button only when name and phone have text, member type and building/room
     * selections exist and do not print as "0", and both date-time fields have text. Car brand and
     * licence plate are not checked. A null view makes text.toString() return "null", which counts
     * as non-empty here. If only the end field is empty, its "" keeps the button disabled.
     */
    fun checkShouldEnableAcceptButton() {
        if (edtJuristicAddVisitorName?.text.toString().length > 0
                && spinnerJuristicAddVisitorMemberType?.selectedObject?.toString()?.isNotEmpty() == true
                && spinnerJuristicAddVisitorMemberType?.selectedObject?.toString() != "0"
                && spinnerJuristicAddVisitorBuildingRoom?.selectedObject != null
                && spinnerJuristicAddVisitorBuildingRoom?.selectedObject?.toString() != "0"
                && edtJuristicAddVisitorTel?.text.toString().length > 0
                && edtJuristicAddVisitorStartDateTime?.text.toString().length > 0
                && edtJuristicAddVisitorEndDateTime?.text.toString().length > 0) {
            btnJuristicAddVisitor.isEnabled = true
            btnJuristicAddVisitor.isClickable = true
        } else {
            btnJuristicAddVisitor.isEnabled = false
            btnJuristicAddVisitor.isClickable = false
        }
    }
}
