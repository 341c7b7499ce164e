/*
 * Shows a form that adds a resident to a room, or changes an existing one when the host intent
 * sets edit mode, and passes the entered values to CreateMemberInRoomPresenter. Setup binds the
 * views, reads the mode and the member record (JSON) from the intent, wires the spinner listeners
 * and asks the presenter for the lists. The presenter answers through the update* methods, which
 * fill the spinners and, in edit mode, select the stored values. Picking a room triggers a
 * member-type fetch for that room. A presenter success callback sends the updated record to
 * MemberCreateSuccessActivity and closes this screen.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.presenter.CreateMemberInRoomPresenter;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.presenter.CreateMemberInRoomPresenterImpl;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createsuccess.activity.MemberCreateSuccessActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.datepicker.DatePickerDialogFragment;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListRoom;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class CreateMemberInRoomFragment extends BaseFragment implements CreateMemberInRoomView {

    public static final String TAG = CreateMemberInRoomFragment.class.getSimpleName();

    /**
     * The arguments bundle stays empty; mode and member data come from the host's intent in
     * initInstances, not from these arguments.
     */
    public static CreateMemberInRoomFragment newInstance() {
        CreateMemberInRoomFragment fragment = new CreateMemberInRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Intent extra key for a boolean: true switches the form to updating an existing member, and a
     * missing extra means create.
     */
    public static String KEY_IS_EDIT_MODE = "is_edit_mode";
    /**
     * Intent extra key for the member as ListPerson JSON; the success screen receives the record
     * under the same "data" name.
     */
    public static String KEY_DATA = "data";

    @BindView(R.id.btnJuristicCreateMemberInRoom)
    AppCompatTextView btnJuristicCreateMemberInRoom;
    @BindView(R.id.ivJuristicCreateMemberInRoom)
    AppCompatImageView ivJuristicCreateMemberInRoom;
    @BindView(R.id.spinnerJuristicCreateMemberInRoomSex)
    CustomSpinner spinnerJuristicCreateMemberInRoomSex;
    @BindView(R.id.spinnerJuristicCreateMemberInRoomBuilding)
    CustomSpinner spinnerJuristicCreateMemberInRoomBuilding;
    @BindView(R.id.spinnerJuristicCreateMemberInRoomMaritalStatus)
    CustomSpinner spinnerJuristicCreateMemberInRoomMaritalStatus;
    @BindView(R.id.spinnerJuristicCreateMemberInRoomMemberType)
    CustomSpinner spinnerJuristicCreateMemberInRoomMemberType;
    @BindView(R.id.spinnerJuristicCreateMemberInRoomCarBrand)
    CustomSpinner spinnerJuristicCreateMemberInRoomCarBrand;
    @BindView(R.id.edtJuristicCreateMemberInRoomName)
    AppCompatEditText edtJuristicCreateMemberInRoomName;
    @BindView(R.id.edtJuristicCreateMemberInRoomBirth)
    AppCompatEditText edtJuristicCreateMemberInRoomBirth;
    @BindView(R.id.edtJuristicCreateMemberInRoomTel)
    AppCompatEditText edtJuristicCreateMemberInRoomTel;
    @BindView(R.id.edtJuristicCreateMemberInRoomEmail)
    AppCompatEditText edtJuristicCreateMemberInRoomEmail;
    @BindView(R.id.edtJuristicCreateMemberInRoomCarNo)
    AppCompatEditText edtJuristicCreateMemberInRoomCarNo;
    @BindView(R.id.edtJuristicCreateMemberInRoomIdCard)
    AppCompatEditText edtJuristicCreateMemberInRoomIdCard;
    @BindView(R.id.edtJuristicCreateMemberInRoomRemark)
    AppCompatEditText edtJuristicCreateMemberInRoomRemark;
    @BindView(th.co.fenlanor.myliving.app.R.id.lblJuristicCreateMemberInRoomName)
    AppCompatTextView lblJuristicCreateMemberInRoomName;
    @BindView(R.id.actionbarCreateMemberInRoom)
    MyActionBar actionbarCreateMemberInRoom;
    @BindView(th.co.fenlanor.myliving.app.R.id.layoutJuristicCreateMemberInRoomShowDatePicker)
    FrameLayout layoutJuristicCreateMemberInRoomShowDatePicker;

    private CreateMemberInRoomPresenter presenter;
    /**
     * Set only when a crop finishes with RESULT_OK; it stays null if no picture was chosen and is
     * passed to the presenter as is.
     */
    private Uri mCurrentImageUri;
    /**
     * Room id from the latest building spinner selection; it is copied into mData before moving to
     * the success screen.
     */
    private String roomId;
    /**
     * Display text of the chosen member type, kept for the success screen; the presenter itself
     * gets the selected object's string.
     */
    private String memberTypeDesc;
    /**
     * False unless the intent extra sets it; the button handler and every update* callback branch
     * on it.
     */
    private Boolean mIsEditMode = false;

    /**
     * An empty record in create mode; in edit mode it is replaced by the parsed intent data, which
     * prefills the form and supplies the id and image source for the update call.
     */
    private ListPerson mData = new ListPerson();

    /**
     * Defaults to the current time when no date is chosen; it is handed to the date picker and
     * sent to the presenter formatted as yyyy-MM-dd.
     */
    Date mCurrentBirthDate = new Date();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.activity_create_member_in_room, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // Views must be bound before anything below touches them, and the presenter receives this
        // fragment as the view for its callbacks.
        ButterKnife.bind(this, rootView);
        presenter = new CreateMemberInRoomPresenterImpl(this);

        // Mode and data are read before the presenter requests below, because the update*
        // callbacks use both to select stored values.
        mIsEditMode = getIntent().getBooleanExtra(KEY_IS_EDIT_MODE, false);
        // Without this extra, mData keeps the empty default.
        if (getIntent().getStringExtra(KEY_DATA) != null) {
            L.e("ListPerson : " + getIntent().getStringExtra(KEY_DATA));
            mData = new Gson().fromJson(getIntent().getStringExtra(KEY_DATA), ListPerson.class);
        }

        initToolbar();

        initSpinnerSex();
        initSpinnerMaritalStatus();
        initSpinnerMemberType();
        initSpinnerBuilding();
        initSpinnerCarBrand();

        // One button serves both modes, and the flag read above decides which presenter call runs.
        btnJuristicCreateMemberInRoom.setOnClickListener(view -> {
            if (mIsEditMode) {
                updateMemberInRoom();
            } else {
                createMemberInRoom();
            }
        });

        // Each request answers through an update* callback; member types are fetched later, when a
        // room is selected.
        presenter.getListSex();
        presenter.getRoomFromUserIdentify();
        presenter.getCarBrand();
        presenter.getMaritalStatus();

        initImagePicker();

        initBirthDateSection();

        // Only onTextChanged does anything: it re-runs the enable rule on every edit of the fields
        // it is attached to.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkShouldEnableAcceptButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        edtJuristicCreateMemberInRoomIdCard.addTextChangedListener(watcher);
        edtJuristicCreateMemberInRoomName.addTextChangedListener(watcher);
        edtJuristicCreateMemberInRoomBirth.addTextChangedListener(watcher);
        // Prefilling with setText fires the watcher, so the button state follows the loaded
        // values.
        if (mIsEditMode) {
            edtJuristicCreateMemberInRoomName.setText(mData.getOwnName());
            // Stored dates use yyyy-MM-dd, while the field shows dd-MM-yyyy.
            Date birthDate = DateFormat.format("yyyy-MM-dd", mData.getOwnBirthDate());
            // Keep the stored birth date so an update without picking a new one does not overwrite it
            if (birthDate != null) {
                mCurrentBirthDate = birthDate;
            }
            edtJuristicCreateMemberInRoomBirth.setText(DateFormat.format("dd-MM-yyyy", birthDate));
            edtJuristicCreateMemberInRoomTel.setText(mData.getOwnTelephone());
            edtJuristicCreateMemberInRoomEmail.setText(mData.getOwnEmail());
            edtJuristicCreateMemberInRoomIdCard.setText(mData.getOwnNationalityId());
            edtJuristicCreateMemberInRoomCarNo.setText(mData.getOwnLicencePlate());
            edtJuristicCreateMemberInRoomRemark.setText(mData.getOwnRemark());


            // An image is loaded only when the source is non-empty, and the avatar drawable is
            // shown if loading fails.
            if (!mData.getOwnSrc().isEmpty()){
                Glide.with(context)
                        .load(mData.getOwnSrc())
                        .apply(new RequestOptions()
                                .error(th.co.fenlanor.myliving.app.R.drawable.icon_avatar))
                        .into(ivJuristicCreateMemberInRoom);
            }

            // Replaces the action bar title to mark edit mode.
            this.actionbarCreateMemberInRoom.setTitle("แก้ไขลูกบ้าน");
        }
    }

    private void initBirthDateSection() {
        // Tapping the field opens a date picker; the picked date becomes mCurrentBirthDate and the
        // field text.
        edtJuristicCreateMemberInRoomBirth.setOnClickListener(view -> {
            DatePickerDialogFragment.newInstance(new DatePickerDialogFragment.DatePickerDialogFragmentListener() {
                @Override
                public void onDateSet(int dayOfMonth, int monthOfYear, int year) {
                    // The month arrives zero-based, hence +1. For example, dayOfMonth 5 and
                    // monthOfYear 2 become "05" and "03", so the parsed string is year-03-05.
                    monthOfYear += 1;
                    String mDayAsString = dayOfMonth <= 9 ? "0" + dayOfMonth + "" : dayOfMonth + "";
                    String mMonthAsString = monthOfYear <= 9 ? "0" + monthOfYear + "" : monthOfYear + "";

                    L.e("onDateSet : " + year + "-" + mMonthAsString + "-" + mDayAsString);

                    mCurrentBirthDate = DateFormat.format("yyyy-MM-dd", year + "-" + mMonthAsString + "-" + mDayAsString);
                    edtJuristicCreateMemberInRoomBirth.setText(DateFormat.format("dd-MM-yyyy", mCurrentBirthDate));
                    checkShouldEnableAcceptButton();
                }
            }, mCurrentBirthDate.getTime(), null, new Date().getTime()).show(getChildFragmentManager(), "datePicker");
        });
    }

    private void initToolbar() {
        this.actionbarCreateMemberInRoom.setActivity(getActivity());
    }

    private void initImagePicker() {
        // The dispatcher checks the camera and storage permissions and calls showCamera directly
        // if they are held, or after a granted request.
        ivJuristicCreateMemberInRoom.setOnClickListener(view -> CreateMemberInRoomFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this));
    }

    /**
     * Package-private so CreateMemberInRoomFragmentPermissionsDispatcher can call it; it opens the
     * image chooser, whose result arrives in onActivityResult.
     */
    void showCamera() {
        CropImage.startPickImageActivity(context,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri pictureUri = CropImage.getPickImageResultUri(context, data);
                ImageUtil.getInstance().startCropImage(this, context, pictureUri);
            }
        }
        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                // The preview shows the cropped file, and the presenter later receives this same
                // Uri.
                Glide.with(context).load(resultUri).into(ivJuristicCreateMemberInRoom);
                mCurrentImageUri = resultUri;
            }
        }
    }

    private void createMemberInRoom() {
        // The building spinner holds ListRoom objects, which supply the building, floor and room
        // ids.
        ListRoom selectedListRoom = (ListRoom) spinnerJuristicCreateMemberInRoomBuilding.getSelectedObject();

        // The loading indicator stays up until showError or a success callback dismisses it.
        showLoadingIntermediate();
        // Sex is read straight from its selected object, which the enable rule requires to be set;
        // the other spinners go through getSelectedText and may send empty strings.
        presenter.createMemberInRoom(
                getSelectedText(spinnerJuristicCreateMemberInRoomMemberType),
                selectedListRoom.getBudId(),
                selectedListRoom.getFloorId(),
                selectedListRoom.getRoomId(),
                edtJuristicCreateMemberInRoomName.getText().toString(),
                spinnerJuristicCreateMemberInRoomSex.getSelectedObject().toString(),
                DateFormat.format("yyyy-MM-dd", mCurrentBirthDate),
                edtJuristicCreateMemberInRoomIdCard.getText().toString(),
                getSelectedText(spinnerJuristicCreateMemberInRoomMaritalStatus),
                edtJuristicCreateMemberInRoomTel.getText().toString(),
                edtJuristicCreateMemberInRoomEmail.getText().toString(),
                getSelectedText(spinnerJuristicCreateMemberInRoomCarBrand),
                edtJuristicCreateMemberInRoomCarNo.getText().toString(),
                edtJuristicCreateMemberInRoomRemark.getText().toString(), mCurrentImageUri
        );
    }

    /**
     * Sends the same values as createMemberInRoom, plus the member id and the existing image
     * source alongside any new image Uri.
     */
    private void updateMemberInRoom() {
        ListRoom selectedListRoom = (ListRoom) spinnerJuristicCreateMemberInRoomBuilding.getSelectedObject();

        showLoadingIntermediate();
        presenter.updateMemberInRoom(
                mData.getOwnId(),
                getSelectedText(spinnerJuristicCreateMemberInRoomMemberType),
                selectedListRoom.getBudId(),
                selectedListRoom.getFloorId(),
                selectedListRoom.getRoomId(),
                edtJuristicCreateMemberInRoomName.getText().toString(),
                spinnerJuristicCreateMemberInRoomSex.getSelectedObject().toString(),
                DateFormat.format("yyyy-MM-dd", mCurrentBirthDate),
                edtJuristicCreateMemberInRoomIdCard.getText().toString(),
                getSelectedText(spinnerJuristicCreateMemberInRoomMaritalStatus),
                edtJuristicCreateMemberInRoomTel.getText().toString(),
                edtJuristicCreateMemberInRoomEmail.getText().toString(),
                getSelectedText(spinnerJuristicCreateMemberInRoomCarBrand),
                edtJuristicCreateMemberInRoomCarNo.getText().toString(),
                edtJuristicCreateMemberInRoomRemark.getText().toString(), mCurrentImageUri, mData.getOwnSrc()
        );
    }

    /**
     * Returns "" instead of null when nothing is selected, so optional spinners send an empty
     * string.
     */
    private String getSelectedText(CustomSpinner spinner) {
        Object selected = spinner.getSelectedObject();
        return selected == null ? "" : selected.toString();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    private void initSpinnerSex() {
        // Any sex selection re-runs the enable rule, since sex is one of its four required fields.
        spinnerJuristicCreateMemberInRoomSex.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String text, Object object) {
                checkShouldEnableAcceptButton();
            }

            @Override
            public void onPerformClicked() {

            }
        });
        spinnerJuristicCreateMemberInRoomSex.setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0);
    }

    @Override
    public void updateSpinnerSex(List<SpinnerContent> spinnerContents) {
        spinnerJuristicCreateMemberInRoomSex.setSpinnerContents(spinnerContents).invalidateView();
        if (mIsEditMode) {
            int index = 0;
            for (SpinnerContent spinnerContent : spinnerContents) {
                if (spinnerContent.getObject().equals(String.valueOf(mData.getOwnSex()))) {
                    spinnerJuristicCreateMemberInRoomSex.setSelection(index);
                }
                index++;
            }
        }
    }

    private void initSpinnerMaritalStatus() {
        spinnerJuristicCreateMemberInRoomMaritalStatus.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String text, Object object) {
                checkShouldEnableAcceptButton();
            }

            @Override
            public void onPerformClicked() {

            }
        });
        spinnerJuristicCreateMemberInRoomMaritalStatus.setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0);
    }

    @Override
    public void updateSpinnerMaritalStatus(List<SpinnerContent> spinnerContents) {
        spinnerJuristicCreateMemberInRoomMaritalStatus.setSpinnerContents(spinnerContents).invalidateView();
        if (mIsEditMode) {
            int index = 0;
            for (SpinnerContent spinnerContent : spinnerContents) {
                if (spinnerContent.getObject().equals(String.valueOf(mData.getOwnMaritalStatus()))) {
                    spinnerJuristicCreateMemberInRoomMaritalStatus.setSelection(index);
                }
                index++;
            }
        }
    }

    private void initSpinnerMemberType() {
        spinnerJuristicCreateMemberInRoomMemberType.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String text, Object object) {
                // Keeps the display text for the success screen.
                memberTypeDesc = text;
                checkShouldEnableAcceptButton();
            }

            @Override
            public void onPerformClicked() {

            }
        });
        spinnerJuristicCreateMemberInRoomMemberType.setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0);
    }

    @Override
    public void updateSpinnerMemberType(List<SpinnerContent> spinnerContents) {
        spinnerJuristicCreateMemberInRoomMemberType.setSpinnerContents(spinnerContents).invalidateView();
        if (mIsEditMode) {
            int index = 0;
            for (SpinnerContent spinnerContent : spinnerContents) {
                L.e("spinnerJuristicCreateMemberInRoomMemberType : " + spinnerContent.getObject() + " -> " + mData.getOwnType());
                if (spinnerContent.getObject().equals(String.valueOf(mData.getOwnType()))) {
                    L.e("spinnerJuristicCreateMemberInRoomMemberType setSelection : " + index);
                    spinnerJuristicCreateMemberInRoomMemberType.setSelection(index);
                }
                index++;
            }
        }
    }

    @Override
    public void moveToCreateMemberSuccess(String imagePath) {
        dismissLoadingIntermediate();


        mData.setOwnSrc(imagePath);
        mData.setOwnName(edtJuristicCreateMemberInRoomName.getText().toString());
        mData.setOwnTypeDesc(memberTypeDesc);
        mData.setRoomId(roomId);

        Intent intent = new Intent(getActivity(), MemberCreateSuccessActivity.class);
        intent.putExtra("data", new Gson().toJson(mData));
        startActivity(intent);
        finish();
    }

    @Override
    public void moveToUpdateMemberSuccess(String imagePath) {
        dismissLoadingIntermediate();
        mData.setOwnSrc(imagePath);
        mData.setOwnName(edtJuristicCreateMemberInRoomName.getText().toString());
        mData.setOwnTypeDesc(memberTypeDesc);
        mData.setRoomId(roomId);

        Intent intent = new Intent(getActivity(), MemberCreateSuccessActivity.class);
        intent.putExtra("data", new Gson().toJson(mData));
        startActivity(intent);
        finish();
    }

    /**
     * No listener is set, so the car brand plays no part in enabling the button.
     */
    private void initSpinnerCarBrand() {
        spinnerJuristicCreateMemberInRoomCarBrand.setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0);
    }

    @Override
    public void updateSpinnerCarBrand(List<SpinnerContent> spinnerContents) {
        spinnerJuristicCreateMemberInRoomCarBrand.setSpinnerContents(spinnerContents).invalidateView();
        if (mIsEditMode) {
            int index = 0;
            for (SpinnerContent spinnerContent : spinnerContents) {
                if (spinnerContent.getObject().equals(String.valueOf(mData.getOwnCarBrand()))) {
                    spinnerJuristicCreateMemberInRoomCarBrand.setSelection(index);
                }
                index++;
            }
        }
    }

    private void initSpinnerBuilding() {
        // Picking a room stores its id and requests member types using the room's owner flag, so
        // the type list depends on the chosen room.
        spinnerJuristicCreateMemberInRoomBuilding.setListener(new CustomSpinner.CustomSpinnerListener() {
            @Override
            public void onItemSelected(String text, Object object) {
                ListRoom buildingAndRoom = (ListRoom) object;
                roomId = buildingAndRoom.getRoomId();
                presenter.getMemberType(buildingAndRoom.getUserIsOwner());
                checkShouldEnableAcceptButton();
            }

            @Override
            public void onPerformClicked() {

            }
        });
        spinnerJuristicCreateMemberInRoomBuilding.setImageDropdown(th.co.fenlanor.myliving.app.R.drawable.icon_dropdown_new, 0);
    }

    @Override
    public void updateSpinnerBuildingAndRoom(List<SpinnerContent> spinnerContents) {
        spinnerJuristicCreateMemberInRoomBuilding.setSpinnerContents(spinnerContents).invalidateView();
        if (mIsEditMode) {
            int index = 0;
            for (SpinnerContent spinnerContent : spinnerContents) {
                if (String.valueOf(mData.getRoomId()).equals(((ListRoom) spinnerContent.getObject()).getRoomId())) {
                    spinnerJuristicCreateMemberInRoomBuilding.setSelection(index);
                }
                index++;
            }
        }
    }


    /**
     * The button is usable only when the name and birth fields are non-empty and both sex and room
     * have a selection; member type, marital status, id card and the other fields are not checked
     * here.
     */
    final void checkShouldEnableAcceptButton() {
        L.e("=================== checkShouldEnableAcceptButton =====================");

        L.e("edtJuristicCreateMemberInRoomName " + !edtJuristicCreateMemberInRoomName.getText().toString().isEmpty());
        L.e("edtJuristicCreateMemberInRoomBirth " + !edtJuristicCreateMemberInRoomBirth.getText().toString().isEmpty());
        L.e("spinnerJuristicCreateMemberInRoomSex " + !(spinnerJuristicCreateMemberInRoomSex.getSelectedObject() == null));
        L.e("spinnerJuristicCreateMemberInRoomBuilding " + !(spinnerJuristicCreateMemberInRoomBuilding.getSelectedObject() == null));
        boolean shouldEnable = !edtJuristicCreateMemberInRoomName.getText().toString().isEmpty()
                && !edtJuristicCreateMemberInRoomBirth.getText().toString().isEmpty()
                && !(spinnerJuristicCreateMemberInRoomSex.getSelectedObject() == null)
                && !(spinnerJuristicCreateMemberInRoomBuilding.getSelectedObject() == null);

        // Enabled and clickable follow the same flag.
        btnJuristicCreateMemberInRoom.setEnabled(shouldEnable);
        btnJuristicCreateMemberInRoom.setClickable(shouldEnable);
    }
}
