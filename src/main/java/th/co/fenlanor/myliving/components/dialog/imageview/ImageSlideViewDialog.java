/*
 * Shows a list of image strings as a full-screen, swipeable pager inside a borderless dialog, with
 * a page indicator that follows the selected page and a close button. Callers build it with
 * newInstance and setImageList, then show it. onCreateDialog then inflates the layout, binds the
 * views, sizes the window and wires up the adapter. The list must be set before the dialog is
 * created, because setLayoutParams hands the imageList field to the adapter only once, at creation
 * time.
 */
package th.co.fenlanor.myliving.components.dialog.imageview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import java.util.ArrayList;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class ImageSlideViewDialog extends BaseDialogFragment implements SliderImageAdapter.SliderImageListener {

    public static final String TAG = ImageSlideViewDialog.class.getSimpleName();

    /**
     * Read only in setLayoutParams, so assigning a new list after the dialog exists is never
     * passed on to the adapter.
     */
    private ArrayList<String> imageList;

    @BindView(R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;
    @BindView(R.id.viewPagerImage)
    ViewPager viewPagerImage;

    public static ImageSlideViewDialog newInstance() {
        return new ImageSlideViewDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_slide);
        // Binding has to follow setContentView so the pager, indicator and close button already
        // exist in the dialog; setLayoutParams relies on those bound fields right after this.
        ButterKnife.bind(this, dialog);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A transparent background plus MATCH_PARENT width and height lets the layout fill the
            // screen without the usual dialog frame showing around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        SliderImageAdapter mAdapter = new SliderImageAdapter(getContext());
        viewPagerImage.setAdapter(mAdapter);
        // ViewPager Listeners
        viewPagerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator dot in step with whichever page the user swipes to; the
                // other two callbacks are left empty.
                pageIndicatorImage.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The list, click listener and indicator link are all set before notifyDataSetChanged, so
        // the pager refreshes with the real page count in one pass.
        mAdapter.setImageUriList(imageList);
        mAdapter.setListener(this);
        pageIndicatorImage.setViewPager(viewPagerImage);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.imv_close_dialog_image)
    void onCloseClicked() {
        dismiss();
    }

    public ImageSlideViewDialog setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    @Override
    public void onImageClicked(String imageUrl, int position) {
        // A tap on a slide is only logged; it neither changes the page nor closes the dialog.
        L.e("onImageClicked");
    }

}
