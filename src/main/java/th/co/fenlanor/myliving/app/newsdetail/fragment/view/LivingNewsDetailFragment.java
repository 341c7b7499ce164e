/*
 * Shows one news item with a title, a description, either an image carousel or a single image, and
 * an optional external link. All content is read from the host intent's extras when the view is
 * created, and the image list comes from a JSON extra parsed into NewsDetail. A page change
 * listener keeps the carousel and its indicator in step. Taps on a carousel image or on the single
 * image open an image viewer dialog, and errors reported through the view contract show as an
 * alert dialog.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.newsdetail.fragment.presenter.LivingNewsDetailPresenter;
import th.co.fenlanor.myliving.app.newsdetail.fragment.presenter.LivingNewsDetailPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.ListImage;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.NewsDetail;

public class LivingNewsDetailFragment  extends BaseFragment implements LivingNewsDetailView,
        SliderImageAdapter.SliderImageListener{

    public static final String TAG = LivingNewsDetailFragment.class.getSimpleName() ;
    private LivingNewsDetailPresenter presenter ;

    @BindView(R.id.tv_juristic_notify_topic)
    TextView tvJuristicNotifyTopic;
    @BindView(R.id.tv_juristic_notify_desc)
    TextView tvJuristicNotifyDesc;
    @BindView(R.id.tv_juristic_notify_see_more)
    TextView tvJuristicNotifySeeMore;
    @BindView(R.id.action_bar_juristic_notify_detail)
    MyActionBar actionBar;
    @BindView(R.id.imv_notify_single)
    ImageView imvNotifySingle;
    @BindView(R.id.imv_juristic_notify_image)
    ViewPager imvJuristicNotifyImage;
    @BindView(th.co.fenlanor.myspace.app.R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;

    /**
     * Arguments start empty because the content is read from the activity intent instead.
     */
    public static LivingNewsDetailFragment newInstance(){
        LivingNewsDetailFragment fragment = new LivingNewsDetailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_living_news_detail,container,false);
        initInstances(v);
        return v ;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View v){
        // Binding must come first, since every view field used below is null until it runs.
        ButterKnife.bind(this,v);
        presenter = new LivingNewsDetailPresenterImpl(this);
        actionBar.setActivity(getActivity());
        // Every extra comes from the intent returned by getIntent(), so its keys must match what
        // the caller put there.
        String topic = getIntent().getStringExtra("topic");
        String detail = getIntent().getStringExtra("detail");
        String image = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");
        String newsDetailStr = getIntent().getStringExtra("newsDetail");

        // Gson turns the JSON extra into a NewsDetail, and only its image list is used below.
        NewsDetail newsDetail = new Gson().fromJson(newsDetailStr, NewsDetail.class);

        tvJuristicNotifyTopic.setText(topic);
        tvJuristicNotifyDesc.setText(detail);

        SliderImageAdapter sliderImageAdapter = new SliderImageAdapter(getContext());
        imvJuristicNotifyImage.setAdapter(sliderImageAdapter);
        // Only page selection matters here, and it moves the indicator to the chosen page index.
        imvJuristicNotifyImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndicatorImage.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Collects one URL per ListImage in order, so carousel page i shows the i-th image of the
        // news item.
        List<String> imgList = new ArrayList<>();
        for(ListImage list : newsDetail.getListImage()){
            imgList.add(list.getPromotionImage());
        }


        sliderImageAdapter.setImageUriList(imgList);
        sliderImageAdapter.setListener(this);
        pageIndicatorImage.setViewPager(imvJuristicNotifyImage);
        sliderImageAdapter.notifyDataSetChanged();

        // Exactly one image mode is visible: with two images the carousel and indicator show and
        // the single image hides, and with none only the single image shows.
        imvJuristicNotifyImage.setVisibility(imgList.size() > 0 ? View.VISIBLE : View.GONE);
        pageIndicatorImage.setVisibility(imgList.size() > 0 ? View.VISIBLE : View.GONE);
        imvNotifySingle.setVisibility(imgList.size() > 0 ? View.GONE : View.VISIBLE);
        // Tapping the single image opens the viewer only when the image extra is a non-empty
        // string.
        imvNotifySingle.setOnClickListener(view -> {
            if (image != null && !image.isEmpty()){
                showImageViewer(image);
            }
        });

        // The placeholder is shown in the single image view while the image extra loads.
        Glide.with(context)
                .load(image)
                .apply(new RequestOptions().placeholder(R.drawable.image_defalt_annon))
                .into(imvNotifySingle);

        // The link button is hidden when the link extra is the empty string.
        tvJuristicNotifySeeMore.setVisibility(link.equals("") ? View.GONE : View.VISIBLE);
        tvJuristicNotifySeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(link);
                if(!link.startsWith("http://") && !link.startsWith("https://")){
                    uri = Uri.parse("http://" + link);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showError(String message) {
        // Any loading indicator is dismissed before the alert, and the alert is skipped while the
        // fragment has no fragment manager.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance().setTitle("Error").setContent(message).show(getFragmentManager(), MyAlertDialog.TAG);
    }

    @Override
    public void onImageClicked(String uri, int position) {
        showImageViewer(uri);
    }

    /**
     * Shared by carousel and single-image taps, and does nothing while no fragment manager is
     * present.
     */
    void showImageViewer(String url){
        if (getFragmentManager() != null) {
            ImageViewDialog.newInstance().setImageUrl(url).show(getFragmentManager(), ImageViewDialog.TAG);
        }
    }

}
