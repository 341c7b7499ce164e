/*
 * Register screen that collects the form and an optional cropped photo, and leaves validation and
 * submission to RegisterPresenterImpl. The presenter receives this fragment as its RegisterView
 * and calls back through it. Confirm shows the loading state and starts the chain with the
 * username check. On success, navigateToMainPage either finishes the screen or, for app "L", asks
 * the presenter for rooms matched by phone or email. checkConditionToMoveVerifyUser then picks the
 * next screen. The Realm opened for the presenter stays open until onDestroy.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import io.realm.Realm;

import java.util.List;

import permissions.dispatcher.PermissionUtils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.create.fragment.presenter.RegisterPresenter;
import th.co.fenlanor.myliving.app.account.create.fragment.presenter.RegisterPresenterImpl;
import th.co.fenlanor.myliving.app.profile.term.activity.TermActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.app.verifyuser.activity.ShowRoomInOwnerVerifyOTPActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.ImageUtil;

/**
 * Register screen: name, phone, email, identity number, username, password and an optional photo.
 * The presenter validates and submits; this class reads and writes the views and navigates.
 */
public class RegisterFragment extends BaseFragment implements RegisterView {

    public static final String TAG = RegisterFragment.class.getSimpleName();

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches it before
     * opening the picker.
     */
    private static final int REQUEST_CAMERA = 12;
    /**
     * Only the camera permission is asked for before picking an image.
     */
    private static final String[] PERMISSION_CAMERA = new String[]{"android.permission.CAMERA"};

