/*
 * A single image tile with a remove button. It inflates its layout, binds its two image views and
 * loads a picture into the main one through Glide, from either a Uri or a URL string. Taps on the
 * remove icon go to an optional ImageSlideListener; the tile does not remove itself, and the
 * listener decides what removing means.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myspace.app.R;

public class ImageSlide extends BaseCustomViewGroup {

    @BindView(R.id.imv_image_slide) ImageView imvImage;
    @BindView(R.id.imv_remove_image_slide) ImageView imvRemoveSlide;

    private ImageSlideListener listener;

    public ImageSlide(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ImageSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
    }

    public ImageSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
    }

    private void initInflate() {
        inflate(getContext(), R.layout.layout_image_slide, this);
    }

    private void initInstances() {
        ButterKnife.bind(this);
    }

    public void setImageUri(Uri ImageUri) {
        // Glide loads the image away from the main thread and sets it on imvImage when ready,
        // bound to this view's context.
        Glide.with(getContext())
                .load(ImageUri)
                .into(imvImage);
    }

    public void setImageUrl(String imageURL) {
        Glide.with(getContext())
                .load(imageURL)
                .into(imvImage);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imvImage.setScaleType(scaleType);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, so a read-only tile can hide the remove icon.
     */
    public void setButtonRemoveVisibility(int visibility) {
        imvRemoveSlide.setVisibility(visibility);
    }

    @OnClick(R.id.imv_remove_image_slide)
    void onRemoveClicked() {
        // Without a listener the tap does nothing.
        if(listener != null){ listener.onRemoveClicked(); }
    }

    public void setListener(ImageSlideListener listener) {
        this.listener = listener;
    }

    public interface ImageSlideListener {
        void onRemoveClicked();
    }
}
