/*
 * Shows one news item in a full-screen, non-cancelable dialog: title and subtitle, the images
 * either in a swipeable pager with a page indicator or as one fallback image, and a see-more link
 * opened through a view intent. onCreateDialog takes the item from the constructor or, for a
 * recreated dialog, from the Gson JSON in the arguments. It then fills the content in initInstance
 * and sizes the window afterwards. Tapping an image opens ImageViewDialog through the fragment
 * manager, and the close button passes the item to the listener set with setListener before
 * dismissing.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.ListImage;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.NewsDetail;

public class NewsDetailPopupDialog extends BaseDialogFragment implements SliderImageAdapter.SliderImageListener {

    public static final String TAG = NewsDetailPopupDialog.class.getSimpleName();
    /**
     * Arguments key for the item, which newInstance serialises as JSON and onCreateDialog reads
     * back.
     */
    private static final String ARG_NEWS_DETAIL = "news_detail";

    @BindView(R.id.tv_juristic_notify_topic)
    TextView tvJuristicNotifyTopic;
    @BindView(R.id.tv_juristic_notify_desc)
    TextView tvJuristicNotifyDesc;
    @BindView(R.id.tv_juristic_notify_see_more)
    TextView tvJuristicNotifySeeMore;

    @BindView(R.id.imv_notify_single)
    ImageView imvNotifySingle;

    @BindView(R.id.imv_juristic_notify_image)
    ViewPager imvJuristicNotifyImage;
    @BindView(th.co.fenlanor.myspace.app.R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;

    private NewsDetailPopupDialogListener listener;
    private NewsDetail newsDetail;

    private boolean isValidOldPassword = true;
    private boolean isValidPassword = true;
    private boolean isValidConfirmPassword = true;
    private boolean isValidUsername = true;

    /**
     * The dialog is not cancelable, so only the two buttons close it. The news item is also kept in
     * the arguments, so a dialog recreated by the fragment manager shows it again.
     */
    public static NewsDetailPopupDialog newInstance(NewsDetail newsDetail) {
        NewsDetailPopupDialog dialog = new NewsDetailPopupDialog(newsDetail);
        Bundle args = new Bundle();
        args.putString(ARG_NEWS_DETAIL, new Gson().toJson(newsDetail));
        dialog.setArguments(args);

        dialog.setCancelable(false);
        return dialog;
    }

    public NewsDetailPopupDialog(NewsDetail newsDetail) {
        this.newsDetail = newsDetail;
    }

    /**
     * For the fragment manager, which recreates the dialog without arguments to the constructor;
     * the news item then comes from the arguments.
     */
    public NewsDetailPopupDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext());
        // Null only when the dialog was built through the no-argument constructor. The arguments
        // must then hold the JSON, since a null arguments bundle would throw here.
        if (newsDetail == null) {
            newsDetail = new Gson().fromJson(getArguments().getString(ARG_NEWS_DETAIL), NewsDetail.class);
        }
        // Content is filled before the window is sized, and both steps finish before the dialog is
        // returned.
        initInstance(dialog);
        setLayoutParams(dialog);

        return dialog;
    }

    private void initInstance(Dialog dialog) {
        // The no-title feature has to be requested before setContentView, or the platform rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_news_detail_popup);

        // Binding must follow setContentView, because the views and both click handlers are found
        // in the dialog's content.
        ButterKnife.bind(this, dialog);

        tvJuristicNotifyTopic.setText(newsDetail.getTitlePromotion());
        tvJuristicNotifyDesc.setText(newsDetail.getSubTitle());

        SliderImageAdapter adapter = new SliderImageAdapter(getContext());
        imvJuristicNotifyImage.setAdapter(adapter);

        imvJuristicNotifyImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator's highlighted dot on the page the user swiped to.
                pageIndicatorImage.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Collects one URL per image entry. getListImage must not be null, or the loop throws.
        List<String> listImage = new ArrayList<>();
        for (ListImage imageItem : newsDetail.getListImage()) {
            listImage.add(imageItem.getPromotionImage());
        }
        adapter.setImageUriList(listImage);
        adapter.setListener(this);
        // The indicator takes its page count from the pager, whose adapter received the URLs just
        // above.
        pageIndicatorImage.setViewPager(imvJuristicNotifyImage);
        adapter.notifyDataSetChanged();

        // Slider for image lists, single image view otherwise
        imvJuristicNotifyImage.setVisibility(listImage.size() > 0 ? View.VISIBLE : View.GONE);
        pageIndicatorImage.setVisibility(listImage.size() > 0 ? View.VISIBLE : View.GONE);
        // For example, 0 images hide the pager and indicator and show the single view, while 2
        // images do the reverse.
        imvNotifySingle.setVisibility(listImage.size() <= 0 ? View.VISIBLE : View.GONE);

        // The single view opens the viewer only when the item has a non-empty image URL; otherwise
        // taps do nothing.
        imvNotifySingle.setOnClickListener(view -> {
            if (newsDetail.getImagePromotion() != null && !newsDetail.getImagePromotion().isEmpty()) {
                showImageViewer(newsDetail.getImagePromotion());
            }

        });

        // The placeholder stays until Glide delivers the image, which is loaded even when the
        // pager is the visible part.
        Glide.with(getContext()).load(newsDetail.getImagePromotion())
                .apply(new RequestOptions().placeholder(R.drawable.image_defalt_annon))
                .into(imvNotifySingle);

        // An empty link hides see-more. getLinkPromotion must not return null, since equals is
        // called on it.
        tvJuristicNotifySeeMore.setVisibility(newsDetail.getLinkPromotion().equals("") ? View.GONE : View.VISIBLE);
        tvJuristicNotifySeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri url = Uri.parse(newsDetail.getLinkPromotion());
                // Links without a scheme get "http://" prepended
                if (!newsDetail.getLinkPromotion().startsWith("http://") && !newsDetail.getLinkPromotion().startsWith("https://")) {
                    url = Uri.parse("http://" + newsDetail.getLinkPromotion());
                }

                // Opens the link with whatever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }
        });
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            // A transparent window background and a match-parent size let the layout alone decide
            // what is drawn around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            windowLayoutParams.gravity = Gravity.CENTER;
            window.setAttributes(windowLayoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only delegates; the dialog's content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Returns this so the call can be chained after newInstance. The listener is not stored in the
     * arguments.
     */
    public NewsDetailPopupDialog setListener(NewsDetailPopupDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Dismisses without telling the listener, unlike the close button.
     */
    @OnClick(R.id.btnShowLester)
    void onBtnShowLesterClicked() {
        dismiss();
    }

    @OnClick(th.co.fenlanor.myspace.app.R.id.btnClose)
    void onBtnCloserClicked() {
        // A dialog recreated by the fragment manager has no listener, and then only closes.
        if (listener != null) {
            listener.onBtnCloserClicked(newsDetail);
        }
        dismiss();
    }

    @Override
    public void onImageClicked(String image, int position) {
        showImageViewer(image);
    }

    void showImageViewer(String image) {
        // getFragmentManager is null when the dialog is not attached, and then no viewer is shown.
        if (getFragmentManager() != null) {
            ImageViewDialog.newInstance().setImageUrl(image)
                    .show(getFragmentManager(),
                            ImageViewDialog.TAG);
        }
    }

    public interface NewsDetailPopupDialogListener {

        void onBtnCloserClicked(NewsDetail newsDetail);
    }
}
