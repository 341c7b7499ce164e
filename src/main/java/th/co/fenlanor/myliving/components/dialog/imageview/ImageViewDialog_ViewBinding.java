/*
 * Ties the single-image dialog's zoomable image field and its close click to views in the dialog's
 * content view, and releases both on unbind. The close view is stored so its listener can be
 * removed on unbind.
 */
package th.co.fenlanor.myliving.components.dialog.imageview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;

import th.co.fenlanor.myspace.app.R;

public class ImageViewDialog_ViewBinding implements Unbinder {
    private ImageViewDialog target;

    private View view7f0a01ff;

    public ImageViewDialog_ViewBinding(ImageViewDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if imv_dialog_image is missing or is not a ZoomageView.
        target.imvImageView = Utils.findRequiredViewAsType(source, R.id.imv_dialog_image, "field 'imvImageView'", ZoomageView.class);
        view = Utils.findRequiredView(source, R.id.imv_close_dialog_image, "method 'onCloseClicked'");
        view7f0a01ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail fast.
        this.target = null;

        target.imvImageView = null;

        // Dropping the listener releases the anonymous listener's reference to the dialog.
        view7f0a01ff.setOnClickListener(null);
        view7f0a01ff = null;
    }
}
