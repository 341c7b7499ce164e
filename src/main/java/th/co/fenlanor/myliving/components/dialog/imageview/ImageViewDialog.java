/*
 * Shows one image full-screen in a borderless dialog, with pinch zoom from ZoomageView and a close
 * button. Glide loads the image from either a string URL or a Uri. Callers chain newInstance with
 * setImageUrl or setImageUri and then show the dialog. onCreateDialog then inflates and binds the
 * layout, sizes the window and starts the load. Both setters must run before the dialog is
 * created, since the image is requested only there.
 */
package th.co.fenlanor.myliving.components.dialog.imageview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;

public class ImageViewDialog extends BaseDialogFragment {

    public static final String TAG = ImageViewDialog.class.getSimpleName();

    private String imageUrl;

    private Uri imageUri;

    public static ImageViewDialog newInstance() {
        return new ImageViewDialog();
    }

    @BindView(R.id.imv_dialog_image)
    ZoomageView imvImageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        ButterKnife.bind(this, dialog);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        // The URL wins when both are set; with neither set, no load is started.
        if (this.imageUrl != null) {
            // Glide loads in the background and puts the result into imvImageView when it is
            // ready, so the dialog appears before the picture does.
            Glide.with(getContext())
                    .load(this.imageUrl)
                    .into(imvImageView);
        } else if (this.imageUri != null) {
            Glide.with(getContext())
                    .load(this.imageUri)
                    .into(imvImageView);
        }

    }

    /**
     * Returns this so the setter can be chained straight after newInstance.
     */
    public ImageViewDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ImageViewDialog setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    @OnClick(R.id.imv_close_dialog_image)
    void onCloseClicked() {
        dismiss();
    }

}
