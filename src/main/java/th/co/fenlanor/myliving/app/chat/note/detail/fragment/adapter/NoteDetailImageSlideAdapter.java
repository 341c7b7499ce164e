/*
 * Pages a note's image URLs in a ViewPager, one ImageSlide per URL, with each slide's remove
 * button hidden.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import th.co.fenlanor.myliving.components.ui.ImageSlide;

public class NoteDetailImageSlideAdapter extends PagerAdapter {
    private List<String> images;

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // all that is needed.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = images.get(position);
        ImageSlide imageSlide = new ImageSlide(container.getContext());
        imageSlide.setImageUrl(url);
        imageSlide.setButtonRemoveVisibility(View.GONE);
        container.addView(imageSlide);
        return imageSlide;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Does not call notifyDataSetChanged, so the list must be set before the adapter is given to
     * the ViewPager.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