    @BindView(R.id.action_bar_register)
    MyActionBar actionBar;
    @BindView(R.id.edt_register_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_register_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_register_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_register_email)
    EditText edtEmail;
    @BindView(R.id.edt_register_identity_no)
    EditText edtIdentityNo;
    @BindView(R.id.edt_register_username)
    AppCompatEditText edtUsername;
    @BindView(R.id.edt_register_password)
    EditText edtPassword;
    @BindView(R.id.edt_register_password_confirm)
    EditText edtPasswordConfirm;
    @BindView(R.id.tv_error_username)
    TextView tvErrorUsername;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.imv_personal_profile_image)
    ImageView imvProfileImage;
    @BindView(R.id.btn_register_confirm)
    TextView btnConfirm;

    private RegisterPresenter presenter;
    /**
     * Opened in initInstances and shared with the presenter; once onDestroy closes it, the
     * presenter can no longer use it.
     */
    private Realm realm;
    /**
     * Empty until the picked photo has been uploaded; the presenter then stores its download URL.
     */
    private String imageUrl = "";
    /**
     * Set only when the crop activity returns RESULT_OK; it stays null if the user never picks an
     * image, or cancels every pick.
     */
    private Uri resultUri = null;

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        // An empty argument Bundle means getArguments is non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm this fragment opened; the presenter holds the same instance.
        realm.close();
    }

    private void initInstances(View rootView) {
        // Binding must come first, because every line below uses a bound view.
        ButterKnife.bind(this, rootView);
        actionBar.setActivity(getActivity());

        realm = Realm.getDefaultInstance();
        // The presenter gets the Realm opened just above and this fragment as its view.
        presenter = new RegisterPresenterImpl(realm, this);
        // Seven inputs are observed; the identity number field is not among them.
        presenter.addValidateInputObserver(edtFirstName, edtLastName, edtPhoneNumber, edtEmail,
                edtPassword, edtPasswordConfirm, edtUsername);
        // Confirm starts disabled and gray until setButtonEnable(true) is called.
        setButtonEnable(false);
    }

    @OnClick(R.id.btn_register_confirm)
    void onConfirmClicked() {
        // The chain starts with the username check; showError dismisses the loading.
        showLoadingIntermediate();
        presenter.validateUserName(getUsername());
    }

    @OnClick(R.id.tv_term)
    void termClicked() {
        startActivity(new Intent(context, TermActivity.class));
        playDefaultTransition();
    }

    @OnClick(R.id.layEditImage)
    void onEditImageClicked() {
        // If the permission is already granted, the picker opens at once. Otherwise the fragment's
        // own requestPermissions is used, so the answer comes back to onRequestPermissionsResult
        // in this class.
        if (PermissionUtils.hasSelfPermissions(getActivity(), PERMISSION_CAMERA)) {
            showCamera();
        } else {
            requestPermissions(PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    void showCamera() {
        // Passing the fragment makes the chooser's result arrive in this fragment's
        // onActivityResult with PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(context, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the permission is refused, nothing else happens and the picker stays closed.
        if (requestCode == REQUEST_CAMERA && PermissionUtils.verifyPermissions(grantResults)) {
            showCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop stops here, so resultUri keeps its previous value.
        if (resultCode != Activity.RESULT_OK) return;
        // A picked image goes to the cropper; the crop result replaces the preview.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            Uri imageUri = CropImage.getPickImageResultUri(context, data);
            // The cropper later returns with CROP_IMAGE_ACTIVITY_REQUEST_CODE to the branch below.
            ImageUtil.getInstance().startCropImage(this, context, imageUri);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Only the local cropped Uri is kept here; getResultUri exposes it for upload, and
            // setImageUrl receives the uploaded URL.
            resultUri = CropImage.getActivityResult(data).getUri();
            Glide.with(context).load(resultUri).into(imvProfileImage);
        }
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // The fragment manager is null once the fragment is detached. The dialog is then skipped,
        // but the loading is still dismissed.
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    @Override
    public void setAlertEditText(EditText editText, boolean isAlert) {
        // A red border marks an invalid field; otherwise the plain white background also removes
        // any border.
        editText.setBackgroundResource(isAlert ? R.drawable.bg_white_border_red : R.color.white);
    }

    @Override
    public void setButtonEnable(boolean enable) {
        btnConfirm.setEnabled(enable);
        // The colour follows the state: blue_ocean when enabled, gray when disabled.
        btnConfirm.setBackgroundColor(ContextCompat.getColor(context, enable ? R.color.blue_ocean : R.color.gray));
    }

    @Override
    public void setValidateUsername(boolean isAlert, String textError) {
        tvErrorUsername.setVisibility(isAlert ? View.GONE : View.VISIBLE);
        // The text is set in both cases, so a hidden message still holds its last value.
        tvErrorUsername.setText(textError);
    }

    @Override
    public void setValidatePassword(boolean isAlert, String textError) {
        tvErrorPassword.setVisibility(isAlert ? View.GONE : View.VISIBLE);
        // Same visibility rule as the username message, applied to the password error.
        tvErrorPassword.setText(textError);
    }

    @Override
    public void navigateToMainPage() {
        // MY Living looks up rooms owned under this phone or email; MY Services just returns.
        if ("L".equals(AppSession.getInstance().getCurrentApp())) {
            presenter.findUserInProjectByTelephoneOREmail(getPhoneNo(), getEmail());
        } else {
            dismissLoadingIntermediate();
            finishWithDefaultTransition();
        }
    }

    @Override
    public void checkConditionToMoveVerifyUser(List<ListRoom> listRooms) {
        dismissLoadingIntermediate();
        Intent intent;
        // A null list and an empty list both lead to SyncJuristicHomepageActivity. If there are
        // rooms, they are wrapped in ListRoomFindByTel and sent as JSON.
        if (listRooms != null && listRooms.size() > 0) {
            ListRoomFindByTel findByTel = new ListRoomFindByTel();
            findByTel.setListData(listRooms);
            intent = new Intent(context, ShowRoomInOwnerVerifyOTPActivity.class);
            // The receiving activity must read this exact key string.
            intent.putExtra("listRoomFineByTel", new Gson().toJson(findByTel));
        } else {
            intent = new Intent(context, SyncJuristicHomepageActivity.class);
        }
        // Clearing the task means back cannot return to the registration flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public String getFirstName() {
        // Returned exactly as typed, without trimming.
        return edtFirstName.getText().toString();
    }

    @Override
    public String getLastName() {
        return edtLastName.getText().toString();
    }

    @Override
    public String getPhoneNo() {
        return edtPhoneNumber.getText().toString();
    }

    @Override
    public String getEmail() {
        return edtEmail.getText().toString();
    }

    @Override
    public String getIdentityNo() {
        return edtIdentityNo.getText().toString();
    }

    @Override
    public String getUsername() {
        return edtUsername.getText().toString();
    }

    @Override
    public String getPassword() {
        return edtPassword.getText().toString();
    }

    @Override
    public Uri getResultUri() {
        return resultUri;
    }

    @Override
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    @Override
    public String getImageUrl() {
        // Holds an empty string, not null, when no upload URL has been stored.
        return imageUrl;
    }
}
