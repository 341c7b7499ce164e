/*
 * Supplies ViewPager pages built on demand. Each page is a center-cropped ImageView that Glide
 * fills from the list entry at its position. The page is added to the container at full size and
 * removed again when the pager drops it. setImageUriList replaces the backing list that getCount
 * and instantiateItem read.
 */
package th.co.fenlanor.myliving.components.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of images loaded from URLs or URI strings; a tap on a page goes to the listener with the
 * page's URI and position.
 */
public class SliderImageAdapter extends PagerAdapter {

    public interface SliderImageListener {
        void onImageClicked(String imageUrl, int position);
    }

    private final Context context;

    private List<String> imageUriList = new ArrayList<>();

    private SliderImageListener listener;

    public SliderImageAdapter(Context context) {
        this.context = context;
    }

    public void setImageUriList(List<String> imageUriList) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. The given
        // list is held as is, and the pager only sees a change after notifyDataSetChanged.
        this.imageUriList = imageUriList != null ? imageUriList : new ArrayList<>();
    }

    public SliderImageListener getListener() {
        return listener;
    }

    public void setListener(SliderImageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageUriList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page object, so an identity
        // comparison matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String uri = imageUriList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // uri and position are captured when the page is built, but listener is read at tap time,
        // so a listener set after the page exists still gets its taps.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClicked(uri, position);
            }
        });
        Glide.with(context).load(uri).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on notifyDataSetChanged, since the list may shrink or reorder.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
