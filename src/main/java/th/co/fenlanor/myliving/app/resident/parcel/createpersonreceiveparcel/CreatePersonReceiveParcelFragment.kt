/*
 * Collects a new alternate receiver and sends it through the fragment-scoped
 * CreatePersonReceiveParcelViewModel. The photo flow runs the picker, then the cropper, then
 * onActivityResult. That last step keeps the cropped URI in the view model, so it outlives
 * rotation and is read when submit builds the request. Submit returns a LiveData of
 * Resource<Boolean>. updateCreateUI turns its states into a loading indicator, a toast, or a
 * listener call followed by dismissal.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createpersonreceiveparcel.model.CreateAlternatePersonParcelRequestModel
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.CustomSpinner
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.utilities.ImageUtil

/**
 * Form for a new person who may receive parcels on the user's behalf: name, relation, phone and
 * an optional photo (camera permission). The listener hears about a successful save.
 */
class CreatePersonReceiveParcelFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment, so each dialog instance has its own form state, kept across
     * configuration changes.
     */
    val mViewModel by lazy { ViewModelProviders.of(this).get(CreatePersonReceiveParcelViewModel::class.java) }

    /**
     * Held only in the field, not in arguments; after recreation by the system it is null and a
     * successful save just closes the dialog.
     */
    var mListener: CreatePersonReceiveParcelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.fragment_dialog_create_person_receive_parcel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyActionBar>(R.id.myActionBar)?.setNegativeListener(object : MyActionBar.OnNegativeListener {
            override fun onNegative() {
                dismiss()
            }
        })
        val spinnerType = view.findViewById<CustomSpinner>(R.id.spinnerCreatePersonReceiveParcelType)
        // The relation choices come from the view model for the current context; invalidateView
        // redraws the spinner with them.
        spinnerType.setSpinnerContents(mViewModel.getAlternateType(requireContext())).invalidateView()

        view.findViewById<CircleImageView>(R.id.ivCreatePersonReceiveParcel).setOnClickListener {
            // Camera access is checked by the wrapper before showCamera runs.
            showCameraWithPermissionCheck()
        }
        view.findViewById<AppCompatButton>(R.id.btnCreatePersonReceiveParcelSubmit).setOnClickListener {
            // Each press sends a new request and observes its own LiveData with the fragment as
            // owner. Name and phone are trimmed, and an unselected relation becomes an empty
            // string.
            mViewModel.createAlternatePersonParcel(
                CreateAlternatePersonParcelRequestModel(
                    view.findViewById<AppCompatEditText>(R.id.edtCreatePersonReceiveParcelName).text.toString().trim(),
                    spinnerType.selectedObject?.toString() ?: "",
                    view.findViewById<AppCompatEditText>(R.id.edtCreatePersonReceiveParcelTel).text.toString().trim(),
                    mViewModel.mCurrentImageUri
                )
            ).observe(this, Observer { updateCreateUI(it) })
        }
    }

    private fun updateCreateUI(resource: Resource<Boolean>?) {
        // The indicator is always cleared first, so a LOADING state shows exactly one and any
        // later state leaves it hidden.
        dismissLoadingIntermediate()
        when (resource?.status) {
            Status.LOADING -> showLoadingIntermediate()
            Status.SUCCESS -> {
                // The parent is told first, then the dialog closes; a null resource or an unlisted
                // status does nothing.
                mListener?.onCreateSuccess()
                dismiss()
            }
            // Falls back to the literal "Error" when the resource carries no message.
            Status.ERROR -> showToast(resource.message ?: "Error")
            else -> {
            }
        }
    }

    internal fun showCamera() {
        // Passing the fragment sends the picker's result to this fragment's onActivityResult
        // rather than the activity's.
        CropImage.startPickImageActivity(requireContext(), this)
    }

    /**
     * A picked image (200) goes to the cropper; only the crop result (203) becomes the photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop leaves the previous photo and URI untouched.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> ImageUtil.getInstance()
                .startCropImage(this, requireContext(), CropImage.getPickImageResultUri(requireContext(), data))
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // Stored in the view model rather than the view, so the next submit sends it;
                // Glide then previews the same URI in the round image.
                mViewModel.mCurrentImageUri = CropImage.getActivityResult(data).uri
                Glide.with(this).load(mViewModel.mCurrentImageUri)
                    .into(requireView().findViewById<CircleImageView>(R.id.ivCreatePersonReceiveParcel))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument overload that the camera permission wrapper pairs with.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    interface CreatePersonReceiveParcelListener {
        fun onCreateSuccess()
    }

    companion object {
        var TAG: String = CreatePersonReceiveParcelFragment::class.java.simpleName

        /**
         * Arguments get an empty Bundle; the listener is set only on this instance.
         */
        fun newInstance(listener: CreatePersonReceiveParcelListener? = null) = CreatePersonReceiveParcelFragment().apply {
            mListener = listener
            arguments = Bundle()
        }
    }
}
