/*
 * Lets the user pick a photo for the problem held in the app session and upload it, or skip the
 * photo. Camera and gallery taps go to the listener. The chosen image comes back as a sticky
 * ImageEvent on the EventBus, which this dialog listens to only between onStart and onStop. Once
 * an image arrives, its preview replaces the pick menu and the send button replaces skip. Sending
 * starts the presenter's upload, and its ProblemImageView callbacks either move on through the
 * listener's onNextImage or show an alert and turn send back on.
 */
package th.co.fenlanor.myliving.components.dialog.problem.image.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.problem.ProblemDialogListener;
import th.co.fenlanor.myliving.components.dialog.problem.image.presenter.ProblemImagePresenter;
import th.co.fenlanor.myliving.components.dialog.problem.image.presenter.ProblemImagePresenterImpl;
import th.co.fenlanor.myliving.event.ImageEvent;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

public class ProblemImageDialog extends BaseDialogFragment implements ProblemImageView {

    public static final String TAG = ProblemImageDialog.class.getSimpleName();

    @BindView(R.id.imv_problem_image_icon)
    ImageView imvIcon;
    @BindView(R.id.imv_problem_image)
    ImageView imvProblem;
    @BindView(R.id.av_loading_upload_problem_image)
    AVLoadingIndicatorView loadingIndicatorView;
    @BindView(R.id.layout_dialog_problem_image_menu)
    LinearLayout layoutImageMenu;
    @BindView(R.id.btn_problem_image_skip)
    Button btnSkip;
    @BindView(R.id.btn_problem_image_send_request)
    Button btnSend;
    @BindView(R.id.tv_problem_image_text)
    TextView tvText;

    private ProblemImagePresenter presenter;
    private ProblemDialogListener listener;
    /**
     * Set only by onImageEvent. It stays null until an image arrives, and the send button appears
     * only after a non-null one does.
     */
    private Uri imageUri;

    /**
     * Not cancelable, so back presses and outside taps leave it open. The back, close and skip
     * controls decide where the flow goes.
     */
    public static ProblemImageDialog newInstance() {
        ProblemImageDialog problemImageDialog = new ProblemImageDialog();
        problemImageDialog.setCancelable(false);
        return problemImageDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscriber is sticky, so registering here also delivers an ImageEvent that was
        // posted before this point.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImageEvent imageEvent) {
        imageUri = imageEvent.getImageUri();
        EventBus.getDefault().removeStickyEvent(imageEvent);
        if (imageUri != null) {
            Glide.with(getContext()).load(imageEvent.getImageUri()).into(imvProblem);
            imvProblem.setVisibility(View.VISIBLE);
            layoutImageMenu.setVisibility(View.GONE);
            btnSkip.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with onStart, so events arrive only while the
        // dialog is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_problem_image);
        ButterKnife.bind(this, dialog);
        // The presenter is created here, before any click can reach it. Types other than "F" and
        // "C" keep the layout's icon and text.
        presenter = new ProblemImagePresenterImpl(this);
        if (AppSession.getInstance().getProblemModel().getProblemType().equals("F")) {
            imvIcon.setImageResource(R.drawable.icon_notice_fixing);
            tvText.setText(R.string.layout_chat_text_input_repair_notice_damage);
        } else if (AppSession.getInstance().getProblemModel().getProblemType().equals("C")) {
            imvIcon.setImageResource(R.drawable.icon_complaint);
            tvText.setText(R.string.layout_chat_text_input_compliments_suggestions);
        }
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Colour 0 is fully transparent, so only the layout's own drawing shows. The window
            // spans the full width, wraps its height and is centred.
            window.setBackgroundDrawable(new ColorDrawable(0));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance. Every navigation handler below
     * checks this listener for null.
     */
    public ProblemImageDialog setListener(ProblemDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.imv_back_dialog_problem_image)
    void onBackClick() {
        // With no listener nothing happens and the dialog stays open. With one, onBackImage runs
        // before dismiss.
        if (listener != null) {
            listener.onBackImage();
            dismiss();
        }
    }

    @OnClick(R.id.imv_close_dialog_problem_image)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_problem_image_skip)
    void onSkipClick() {
        // Skipping moves on with no upload, so the session model's source URL is left as it was.
        navigateToCreateProblem();
    }

    @OnClick(R.id.layout_dialog_problem_image_camera)
    void onCameraClick() {
        if (listener != null) {
            listener.onCameraClick();
        }
    }

    @OnClick(R.id.layout_dialog_problem_image_gallery)
    void onGalleryClick() {
        if (listener != null) {
            listener.onGalleryClick();
        }
    }

    @OnClick(R.id.btn_problem_image_send_request)
    void onSendProblem() {
        // The spinner stays visible until onUploadSuccess or showError hides it.
        loadingIndicatorView.setVisibility(View.VISIBLE);
        // Disabling send stops a second upload from starting while one is running. showError turns
        // it back on.
        btnSend.setEnabled(false);
        presenter.uploadImage(imageUri);
    }

    @Override
    public void onUploadSuccess() {
        loadingIndicatorView.setVisibility(View.GONE);
        // The presenter has already put the download URL on the session model, so the next step
        // can use it.
        navigateToCreateProblem();
    }

    /**
     * The picked image stays, so send can be tapped again.
     */
    @Override
    public void showError(String error) {
        loadingIndicatorView.setVisibility(View.GONE);
        btnSend.setEnabled(true);
        // The spinner and the send button are restored before this check, so they recover even
        // when no alert can be shown.
        if (getFragmentManager() == null) return;
        MyAlertDialog.newInstance()
                .setTitle("Error")
                .setContent(error)
                .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    /**
     * Both the skip button and a finished upload arrive here. Without a listener the dialog
     * neither moves on nor closes.
     */
    private void navigateToCreateProblem() {
        if (listener != null) {
            listener.onNextImage();
            dismiss();
        }
    }

}
