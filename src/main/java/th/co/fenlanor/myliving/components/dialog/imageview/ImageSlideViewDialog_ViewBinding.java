/*
 * Links the slide dialog's indicator and pager fields, and its close click, to views found in the
 * dialog's content view, and breaks those links again on unbind. The close view is kept in a field
 * so its listener can be removed later.
 */
package th.co.fenlanor.myliving.components.dialog.imageview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myspace.app.R;

public class ImageSlideViewDialog_ViewBinding implements Unbinder {
    private ImageSlideViewDialog target;

    private View view7f0a01ff;

    public ImageSlideViewDialog_ViewBinding(ImageSlideViewDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has another type, so a layout change shows up at bind time.
        target.pageIndicatorImage = Utils.findRequiredViewAsType(source, R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
        target.viewPagerImage = Utils.findRequiredViewAsType(source, R.id.viewPagerImage, "field 'viewPagerImage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imv_close_dialog_image, "method 'onCloseClicked'");
        view7f0a01ff = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap calls onCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImageSlideViewDialog target = this.target;
        // Target is cleared on the first call, so any second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageIndicatorImage = null;
        target.viewPagerImage = null;

        // Removing the listener drops the anonymous listener's hold on the dialog.
        view7f0a01ff.setOnClickListener(null);
        view7f0a01ff = null;
    }
}
