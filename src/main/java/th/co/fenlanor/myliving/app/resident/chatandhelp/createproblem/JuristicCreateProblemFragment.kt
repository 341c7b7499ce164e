/*
 * Collects a problem report (a room and an object type chosen from two spinners, a topic, a detail
 * text and cropped images shown in a paging slider) and sends it through the view model. The view
 * model returns LiveData for both spinner lists and for the create call, and the fragment observes
 * each one and updates the UI. The fragment keeps the image list itself, with an add-image
 * placeholder at index 0 that the slider, the page indicator and the submit handler all depend on.
 * On a successful create, the response's message content is posted to the chat room with the
 * current juristic user. If no such room is found, RTDBManager is asked to initialise one instead.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem

import android.Manifest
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.firebase.functions.FirebaseFunctions
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.android.synthetic.main.juristic_create_problem_fragment.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONException
import org.json.JSONObject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.model.CreateProblemRequestModel
import th.co.fenlanor.myliving.base.BaseFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog
import th.co.fenlanor.myliving.components.ui.CustomSpinner
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.manager.firebase.RTDBManager
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListener
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomDetail
import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage
import th.co.fenlanor.myliving.pojo.model.message.LastMessage
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.ImageUtil
import th.co.fenlanor.myliving.utilities.L

/**
 * PermissionsDispatcher processes this annotation and generates showCameraWithPermissionCheck and
 * the two-argument onRequestPermissionsResult that this class calls.
 */
@RuntimePermissions
class JuristicCreateProblemFragment : BaseFragment(), SliderImageAdapter.SliderImageListener {
    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.of(this).
     */
    val mViewModel by lazy { ViewModelProviders.of(this).get(JuristicCreateProblemViewModel::class.java) }
    /**
     * Assigned in initInstances, so adding or deleting an image before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterSlide: SliderImageAdapter
    /**
     * Image URIs as strings, in slider order. Index 0 is the placeholder: onImageClicked routes
     * position 0 to the camera, so it is never removed. For example, after two crops the list is
     * [placeholder, a, b].
     */
    val list = ArrayList<String>()

    companion object {
        // The arguments bundle is empty, and nothing in this fragment reads arguments.
        fun newInstance(): JuristicCreateProblemFragment {
            val fragment = JuristicCreateProblemFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.juristic_create_problem_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    /**
     * Sets the spinner listeners before getSpinnerData starts the loads, so every selection change
     * already triggers validation.
     */
    private fun initInstances(savedInstanceState: Bundle?) {
        initToolbar()
        initSpinnerObjectType()
        initSpinnerRoom()
        // Each click builds a request from the current inputs and starts a new createProblem call,
        // with a new observer on the LiveData it returns.
        btnJuristicCreateProblem.setOnClickListener {

            // The cast requires the room spinner's selected object to be a RoomDetail. A null
            // buildingId or roomId is sent as an empty string.
            val room: RoomDetail = spinnerJuristicCreateProblemRoom.getSelectedObject() as RoomDetail

            val specialList = ArrayList<ImageSrc>()

            // index 0 is the "add image" placeholder, so only picked images are sent
            for (i in 1 until list.size) {
                val pickedImage = ImageSrc()
                pickedImage.imageSrc = list[i]
                specialList.add(pickedImage)
            }

            // Sends both the last cropped URI (mCurrentImageUri) and the full list of picked
            // images. The object type is sent as the selected object's toString, and the empty
            // string and "F" go through unchanged.
            mViewModel.createProblem(
                    CreateProblemRequestModel(
                            room.buildingId
                                    ?: "",
                            room.roomId ?: "",
                            edtJuristicCreateProblemTopic.text.toString(),
                            edtJuristicCreateProblemDetail.text.toString(),
                            mViewModel.mCurrentImageUri,
                            spinnerJuristicCreateProblemObjectType.selectedObject.toString(),
                            "",
                            "F",
                            specialList
                    )
            )
                    .observe(this, Observer {
                        updateCreateProblemUI(it)
                    })
        }

        // Closing the keyboard also re-runs validation, which covers closing it without moving
        // focus off a field.
        KeyboardVisibilityEvent.setEventListener(
                activity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            checkShouldEnableAcceptButton()
                        }
                    }
                })

