/*
 * Profile screen that shows and edits the user's name, phone, identity number and photo. It opens
 * read-only, filled from AppSession, and asks the presenter for fresh details. The isEditing flag,
 * applied by showUINormal, switches the fields and buttons between view mode and edit mode. A
 * photo change goes through the permission check, the picker, the cropper and then the presenter
 * upload; the resulting URL waits in imageUrl until Save sends it with the text fields. Upload,
 * save and forgot-password each show a loading indicator, which the matching success callback or
 * showError dismisses.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;

import io.realm.Realm;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.activity.ResetPasswordActivity;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordFragment;
import th.co.fenlanor.myliving.app.otp.activity.ConfirmOtpActivity;
import th.co.fenlanor.myliving.app.profile.personal.fragment.presenter.PersonalPersonalImpl;
import th.co.fenlanor.myliving.app.profile.personal.fragment.presenter.PersonalPresenter;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.ImageUtil;

public class PersonalFragment extends BaseFragment implements PersonalView {
    /**
     * PersonalActivity uses this tag both to add the fragment and to find it again for back
     * presses.
     */
    public static final String TAG = PersonalFragment.class.getSimpleName();

    @BindView(R.id.view_editing_state)
    View viewEditingState;

    @BindView(R.id.view_save_state)
    View viewSaveState;

    @BindView(R.id.edtPersonalFirstName)
    AppCompatEditText edtPersonalFirstName;

    @BindView(R.id.edtPersonalLastName)
    AppCompatEditText edtPersonalLastName;

    @BindView(R.id.edtPersonalEmail)
    AppCompatEditText edtPersonalEmail;

    @BindView(R.id.edtPersonalTelephone)
    AppCompatEditText edtPersonalTelephone;

    @BindView(R.id.imv_personal_profile_image)
    ImageView imvProfileImage;

    @BindView(R.id.layEditImage)
    FrameLayout layEditImage;

    @BindView(R.id.edtPersonalIdentityNo)
    AppCompatEditText edtPersonalIdentityNo;

    private PersonalPresenter presenter;
    private Realm realm;
    /**
     * URL of the profile image that Save sends. It is seeded from AppSession and replaced only
     * after a successful upload, so a crop that fails to upload leaves the old URL in place.
     */
    private String imageUrl;

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        // The bundle stays empty; the fragment reads nothing from its arguments.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * false means read-only mode. The edit button, the save button and back change it, but the
     * widgets reflect it only when showUINormal runs.
     */
    private boolean isEditing = false;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        initInstances(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Two-step flow: the picker's result is passed to the cropper, and the cropper's result
        // returns here under the second request code.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Turns either a camera capture or a gallery pick into a single URI for the
                // cropper.
                Uri uri = CropImage.getPickImageResultUri(context, result);
                ImageUtil.getInstance().startCropImage(this, context, uri);
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.ActivityResult resultUri = CropImage.getActivityResult(result);

                // The cropped image is shown at once, before the upload finishes. If the upload
                // fails, the preview stays but imageUrl keeps the old URL.
                Glide.with(context).load(resultUri.getUri()).into(imvProfileImage);

                // Stays up until uploadProfileImageSuccess or showError dismisses it.
                showLoadingIntermediate();
                presenter.updateCustomerImage(resultUri.getUri());
            }
        }
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        // Opened here and closed in onDestroy; the presenter does its DBManager writes on this
        // same instance.
        realm = Realm.getDefaultInstance();
        presenter = new PersonalPersonalImpl(this, realm);
        // Runs asynchronously. The cached values set below appear first, and setProfileDetail
        // overwrites the name and photo when the response arrives.
        presenter.getCustomerDetail();

        edtPersonalFirstName.setText(AppSession.getInstance().getFirstName());
        edtPersonalLastName.setText(AppSession.getInstance().getLastName());
        edtPersonalEmail.setText(AppSession.getInstance().getEmail());
        edtPersonalTelephone.setText(AppSession.getInstance().getPhoneNo());
        edtPersonalIdentityNo.setText(AppSession.getInstance().getIdentityNo());
        Glide.with(context).load(AppSession.getInstance().getProfileImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(imvProfileImage);

        // Nothing enables this field again: showUINormal leaves email out of the mode switch.
        edtPersonalEmail.setEnabled(false);

        imageUrl = AppSession.getInstance().getProfileImage();

        // isEditing is still false here, so the screen opens in view mode.
        showUINormal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with Realm.getDefaultInstance in initInstances; the presenter's writes need this
        // instance open.
        realm.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher finish a camera-permission request it started; it ignores other
        // request codes.
        PersonalFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.layChangePassword)
    void onChangePasswordClicked() {
        Intent intent = new Intent(context, ResetPasswordActivity.class);

        // FLAG_CHANGE marks this entry as a password change; navigateToOtpPage passes FLAG_FORGOT
        // instead.
        intent.putExtra("flag", ResetPasswordFragment.FLAG_CHANGE);
        startActivity(intent);
        playDefaultTransition();
    }

    @OnClick(R.id.layForgetPassword)
    void onForgotPasswordClicked() {
        // Dismissed by navigateToOtpPage on success or by showError.
        showLoadingIntermediate();
        presenter.forgotPassword();
    }

    @OnClick(R.id.view_editing_state)
    void onViewEditingClicked() {
        hideSoftInputKeyboard();
        // Only switches to edit mode; nothing is sent until Save.
        isEditing = true;
        showUINormal();
    }

    @OnClick(R.id.view_save_state)
    void onViewSaveClicked() {
        hideSoftInputKeyboard();
        showLoadingIntermediate();
        // isEditing is cleared before the request goes out, but the widgets are redrawn read-only
        // only when updateCustomerNameSuccess calls showUINormal.
        isEditing = false;
        // The text is sent as typed. imageUrl is the field, so a finished upload is saved together
        // with the text values.
        presenter.changePersonalInfo(edtPersonalFirstName.getText().toString(), edtPersonalLastName.getText().toString(), edtPersonalTelephone.getText().toString(), imageUrl, edtPersonalIdentityNo.getText().toString());
    }

    @Override
    public void updateCustomerNameSuccess(String firstName, String lastName, String telephone, String imageUrl, String identityNo) {
        edtPersonalFirstName.setText(firstName);
        edtPersonalLastName.setText(lastName);
        edtPersonalTelephone.setText(telephone);
        edtPersonalIdentityNo.setText(identityNo);
        // The placeholder avatar shows while the image loads, or when the URL is null.
        Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(imvProfileImage);
        dismissLoadingIntermediate();
        showUINormal();
    }

    /**
     * Applies isEditing to the four editable fields, swaps the Edit and Save buttons, and shows
     * the image-edit overlay only while editing.
     */
    private void showUINormal() {
        edtPersonalFirstName.setEnabled(isEditing);
        edtPersonalLastName.setEnabled(isEditing);
        edtPersonalTelephone.setEnabled(isEditing);
        edtPersonalIdentityNo.setEnabled(isEditing);
        hideSoftInputKeyboard();
        if (isEditing) {
            viewEditingState.setVisibility(View.GONE);
            viewSaveState.setVisibility(View.VISIBLE);
            layEditImage.setVisibility(View.VISIBLE);
        } else {
            viewEditingState.setVisibility(View.VISIBLE);
            viewSaveState.setVisibility(View.GONE);
            layEditImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToOtpPage() {
        dismissLoadingIntermediate();
        Intent intent = new Intent(context, ConfirmOtpActivity.class);

        // The extras carry the password OTP type, the session email and FLAG_FORGOT, the
        // counterpart of the FLAG_CHANGE used by onChangePasswordClicked.
        intent.putExtra("type", AppConst.VERIFY_OTP_TYPE_PASSWORD);
        intent.putExtra("email", AppSession.getInstance().getEmail());
        intent.putExtra("flag", ResetPasswordFragment.FLAG_FORGOT);
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void uploadProfileImageSuccess(String imageUrl) {
        dismissLoadingIntermediate();
        // The server and Realm already hold this URL. Storing it here makes the next Save send the
        // new URL instead of the old one.
        this.imageUrl = imageUrl;
    }

    @Override
    public void setProfileDetail(String firstName, String lastName, String image) {
        // Only the name and photo are refreshed; phone and identity number keep their AppSession
        // values.
        edtPersonalFirstName.setText(firstName);
        edtPersonalLastName.setText(lastName);
        Glide.with(context).load(image)
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(imvProfileImage);
    }

    @Override
    public void showError(String title, String content) {
        dismissLoadingIntermediate();
        // getFragmentManager returns null once the fragment is detached, so a late callback still
        // dismisses loading but shows no dialog.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance().setTitle(title).setContent(content).show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * Package-private so the dispatcher can call it once the camera permission is held.
     */
    void showCamera() {
        CropImage.startPickImageActivity(context, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; this runs before onDestroy, which closes Realm.
        unbinder.unbind();
    }

    @OnClick(R.id.layBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * In edit mode, back only returns to view mode and any typed text stays in the fields;
     * otherwise it closes the screen.
     */
    public void onBackPressed() {
        if (isEditing) {
            isEditing = !isEditing;
            showUINormal();
        } else {
            finishWithDefaultTransition();
        }
    }

    @OnClick(R.id.layEditImage)
    public void onEditImageClicked() {
        // Opens the picker at once if the camera permission is held; otherwise it requests the
        // permission and continues from onRequestPermissionsResult.
        PersonalFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }
}
