/*
 * Drives a form that creates a new room member or edits an existing one, depending on the edit
 * flag and person passed in the arguments. onViewCreated wires listeners on the spinners, text
 * fields, picture and birth date, then asks the view model for spinner contents. Those contents
 * arrive later through LiveData and, in edit mode, are matched against the stored person to
 * preselect entries. The view model holds the chosen birth date and cropped image Uri, which the
 * submit path reads when building a CreateMemberInRoomRequestModel. Each submit returns a LiveData
 * of Resource whose status drives the loading overlay, an error dialog or finishing the screen.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Date
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomRequestModel
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomResponseModel
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomSpinnerDataModel
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroomsuccess.CreateMemberInRoomSuccessActivity
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.components.dialog.datepicker.DatePickerDialogFragment
import th.co.fenlanor.myliving.components.ui.CustomSpinner
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.ImageUtil
import th.co.fenlanor.myliving.utilities.toDate
import th.co.fenlanor.myliving.utilities.toDateString

private fun String.getFileName(): String {
    val fileNameIndex = this.lastIndexOf('/')+1
    return this.substring(fileNameIndex, this.length)
}


@RuntimePermissions
class JuristicCreateMemberInRoomFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProviders, so it outlives configuration changes and
     * keeps mCurrentBirthDate and mCurrentImageUri, the form state not held in the views. It is
     * created on first use.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this).get(JuristicCreateMemberInRoomViewModel::class.java)
    }

    /**
     * The person being edited, or null when newInstance got no data. The edit paths dereference it
     * with !!, so edit mode needs it set.
     */
    private var mData: JuristicRegisterHomePersonModel? = null
    /**
     * Read in onViewCreated. It decides between update and create on submit, and whether the
     * spinner updates preselect stored values.
     */
    private var mIsEditMode = false

    companion object {
        /**
         * Uses the same "is_edit_mode" and "data" keys as the host activity's constants. data is
         * stored only when non-null, so getParcelable in onCreate then yields null.
         */
        fun newInstance(isEditMode: Boolean, data: JuristicRegisterHomePersonModel?): JuristicCreateMemberInRoomFragment {
            return JuristicCreateMemberInRoomFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean("is_edit_mode", isEditMode)
                    if (data != null) {
                        it.putParcelable("data", data)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments bundle is restored by the framework after recreation, so mData is
        // available again each time the fragment is created.
        mData = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(th.co.fenlanor.myliving.app.R.layout.juristic_create_member_in_room_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initInstances, which reads it for the submit choice and the edit
        // prefill.
        mIsEditMode = arguments?.getBoolean("is_edit_mode", false) ?: false
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // Listeners and dropdown icons are set here, before getSpinnerData requests contents, so
        // the spinners are ready when the LiveData results fill them.
        initToolbar()
        initSpinnerSex()
        initSpinnerMaritalStatus()
        initSpinnerMemberType()
        initSpinnerBuilding()
        initSpinnerCarBrand()

        // The same button submits in both modes. checkShouldEnableAcceptButton keeps it disabled
        // until the required fields are filled.
        view!!.findViewById<AppCompatTextView>(th.co.fenlanor.myliving.app.R.id.btnJuristicCreateMemberInRoom).setOnClickListener {
            if (mIsEditMode) {
                updateMemberInRoom()
            } else {
                createMemberInRoom()
            }
        }

        getSpinnerData()

        initImagePicker()

        initBirthDateSection()

        // The ID card, name and birth fields recheck the button both on every text change and when
        // focus leaves them.
        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkShouldEnableAcceptButton()
            }
        }
        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard)?.addTextChangedListener(checkShouldEnableAcceptButtonListenter)

        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkShouldEnableAcceptButton()
            }
        }
        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName)?.addTextChangedListener(checkShouldEnableAcceptButtonListenter)

        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth)?.addTextChangedListener(checkShouldEnableAcceptButtonListenter)
        view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkShouldEnableAcceptButton()
            }
        }

        // In edit mode the text fields are prefilled from mData, with null optional fields
        // becoming empty text through orEmpty. The spinner selections are restored later, in the
        // update functions, once their contents arrive.
        if (mIsEditMode) {
            mData?.let {
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName)?.setText(it.title)
                // The birth date goes into the view model as well as the field, because the submit
                // paths read it from there and format it as yyyy-MM-dd. The field shows it as
                // dd-MM-yyyy.
                mViewModel.mCurrentBirthDate = it.birthDate?.toDate()
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth)?.setText(mViewModel.mCurrentBirthDate?.toDateString("dd-MM-yyyy"))
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomTel)?.setText(it.tel)
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomEmail)?.setText(it.email.orEmpty())
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard)?.setText(it.nationnalityId.orEmpty())
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomCarNo)?.setText(it.licencePlate.orEmpty())
                view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomRemark)?.setText(it.remark.orEmpty())
                // The stored picture is loaded only when the URL is non-empty, falling back to
                // icon_avatar if loading fails. An empty URL leaves the layout's own image.
                if (it.imageUrl?.isNotEmpty() == true) {
                    Glide.with(context!!).load(it.imageUrl).apply(
                        RequestOptions()
                            .error(th.co.fenlanor.myliving.app.R.drawable.icon_avatar)
                    ).into(
                        requireView().findViewById(th.co.fenlanor.myliving.app.R.id.ivJuristicCreateMemberInRoom)
                    )
                }
            }

            // Edit mode replaces the action bar title with the edit-screen text.
            view!!.findViewById<MyActionBar>(th.co.fenlanor.myliving.app.R.id.actionbarCreateMemberInRoom).setTitle("แก้ไขลูกบ้าน")
        }
    }

    private fun updateMemberInRoom() {
        // The building spinner's selected object is cast to RoomDetail. Its building, floor and
        // room IDs fill the request, with null IDs sent as empty strings.
        val selectedRoomObj = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding).getSelectedObject() as RoomDetail

        // Sends the existing person's id and the newly cropped image Uri from the view model,
        // which is null if none was picked. The stored imageUrl goes in as the image source, so
        // the request carries both the new picture and the old one. A missing birth date is sent
        // as an empty string.
        mViewModel.updateMemberInRoom(CreateMemberInRoomRequestModel(
            id = mData!!.id
            , personType = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMemberType).getSelectedObject().toString()
            , buildId = selectedRoomObj.buildingId ?: ""
            , floorId = selectedRoomObj.floorId ?: ""
            , roomId = selectedRoomObj.roomId ?: ""
            , name = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName).text.toString()
            , sex = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex).getSelectedObject().toString()
            , birthDate = mViewModel.mCurrentBirthDate?.toDateString("yyyy-MM-dd") ?: ""
            , nationalityId = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard).text.toString()
            , maritalStatus = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMaritalStatus).getSelectedObject().toString()
            , tel = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomTel).text.toString()
            , email = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomEmail).text.toString()
            , carBrand = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomCarBrand).getSelectedObject().toString()
            , carPlateNo = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomCarNo).text.toString()
            , remark = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomRemark).text.toString()
            , contactId = mViewModel.mCurrentImageUri
            , roomContactId = mData!!.imageUrl ?: ""
        )).observe(this, Observer {
            updateUpdateMemberInRoomUI(it)
        })
    }

    private fun updateUpdateMemberInRoomUI(it: Resource<Boolean>?) {
        // The overlay is dismissed first for every status, and the LOADING branch shows it again.
        // So only a final status leaves it hidden.
        dismissLoadingIntermediate()

        when (it?.status ?: throw NotImplementedError()) {
            Status.SUCCESS -> {
                // On success the screen shows a short toast and closes through
                // finishWithDefaultTransition.
                Toast.makeText(activity, "Update Success", Toast.LENGTH_SHORT).show()
                finishWithDefaultTransition()
            }
            Status.EMPTY -> throw NotImplementedError()
            // Errors keep the form open and show the response message in an alert, so the user can
            // correct fields and submit again.
            Status.ERROR -> {
                MyAlertDialog.newInstance()
                    .setContent(it.message)
                    .show(fragmentManager!!, MyAlertDialog.TAG)
            }
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
        }
    }

    private fun createMemberInRoom() {
        val selectedRoomObj = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding).getSelectedObject() as RoomDetail

        // Creation differs from update in three ways: it sends an empty id, it sends no previous
        // image source (which stays at its default empty string), and it passes the context.
        mViewModel.createMemberInRoom(
            CreateMemberInRoomRequestModel(
                id = ""
                , personType = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMemberType).getSelectedObject().toString()
                , buildId = selectedRoomObj.buildingId ?: ""
                , floorId = selectedRoomObj.floorId ?: ""
                , roomId = selectedRoomObj.roomId ?: ""
                , name = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName).text.toString()
                , sex = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex).getSelectedObject().toString()
                , birthDate = mViewModel.mCurrentBirthDate?.toDateString("yyyy-MM-dd") ?: ""
                , nationalityId = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard).text.toString()
                , maritalStatus = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMaritalStatus).getSelectedObject().toString()
                , tel = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomTel).text.toString()
                , email = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomEmail).text.toString()
                , carBrand = view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomCarBrand).getSelectedObject().toString()
                , carPlateNo = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomCarNo).text.toString()
                , remark = view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomRemark).text.toString()
                , contactId = mViewModel.mCurrentImageUri
            )
            , context!!
        ).observe(this, Observer {
            updateCreateMemberInRoomUI(it)
        })
    }

    /**
     * Shared by the ID card, name and birth fields. Only onTextChanged acts, rechecking the submit
     * button on each edit.
     */
    val checkShouldEnableAcceptButtonListenter: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkShouldEnableAcceptButton()
        }
    }

    val birthDatePickerListener = object : DatePickerDialogFragment.DatePickerDialogFragmentListener {
        override fun onDateSet(day: Int, month: Int, year: Int) {
            // Adds one to month, then pads day and month to two digits. For day 5, month 2 and
            // year 1990 this builds "1990-03-05", which toDate turns into the stored birth date.
            val m = month + 1
            val d = if (day.toString().length == 1) "0$day" else day.toString()
            val mm = if (m.toString().length == 1) "0$m" else m.toString()

            mViewModel.mCurrentBirthDate = "$year-$mm-$d".toDate()
            // The field then shows the stored date as dd-MM-yyyy. The button is rechecked because
            // the birth field is required.
            view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth).setText(mViewModel.mCurrentBirthDate?.toDateString("dd-MM-yyyy"))
            checkShouldEnableAcceptButton()
        }
    }

    private fun initBirthDateSection() {
        view!!.findViewById<AppCompatEditText>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth).setOnClickListener {
            // Opens the picker with the current birth date in milliseconds (null when none is
            // set), then null, then the present time. The picker reports back through
            // birthDatePickerListener.
            DatePickerDialogFragment.newInstance(birthDatePickerListener, mViewModel.mCurrentBirthDate?.time, null, Date().time)
                .show(childFragmentManager, "datePicker")
        }
    }

    private fun initToolbar() {
        view!!.findViewById<MyActionBar?>(th.co.fenlanor.myliving.app.R.id.actionbarCreateMemberInRoom)?.setActivity(activity)
    }

    private fun initImagePicker() {
        // Tapping the picture goes through the permission check, which opens the picker right away
        // or after CAMERA is granted.
        view!!.findViewById<AppCompatImageView>(th.co.fenlanor.myliving.app.R.id.ivJuristicCreateMemberInRoom).setOnClickListener {
            showCameraWithPermissionCheck()
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    internal fun showCamera() {
        // Starts the library's image chooser with this fragment as receiver, so the result comes
        // back to onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE. Nothing happens while
        // the fragment is detached.
        context?.let { CropImage.startPickImageActivity(it, this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Picking takes two steps: the chooser result is passed on to cropping, and the crop
        // result becomes the member's picture. Results that arrive while detached, or with a
        // non-OK result code, are dropped.
        if (context != null) {
            when {
                requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                    val imageUri = CropImage.getPickImageResultUri(context, data)
                    // The crop result is expected back here under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE, where the next branch handles it.
                    ImageUtil.getInstance().startCropImage(
                        this, context, imageUri
                    )
                }
                requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                    val resultUri = CropImage.getActivityResult(data).uri
                    Glide.with(context!!)
                        .load(resultUri)
                        .into(requireView().findViewById(th.co.fenlanor.myliving.app.R.id.ivJuristicCreateMemberInRoom))

                    // Shows the loading overlay for a fixed 1000 ms, regardless of when Glide
                    // finishes.
                    showLoadingIntermediate()
                    Handler().postDelayed({ dismissLoadingIntermediate() }, 1000)

                    // The Uri is stored in the view model so both submit paths send it as the
                    // request's image Uri, and it survives recreation.
                    mViewModel.mCurrentImageUri = resultUri
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // With two arguments this call resolves to the dispatcher extension, not to this
        // three-argument override, so it does not recurse. The extension opens the picker when
        // request code 18 was granted.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    private fun updateCreateMemberInRoomUI(it: Resource<CreateMemberInRoomResponseModel>?) {
        dismissLoadingIntermediate()

        when (it?.status ?: throw NotImplementedError()) {
            Status.SUCCESS -> {
                // Passes the parcelable response to the success screen, then finishes the host
                // activity so that going back from there skips this form.
                val intent = Intent(activity, CreateMemberInRoomSuccessActivity::class.java)
                intent.putExtra(CreateMemberInRoomSuccessActivity.KEY_DATA, it?.data)
                startActivity(intent)

                activity?.finish()
            }
            Status.EMPTY -> throw NotImplementedError()
            Status.ERROR -> {
                MyAlertDialog.newInstance()
                    .setContent(it?.message)
                    .show(fragmentManager!!, MyAlertDialog.TAG)
            }
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
        }
    }

    private fun getSpinnerData() {
        // The data comes in two independent streams, each with its own handler. The building, sex,
        // marital status and member type lists arrive together; car brands arrive separately.
        mViewModel.getSpinnerListData(activity!!.applicationContext).observe(this, Observer {
            updateSpinnerUI(it)
        })

        mViewModel.getCarBrandSpinnerList().observe(this, Observer {
            updateCarBrandSpinnerUI(it)
        })
    }

    private fun updateCarBrandSpinnerUI(it: Resource<List<SpinnerContent>>?) {
        // Unlike the other handlers, this one neither shows nor dismisses the loading overlay.
        when (it?.status ?: throw NotImplementedError()) {
            Status.SUCCESS -> {
                updateSpinnerCarBrand(it?.data ?: arrayListOf())
            }
            Status.EMPTY -> {
                throw NotImplementedError()
            }
            Status.LOADING -> {
                throw NotImplementedError()
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
        }
    }

    private fun updateSpinnerCarBrand(data: List<SpinnerContent>) {
        // Fills the car brand spinner, then in edit mode looks for the stored carBrand among its
        // entries.
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomCarBrand)?.setSpinnerContents(data)?.invalidateView()

        /*
        if may is edit, set old data to view
         */
        if (mIsEditMode) {
            // The search starts at the second entry, so the first is never matched, and the index
            // is shifted back by one. With entries [first, "A", "B"] and a stored brand "B",
            // indexOfFirst on the sublist gives 1 and the spinner selects position 2. No match
            // leaves the selection untouched.
            val currentPosition = data.subList(1, data.size).indexOfFirst {
                it.`object` as String == mData!!.carBrand
            }

            if (currentPosition != -1) {
                view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomCarBrand)?.setSelection(currentPosition + 1)
            }
        }
    }

    private fun updateSpinnerUI(it: Resource<CreateMemberInRoomSpinnerDataModel>?) {
        dismissLoadingIntermediate()

        when (it?.status ?: throw NotImplementedError()) {
            Status.SUCCESS -> {
                // Each list falls back to an empty list when data or the list is null. All four
                // spinners are filled in this order from one result.
                updateSpinnerBuildingAndRoom(it?.data?.roomList ?: arrayListOf())
                updateSpinnerSex(it?.data?.sexList ?: arrayListOf())
                updateSpinnerMaritalStatus(it?.data?.maritialStatusList ?: arrayListOf())
                updateSpinnerMemberType(it?.data?.memberTypeList ?: arrayListOf())
            }
            Status.ERROR -> {
                // A failed spinner load shows its message as a toast rather than a dialog, or
                // "Error" when there is no message.
                showToast(it?.message ?: "Error", true)
            }
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
        }
    }

    private fun initSpinnerSex() {
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex)?.apply {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {

                }

                override fun onItemSelected(text: String?, obj: Any?) {
                    // Choosing a sex rechecks the button. The marital status, member type and
                    // building spinners do the same.
                    checkShouldEnableAcceptButton()
                }
            })
            setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0)
        }
    }

    private fun updateSpinnerSex(data: List<SpinnerContent>) {
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex)?.setSpinnerContents(data)?.invalidateView()

        /*
        if may is edit, set old data to view
         */
        if (mIsEditMode) {
            // Uses the same offset as the car brand match: the found sublist index plus one is the
            // spinner position. Each entry's object is compared as a String with the stored sex.
            val currentPosition = data.subList(1, data.size).indexOfFirst {
                it.`object` as String == mData!!.sex
            }

            if (currentPosition != -1) {
                view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex)?.setSelection(currentPosition + 1)
            }
        }
    }

    private fun initSpinnerMaritalStatus() {
        view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMaritalStatus).apply {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {

                }

                override fun onItemSelected(text: String?, obj: Any?) {
                    checkShouldEnableAcceptButton()
                }

            })
            setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0)
        }
    }

    private fun updateSpinnerMaritalStatus(data: List<SpinnerContent>) {
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMaritalStatus)?.setSpinnerContents(data)?.invalidateView()

        /*
        if may is edit, set old data to view
         */
        if (mIsEditMode) {
            // Matches the stored marital status the same way, by exact String comparison.
            val currentPosition = data.subList(1, data.size).indexOfFirst {
                it.`object` as String == mData!!.maritalStatus
            }

            if (currentPosition != -1) {
                view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMaritalStatus)?.setSelection(currentPosition + 1)
            }
        }
    }

    private fun initSpinnerMemberType() {
        view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMemberType).apply {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {

                }

                override fun onItemSelected(text: String?, obj: Any?) {
                    checkShouldEnableAcceptButton()
                }
            })
            setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0)
        }
    }

    private fun updateSpinnerMemberType(data: List<SpinnerContent>) {
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMemberType)?.setSpinnerContents(data)?.invalidateView()

        /*
        if may is edit, set old data to view
         */
        if (mIsEditMode) {
            // Member type matching ignores case and compares against personType's toString, so a
            // stored value that differs only in case still selects its entry.
            val currentPosition = data.subList(1, data.size).indexOfFirst {
                (it.`object` as String).equals(mData!!.personType.toString(), true)
            }

            if (currentPosition != -1) {
                view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomMemberType)?.setSelection(currentPosition + 1)
            }
        }
    }

    private fun initSpinnerCarBrand() {
        view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomCarBrand).apply {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {

                }

                // Car brand is not required for the button, so a selection here triggers no
                // recheck.
                override fun onItemSelected(text: String?, obj: Any?) {

                }
            })
            setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0)
        }
    }

    private fun initSpinnerBuilding() {
        view!!.findViewById<CustomSpinner>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding).apply {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {

                }

                override fun onItemSelected(text: String?, obj: Any?) {
                    checkShouldEnableAcceptButton()
                }
            })
            setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0)
        }
    }

    private fun updateSpinnerBuildingAndRoom(data: List<SpinnerContent>) {
        view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding)?.setSpinnerContents(data)?.invalidateView()

        /*
        if may is edit, set old data to view
         */
        if (mIsEditMode) {
            // A room entry matches only when both its roomId and its buildingId equal the stored
            // roomId and budId.
            val currentPosition = data.subList(1, data.size).indexOfFirst {
                (it.`object` as RoomDetail).roomId == mData!!.roomId && (it.`object` as RoomDetail).buildingId == mData!!.budId
            }

            if (currentPosition != -1) {
                view!!.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding)?.setSelection(currentPosition + 1)
            }
        }
    }

    private fun checkShouldEnableAcceptButton() {
        // Enables submit only when the name, birth and ID card text are non-empty and both the sex
        // and building spinners have a selected object whose text is not "0". Telephone, email,
        // marital status, member type, car and remark are not checked. For example, a filled form
        // whose sex spinner still sits on an entry with object "0" stays disabled.
        if (
            view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomName)?.text.toString().isNotEmpty()
            && view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomBirth)?.text?.isNotEmpty() == true
            && view?.findViewById<AppCompatEditText?>(th.co.fenlanor.myliving.app.R.id.edtJuristicCreateMemberInRoomIdCard)?.text?.isNotEmpty() == true
            && view?.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex)?.getSelectedObject() != null && view?.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomSex)?.getSelectedObject().toString() != "0"
            && view?.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding)?.getSelectedObject() != null && view?.findViewById<CustomSpinner?>(th.co.fenlanor.myliving.app.R.id.spinnerJuristicCreateMemberInRoomBuilding)?.getSelectedObject().toString() != "0"
        ) {
            // Enabled and clickable are toggled together, so the button does not react to taps
            // while disabled.
            view!!.findViewById<AppCompatTextView>(th.co.fenlanor.myliving.app.R.id.btnJuristicCreateMemberInRoom).isEnabled = true
            view!!.findViewById<AppCompatTextView>(th.co.fenlanor.myliving.app.R.id.btnJuristicCreateMemberInRoom).isClickable = true
        } else {
            view!!.findViewById<AppCompatTextView>(th.co.fenlanor.myliving.app.R.id.btnJuristicCreateMemberInRoom).isEnabled = false
            view!!.findViewById<AppCompatTextView>(th.co.fenlanor.myliving.app.R.id.btnJuristicCreateMemberInRoom).isClickable = false
        }
    }
}