        // Both loads answer asynchronously through observers tied to this fragment's lifecycle.
        getSpinnerData()
        // Topic and detail both re-run validation on every text change and whenever they lose
        // focus.
        edtJuristicCreateProblemTopic?.run {
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkShouldEnableAcceptButton()
                }
            }
            addTextChangedListener(onTextWatcherListener)
        }
        edtJuristicCreateProblemDetail?.run {
            addTextChangedListener(onTextWatcherListener)
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    checkShouldEnableAcceptButton()
                }
            }
        }

        // Page changes move the indicator, and item clicks come back to onImageClicked through the
        // listener set below.
        adapterSlide = SliderImageAdapter(context)
        viewPagerProblemImage!!.adapter = adapterSlide
        viewPagerProblemImage!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageIndicatorImage!!.setSelected(position)
            }
        })

        // The placeholder is an android.resource URI built from the adding icon's resource id, so
        // the adapter loads it like any other URI.
        val imageUri = Uri.parse("android.resource://th.co.fenlanor.myspace.app/" + R.drawable.adding_icon)
        list.add(imageUri.toString())

        adapterSlide.setImageUriList(list)
        adapterSlide.listener = this
        // Binds the indicator after the list is in place so it counts the list's pages. The add
        // and delete paths repeat this rebinding after each change.
        pageIndicatorImage!!.setViewPager(viewPagerProblemImage)
        adapterSlide.notifyDataSetChanged()

    }

    /**
     * Position 0 opens the image picker behind the permission check. Any other position shows an
     * action sheet whose positive choice opens the viewer for url and whose negative choice
     * removes the image. If fragmentManager is null, nothing is shown.
     */
    override fun onImageClicked(url: String?, position: Int) {
        L.e(url)
        if (position == 0) {
            showCameraWithPermissionCheck()
        } else {
            if (fragmentManager != null) {
                ActionSheetDialog.newInstance()
                        .setPositiveText("ดูรูปภาพ")
                        .setNegativeText("ลบ")
                        .setPositiveListener(object : ActionSheetDialog.OnPositiveListener {
                            override fun onPositive() {
                                showImageViewer(url!!)
                            }
                        })
                        .setNegativeListener(object : ActionSheetDialog.OnNegativeListener {
                            override fun onNegative() {
                                deleteImageViewr(position)
                            }
                        })
                        .show(fragmentManager!!, ActionSheetDialog.TAG)
            }
        }
    }

    /**
     * Uses the adapter's position directly as the list index. For example, deleting position 1
     * from [placeholder, a, b] leaves [placeholder, b], and the indicator is rebound to two pages.
     * mCurrentImageUri is not touched here.
     */
    private fun deleteImageViewr(position: Int) {
        list.removeAt(position)
        adapterSlide.setImageUriList(list)
        pageIndicatorImage!!.setViewPager(viewPagerProblemImage)
        adapterSlide.notifyDataSetChanged()
    }

    /**
     * Does nothing when the fragment has no fragmentManager.
     */
    internal fun showImageViewer(url: String) {
        if (fragmentManager != null) {
            ImageViewDialog.newInstance()
                    .setImageUrl(url)
                    .show(fragmentManager!!, ImageViewDialog.TAG)
        }
    }

    /**
     * Appends after the existing images, so a new image becomes the last page, then rebinds the
     * same way as deletion.
     */
    private fun addImageViewer(url: String) {
        list.add(url)
        adapterSlide.setImageUriList(list)
        pageIndicatorImage!!.setViewPager(viewPagerProblemImage)
        adapterSlide.notifyDataSetChanged()
    }

    /**
     * Read once when the fragment is instantiated, using whatever member id AppSession holds at
     * that moment.
     */
    private val rtdbManager = RTDBManager.getInstance(AppSession.getInstance().memberId)
    /**
     * Only onTextChanged acts, so validation re-runs on every keystroke in either field.
     */
    val onTextWatcherListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?,
                                       start: Int,
                                       count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence?,
                                   start: Int,
                                   before: Int,
                                   count: Int) {
            checkShouldEnableAcceptButton()
        }
    }

    /**
     * The action bar's positive button has an empty handler, and setActivity gives the bar the
     * host activity.
     */
    private fun initToolbar() {
        actionbarCreateProblem?.run {
            setPositiveListener(object : MyActionBar.OnPositiveListener {
                override fun onPositive() {
                }
            })
            this.setActivity(activity)
        }
    }

    /**
     * Starts the library's image chooser. Its result returns to onActivityResult with
     * PICK_IMAGE_CHOOSER_REQUEST_CODE. It is reached through the generated
     * showCameraWithPermissionCheck once all three permissions are granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal fun showCamera() {
        context?.run {
            CropImage.startPickImageActivity(this, this@JuristicCreateProblemFragment)
        }
    }


    /**
     * A two-stage flow: the chooser result starts cropping, and the crop result adds the image.
     * Non-OK results are ignored, and everything is skipped when context is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        context?.run {
            when (requestCode) {
                CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val imageUri = CropImage.getPickImageResultUri(this, data)
                        // Passing this fragment sends the crop result back to this
                        // onActivityResult.
                        ImageUtil.getInstance().startCropImage(this@JuristicCreateProblemFragment, this, imageUri)
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val result = CropImage.getActivityResult(data)
                        val resultUri = result.uri
                        addImageViewer(resultUri.toString())
                        // The loading overlay is shown for a fixed 1000 ms and then dismissed by
                        // the posted runnable, independent of any other work.
                        showLoadingIntermediate()
                        Handler().postDelayed({
                            dismissLoadingIntermediate()
                        }, 1000)
                        // Only the most recent crop is kept here. Earlier crops stay in list and
                        // are sent through the image list in the request.
                        mViewModel.mCurrentImageUri = resultUri
                    }
                }
            }
        }

    }


    /**
     * Calls super, then the generated dispatcher, which decides from grantResults whether
     * showCamera runs.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // NOTE: delegate the permission handling to generated method
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Every emission first dismisses loading, and LOADING shows it again. A null resource throws
     * NotImplementedError. For SUCCESS, data is parsed as a JSON object and its "messageContent"
     * string is passed on as the base64 payload. For example, {"messageContent":"abc"} leads to
     * validateExistingRoom(userId, "abc"). A JSONException from bad JSON or a missing key is only
     * printed. Statuses not listed here do nothing.
     */
    fun updateCreateProblemUI(resource: Resource<String>?) {
        dismissLoadingIntermediate()
        when (resource?.status ?: throw NotImplementedError()) {
            Status.LOADING -> {
                showLoadingIntermediate()
            }

            Status.ERROR -> {
                showToast(resource.message, true)
            }

            Status.SUCCESS -> {
                try {
                    val json = JSONObject(resource.data)

                    // The !! throws if the current juristic model has no userId.
                    validateExistingRoom(
                            AppSession.getInstance().currentJuristicModel.userId!!,
                    json.getString("messageContent")
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }

        }
    }

    /**
     * One anonymous object implements both listener interfaces, so the same instance serves
     * findExistingRoom, validateMessage and initialRoom. Room key changes, added messages and read
     * receipts are ignored.
     */
    fun validateExistingRoom(userId: String, dataBase64: String) {

        rtdbManager.findExistingRoom(userId, object : ContactListListener, ChatRoomListener {
            override fun onRTDBError(error: String?) {

                showError(error!!)
            }

            // Builds a conversation message of type 6 with fixed text. The sender id is encrypted
            // with CryptoUtils, and the title and image come from the found room's lastMessage.
            // The base64 payload is attached before the message goes to validateMessage.
            override fun onRoomExist(roomKey: String, lastMessage: LastMessage) {
                val message = ChatMessage.ChatMessageBuilder()
                        .setConvType(6)
                        .setFromMemberId(CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
                        .setMessage("มีการแจ้งซ่อม/ปัญหา เข้ามาในระบบ")
                        .setRoomImg(lastMessage.toMemberImage)
                        .setTimestamp(System.currentTimeMillis())
                        .setTitle(lastMessage.roomName)
                        .setFromMemberImage(AppSession.getInstance().profileImage)
                        .createChatMessage()

                message.dataBase64 = dataBase64
                rtdbManager.validateMessage(message,
                        roomKey,
                        lastMessage.toMemberId,
                        lastMessage.roomName,
                        lastMessage.toMemberImage,
                        lastMessage.dblJurPj,
                        lastMessage.userType,
                        lastMessage.isBlock,
                        this)

                // Calls the updateCountUnRead HTTPS callable with the recipient, the room key and
                // the encrypted sender. The continuation only returns "", and its result is not
                // used.
                val data = hashMapOf(
                        "toMemberId" to lastMessage.toMemberId,
                        "roomId" to roomKey,
                        "userIdentify" to CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
                val countUnReadFunction =
                        FirebaseFunctions.getInstance().getHttpsCallable("updateCountUnRead")
                countUnReadFunction.call(data).continueWith { task ->
                    task.isSuccessful
                    ""
                }
                // Opens the success screen and finishes the host right after issuing the send,
                // without waiting for the RTDB or the function to answer.
                startActivity(
                        Intent(activity, CreateProblemSuccessActivity::class.java)
                )
                activity?.finish()
            }

            override fun onRoomKeyChanged(roomKey: String?) {
            }

            override fun onMessageAdded(message: ChatMessage?) {
            }

            override fun onMessageRead() {
            }

            // Builds a ListContact from the current juristic model. The !! operators throw if
            // userId, imageUrl or title is null. This path does not navigate; it only dismisses
            // loading after calling initialRoom.
            override fun onRoomNotExist() {
                L.e("onRoomNotExist")

                val currentJuristicModel = AppSession.getInstance().currentJuristicModel
                val contact = ListContact(currentJuristicModel.userId!!,
                        "N",
                        "2",
                        currentJuristicModel.id,
                        currentJuristicModel.imageUrl!!,
                        "2",
                        currentJuristicModel.title!!,
                        "1",
                        ""
                )
                rtdbManager.initialRoom(
                        contact,
                        this)
                dismissLoadingIntermediate()
            }
        })
    }


    /**
     * Room contents come from getSpinnerListData, and object types come from
     * getObjectTypeListData.
     */
    private fun getSpinnerData() {
        mViewModel.getObjectTypeListData().observe(this, Observer {
            updateObjectTypeSpinnerUI(it)
        })

        mViewModel.getSpinnerListData().observe(this, Observer {
            updateSpinnerUI(it)
        })

    }

    /**
     * Room list handler. A null resource is ignored and null data becomes an empty list. Statuses
     * not listed here do nothing.
     */
    private fun updateSpinnerUI(resource: Resource<List<SpinnerContent>>?) {
        dismissLoadingIntermediate()
        when (resource?.status ?: return) {
            Status.SUCCESS -> {
                updateSpinnerRoom(resource.data ?: ArrayList())
            }

            Status.LOADING -> {
                showLoadingIntermediate()
            }

            Status.ERROR -> {
                showToast(resource.message, true)
            }
        }
    }

    /**
     * Throws NotImplementedError for a null resource and for EMPTY, NETWORK_ERROR and
     * SESSION_TIMEOUT. ERROR and LOADING do nothing.
     */
    private fun updateRoomSpinnerUI(resource: Resource<List<SpinnerContent>>?) {
        when (resource?.status ?: throw NotImplementedError()) {
            Status.SUCCESS -> {
                updateSpinnerRoom(resource.data ?: ArrayList())
            }

            Status.EMPTY -> {
                throw NotImplementedError()
            }

            Status.ERROR -> {
            }

            Status.NETWORK_ERROR -> {
                throw NotImplementedError()
            }
            Status.SESSION_TIMEOUT -> {
                throw NotImplementedError()
            }
            Status.LOADING -> {
            }
        }
    }

    /**
     * Unlike the room handler, this one never touches the loading indicator, and LOADING does
     * nothing.
     */
    private fun updateObjectTypeSpinnerUI(resource: Resource<List<SpinnerContent>>?) {
        when (resource?.status ?: return) {
            Status.SUCCESS -> {
                updateSpinnerObjectType(resource.data ?: ArrayList())
            }
            Status.LOADING -> {

            }
            Status.ERROR -> {
                showToast(resource.message, true)
            }
        }
    }

    /**
     * A selection re-runs validation, and a click on the spinner does nothing.
     */
    private fun initSpinnerObjectType() {
        spinnerJuristicCreateProblemObjectType?.run {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {
                }

                override fun onItemSelected(text: String?, item: Any?) {
                    checkShouldEnableAcceptButton()
                }

            })
            setImageDropdown(R.drawable.icon_dropdown, 0)
        }
    }

    private fun updateSpinnerObjectType(data: List<SpinnerContent>) {
        spinnerJuristicCreateProblemObjectType?.run {
            // invalidateView runs only when setSpinnerContents returns a non-null value.
            setSpinnerContents(data)?.invalidateView()
        }
    }

    /**
     * Unlike initSpinnerObjectType, this uses the synthetic view without a null check, so it
     * expects the view to exist.
     */
    private fun initSpinnerRoom() {
        spinnerJuristicCreateProblemRoom.run {
            setListener(object : CustomSpinner.CustomSpinnerListener {
                override fun onPerformClicked() {
                }

                override fun onItemSelected(text: String?, item: Any?) {
                    checkShouldEnableAcceptButton()
                }
            })
            setImageDropdown(R.drawable.icon_dropdown, 0)
        }
    }

    /**
     * Enables the button only when both text fields are non-empty and both spinners have a
     * selection whose toString is not "0". For example, topic "Leak" with an empty detail disables
     * it. isClickable is always set together with isEnabled.
     */
    private fun checkShouldEnableAcceptButton() {
        if (edtJuristicCreateProblemTopic.text.toString().isNotEmpty() &&
                edtJuristicCreateProblemDetail.text.toString().isNotEmpty() &&
                spinnerJuristicCreateProblemObjectType.selectedObject != null &&
                spinnerJuristicCreateProblemObjectType.selectedObject.toString() != "0" &&
                spinnerJuristicCreateProblemRoom.selectedObject != null &&
                spinnerJuristicCreateProblemRoom.selectedObject.toString() != "0"
        ) {
            btnJuristicCreateProblem.run {
                isEnabled = true
                isClickable = true
            }
        } else {
            btnJuristicCreateProblem.run {
                isEnabled = false
                isClickable = false
            }
        }
    }

    private fun updateSpinnerRoom(data: List<SpinnerContent>) {
        spinnerJuristicCreateProblemRoom?.run {
            setSpinnerContents(data)?.invalidateView()
        }
    }


    /**
     * Shows an alert titled "Error" and does nothing when fragmentManager is null.
     */
    fun showError(error: String) {
        if (fragmentManager != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(fragmentManager!!, MyAlertDialog.TAG)
        }
    }
}
