/*
 * Supplies ViewPager pages, one per banner, each an inflated layout whose image view Glide fills
 * from the banner's image. The list comes from setImageUriList. Each page view is added to the
 * container when instantiated and removed when destroyed. The view itself is the key object that
 * isViewFromObject compares.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.mymainservice.BannerListService;

public class SliderImageServiceAdapter extends PagerAdapter {
    private List<BannerListService> imageUriList;
    private Context context;

    public SliderImageServiceAdapter(Context context) {
        this.context = context;
    }

    public void setImageUriList(List<BannerListService> imageUriList) {
        this.imageUriList = imageUriList;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerListService item = imageUriList.get(position);
        // Inflated without a parent, so the container's layout params are not applied at
        // inflation; addView below attaches it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_image_slider_main_service,null);
        ImageView imageView = view.findViewById(R.id.iv_auto_image_slider_main_service);
        Glide.with(this.context).load(item.getImage_banner()).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // No list set means zero pages.
        return imageUriList==null? 0 :imageUriList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough, because instantiateItem returns the page view itself as the
        // key.
        return object == view;
    }
}
