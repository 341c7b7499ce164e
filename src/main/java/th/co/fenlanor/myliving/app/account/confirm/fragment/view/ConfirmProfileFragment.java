/*
 * Runs the confirm-profile form. The fragment binds its views, then hands seven input fields to a
 * presenter that watches them, and seeds it with the "graph_response" and "token" bundle values.
 * The presenter then calls back through ConfirmProfileView to fill the form, outline bad fields,
 * enable the confirm button, show errors and route onward. A confirm click passes only the
 * username to the presenter; the presenter reads the other values through this class's getters. A
 * camera-permission check gates a pick-then-crop flow that replaces the profile picture, and one
 * Realm instance is shared with the presenter from view creation until onDestroy.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.view;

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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import io.realm.Realm;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.confirm.fragment.presenter.ConfirmProfilePresenter;
import th.co.fenlanor.myliving.app.account.confirm.fragment.presenter.ConfirmProfilePresenterImpl;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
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
import th.co.fenlanor.myliving.utilities.L;

public class ConfirmProfileFragment extends BaseFragment implements ConfirmProfileView {

    public static final String TAG = ConfirmProfileFragment.class.getSimpleName();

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
    @BindView(R.id.edt_register_password)
    EditText edtPassword;
    @BindView(R.id.edt_register_password_confirm)
    EditText edtPasswordConfirm;
    @BindView(R.id.btn_confirm_profile_confirm)
    TextView btnConfirm;
    @BindView(R.id.edt_register_username)
    AppCompatEditText edtRegisterUsername;
    @BindView(R.id.tv_error_username)
    TextView tvErrorUsername;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.imv_personal_profile_image)
    ImageView imvProfileImage;

    /**
     * Created in initInstances, so it is null before onCreateView has run.
     */
    private ConfirmProfilePresenter presenter;
    /**
     * Opened in initInstances and passed to the presenter, which uses the same instance until
     * onDestroy closes it.
     */
    private Realm realm;
    /**
     * Starts as the remote picture URL built in setProfile; the presenter can overwrite it through
     * setImageUrl.
     */
    private String imageUrl;
    /**
     * Stays null until a picked image is cropped, so getResultUri returns null when the user
     * keeps the default picture.
     */
    private Uri resultUri = null;

    /**
     * Attaches an empty argument Bundle; initInstances and setProfile read their keys with
     * defaults, so missing keys still yield a value.
     */
    public static ConfirmProfileFragment newInstance() {
        ConfirmProfileFragment fragment = new ConfirmProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_profile, container, false);
        // Initial Views
        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Binding must run first, because the presenter's input observer and setGraphResponse
     * callbacks reach the bound fields.
     */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);

        actionBar.setActivity(getActivity());

        realm = Realm.getDefaultInstance();

        presenter = new ConfirmProfilePresenterImpl(realm, this);
        // From here the presenter drives setAlertEditText and setButtonEnable as the seven fields
        // change.
        presenter.addValidateInputObserver(edtFirstName, edtLastName, edtPhoneNumber, edtEmail, edtPassword, edtPasswordConfirm, edtRegisterUsername);
        // The defaults are an empty JSON object and an empty token string.
        presenter.setGraphResponse(getBundle().getString("graph_response", "{}"), getBundle().getString("token", ""));
    }

    @Override
    public void setProfile(String firstName, String lastName, String email) {
        edtFirstName.setText(firstName);
        edtFirstName.setSelection(firstName.length());
        edtLastName.setText(lastName);
        edtEmail.setText(email);
        // The URL embeds the "facebookId" bundle value; getImageUrl returns this value unless the
        // presenter later replaces it.
        imageUrl = "https://graph.facebook.com/" + getBundle().getString("facebookId", "") + "/picture?type=large";

        // The avatar icon shows while the remote picture loads.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(imvProfileImage);
    }

    @Override
    public void setAlertEditText(EditText editText, boolean isAlert) {
        editText.setBackgroundResource(isAlert ? R.drawable.bg_white_border_red : R.color.white);
    }

    @Override
    public void setButtonEnable(boolean enable) {
        btnConfirm.setEnabled(enable);

        btnConfirm.setBackgroundColor(getColor(enable ? R.color.blue_ocean : R.color.gray));
    }

    @Override
    public void navigateToMainPage() {
        if (AppSession.getInstance().getCurrentApp().equals("L")){
            presenter.findUserInProjectByTelephoneOREmail(edtPhoneNumber.getText().toString() , edtEmail.getText().toString());
        } else {
            getActivity().getSupportFragmentManager().popBackStack(LoginDialogFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void checkConditionToMoveVerifyUser(List<ListRoom> listRooms) {
        if (listRooms != null && listRooms.size() > 0){
            ListRoomFindByTel findByTel = new ListRoomFindByTel();
            findByTel.setListData(listRooms);
            Intent intent = new Intent(context, ShowRoomInOwnerVerifyOTPActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("listRoomFineByTel", new Gson().toJson(findByTel));
            startActivity(intent);
            playDefaultTransition();
        } else {
            Intent intent = new Intent(context, SyncJuristicHomepageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            playDefaultTransition();
        }
    }

    @Override
    public String getFirstName() {
        return edtFirstName.getText().toString();
    }

    @Override
    public String getIdentifyNo() {
        return "";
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
    public String getPassword() {
        return edtPassword.getText().toString();
    }

    @OnClick(R.id.btn_confirm_profile_confirm)
    void onConfirmClicked() {
        showLoadingIntermediate();

        presenter.validateUserName(edtRegisterUsername.getText().toString());
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoadingIntermediate();

        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorMessage)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    @Override
    public void setValidateUsername(boolean isAlert, String textError) {
        L.e("setValidateUsername : " + textError + " -> " + textError);
        tvErrorUsername.setVisibility(View.GONE);
        if (!isAlert) {
            tvErrorUsername.setVisibility(View.VISIBLE);
            tvErrorUsername.setText(textError);
        }
    }

    @Override
    public void setValidatePassword(boolean isAlert, String textError) {
        tvErrorPassword.setVisibility(View.GONE);
        if (!isAlert) {
            tvErrorPassword.setVisibility(View.VISIBLE);
            tvErrorPassword.setText(textError);
        }
    }

    @OnClick(R.id.tv_term)
    void termClicked() {
        startActivity(new Intent(context, TermActivity.class));
        playDefaultTransition();
    }

    @OnClick(R.id.layEditImage)
    public void onEditImageClicked() {
        ConfirmProfileFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    /**
     * Package-private so the permissions dispatcher in this package can call it. Passing this
     * sends the chooser result to this fragment's onActivityResult.
     */
    void showCamera() {
        CropImage.startPickImageActivity(context,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A two-step flow: a picked image starts the cropper, and a crop result replaces the
        // preview and resultUri. A cancelled crop leaves both as they were.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(context, data);
                // Passing this makes the crop result come back here under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                ImageUtil.getInstance().startCropImage(this, context, imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                resultUri = result.getUri();
                Glide.with(context)
                        .load(resultUri)
                        .into(imvProfileImage);
            }
        }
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
        return imageUrl;
    }

    @Override
    public String getUsername() {
        return edtRegisterUsername.getText().toString();
    }

}
