/*
 * Shows one juristic notice or event. It reads ids from getBundle, asks the presenter for the
 * detail, and fills topic, place, date, images, view count and joiners when setEventDetail is
 * called back. A loading indicator is shown before each request and dismissed by either
 * setEventDetail or showError. For flags AP and AC it also shows joiner avatars, a countdown to
 * the start and a join button. Tapping the button posts a join, after which the presenter
 * refetches and this view redraws with the button marked joined. The single countDownTimer field
 * is shared between redraws and onDestroyView.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.presenter.JuristicNotifyDetailPresenter;
import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.presenter.JuristicNotifyDetailPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.event.ActivityEvent;
import th.co.fenlanor.myliving.pojo.dao.event.ActivityUser;
import th.co.fenlanor.myliving.pojo.dao.event.ImageActivity;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.DateUtils;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class JuristicNotifyDetailFragment extends BaseFragment implements
    JuristicNotifyDetailView, SliderImageAdapter.SliderImageListener {

    /**
     * Used by the activity as the tag of the fragment transaction.
     */
    public static final String TAG = JuristicNotifyDetailFragment.class.getSimpleName();

    @BindView(R.id.action_bar_juristic_notify_detail)
    MyActionBar actionBar;
    @BindView(R.id.tv_juristic_notify_topic)
    TextView tvTopic;
    @BindView(R.id.tv_juristic_notify_location)
    TextView tvLocation;
    @BindView(R.id.tv_juristic_notify_date)
    TextView tvDate;
    @BindView(R.id.tv_juristic_notify_desc)
    TextView tvDesc;
    @BindView(R.id.tv_juristic_notify_view_count)
    TextView tvView;
    @BindView(R.id.tv_juristic_notify_join)
    TextView tvJoin;
    @BindView(R.id.tv_juristic_notify_countdown_title)
    TextView tvCountdownTitle;
    @BindView(R.id.tv_juristic_notify_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_btn_juristic_notify_text)
    TextView tvBtnText;
    @BindView(R.id.tv_juristic_notify_join_more_people)
    TextView tvMorePeople;
    @BindView(R.id.imv_juristic_notify_image)
    ViewPager imvNotifyImage;
    @BindView(R.id.imv_notify_single)
    ImageView imvNotifySingle;
    @BindView(R.id.imv_juristic_notify_join_first_people)
    CircleImageView imvFirstPeople;
    @BindView(R.id.imv_juristic_notify_join_second_people)
    CircleImageView imvSecondPeople;
    @BindView(R.id.imv_juristic_notify_join_third_people)
    CircleImageView imvThirdPeople;
    @BindView(R.id.imv_btn_juristic_notify)
    ImageView imvBtnIcon;
    @BindView(th.co.fenlanor.myspace.app.R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;
    @BindView(R.id.layout_juristic_notify_join)
    LinearLayout layoutJoin;
    @BindView(R.id.layout_juristic_notify_timer)
    LinearLayout layoutTimer;
    @BindView(R.id.layout_juristic_notify_btn_join)
    LinearLayout layoutBtnJoin;

    /**
     * Created in initInstances; every request from this screen goes through it.
     */
    private JuristicNotifyDetailPresenter presenter;
    /**
     * Holds the running countdown so a later redraw or onDestroyView can cancel it. It is null
     * when no countdown runs.
     */
    private CountDownTimer countDownTimer;

    /**
     * The arguments bundle is left empty here.
     */
    public static JuristicNotifyDetailFragment newInstance() {
        JuristicNotifyDetailFragment fragment = new JuristicNotifyDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_juristic_notify_detail, container, false);
        initInstances(view);
        return view;
    }

    /**
     * Binding comes first because the presenter's callbacks and actionBar use the bound views.
     */
    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        presenter = new JuristicNotifyDetailPresenterImpl(this);
        // Cleared by setEventDetail on success or by showError on any failure.
        showLoadingIntermediate(); // Start loading
        // Missing project and activity ids fall back to an empty string, but slot_flag has no
        // default and may be null.
        presenter.getEventDetail(getBundle().getString("project_id", ""),
            getBundle().getString("activity_id", ""),
            getBundle().getString("slot_flag"));

        actionBar.setActivity(getActivity());
    }

    /**
     * Called on first load and again after every successful join, so each step below must tolerate
     * running more than once on the same views.
     */
    @Override
    public void setEventDetail(ActivityEvent event) {
        dismissLoadingIntermediate(); // Stop loading

        tvTopic.setText(event.getSlotTopic());
        tvLocation.setText(event.getSlotLocation());

        Date startTime = event.getStartSlotTime();
        Date endTime = event.getEndSlotTime();
        Date startDate = event.getStartSlotDate();
        Date endDate = event.getEndSlotDate();

        L.e("startDate : " + startDate + " -> " + endDate);

        // When start and end dates are equal (Date.equals compares exact milliseconds), one
        // template gets the date plus start and end times. Otherwise a second template gets both
        // dates and both times. A null start date leaves the line empty.
        String time = startDate != null ? (startDate.equals(endDate) ?
            String.format(context.getString(R.string.string_format_at_date_time),
                DateFormat.format("dd MMM yy", startDate),
                DateFormat.format("HH:mm", startTime),
                DateFormat.format("HH:mm", endTime)) : String.format(
            context.getString(R.string.string_format_at_date_time_between_date_time),
            DateFormat.format("dd MMM yy", startDate),
            DateFormat.format("HH:mm", startTime),
            DateFormat.format("dd MMM yy", endDate),
            DateFormat.format("HH:mm", endTime))) : "";

        tvDate.setText(time);
        tvDesc.setText(event.getSlotDesc());

        // The flag sets extra UI. AN hides the join button, PL swaps the placeholder of the single
        // image, and AC and AP keep the defaults here and are handled further down.
        String defaultFlag = event.getSlotFlag();
        int defaultImage = R.drawable.image_defalt_annon;

        switch (defaultFlag) {
            case "AC":
                break;
            case "AN":
                // Hide button
                layoutBtnJoin.setVisibility(View.GONE);
                break;
            case "AP":
                break;
            case "PL":
                defaultImage = R.drawable.image_placeholder_parcel;
                break;
        }

        // A new adapter on each call replaces any images from an earlier redraw.
        SliderImageAdapter sliderImageAdapter = new SliderImageAdapter(getContext());

        imvNotifyImage.setAdapter(sliderImageAdapter);
        imvNotifyImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the page indicator in step with swipes.
                pageIndicatorImage.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only the image sources are collected. An event with no images shows the single ImageView
        // instead of the pager.
        List<String> listImage = new ArrayList<>();
        for (ImageActivity image : event.getListImageActivity()) {
            listImage.add(image.getImageSrc());
        }

        sliderImageAdapter.setImageUriList(listImage);
        sliderImageAdapter.setListener(this);
        pageIndicatorImage.setViewPager(imvNotifyImage);
        sliderImageAdapter.notifyDataSetChanged();
        imvNotifyImage.setVisibility(listImage.size() > 0 ? View.VISIBLE : View.GONE);
        imvNotifySingle.setVisibility(listImage.size() > 0 ? View.GONE : View.VISIBLE);
        imvNotifySingle.setOnClickListener(view -> {
            // The single image opens the viewer only for a non-empty slot image. Glide still loads
            // it either way, showing the flag's placeholder meanwhile.
            if (event.getSlotImage() != null && !event.getSlotImage().isEmpty())
                showImageViewer(event.getSlotImage());
        });
        Glide.with(context).load(event.getSlotImage())
            .apply(new RequestOptions().placeholder(defaultImage))
            .into(imvNotifySingle);

        tvView.setText(String.format(getString(R.string.fragment_juristic_notify_detail_view_count_template),
                event.getActivityView()));

        // Only AP and AC reveal the join, timer and button sections. For AN the button stays
        // hidden because it is never made visible here.
        if(event.getSlotFlag().equals("AP") || event.getSlotFlag().equals("AC")) {
            layoutJoin.setVisibility(View.VISIBLE);
            layoutTimer.setVisibility(View.VISIBLE);
            layoutBtnJoin.setVisibility(View.VISIBLE);

            List<ActivityUser> listUser = event.getListJoinedUser();
            // Up to three avatars load in order, and any joiners beyond three are summed up as a
            // count. For example, five joiners fill all three avatars and show + 2.
            if(listUser != null) {
                if (listUser.size() >= 1)
                    loadUserImage(imvFirstPeople, listUser.get(0).getUserSrc());
                if (listUser.size() >= 2)
                    loadUserImage(imvSecondPeople, listUser.get(1).getUserSrc());
                if (listUser.size() >= 3)
                    loadUserImage(imvThirdPeople, listUser.get(2).getUserSrc());

                if (listUser.size() > 3)
                    tvMorePeople.setText(String.format(new Locale("th"), "+ %d เข้าร่วมแล้ว", event.getListJoinedUser().size() - 3));
            }

            // Stops the timer from an earlier redraw so two timers never write to tvCountdown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // There are three cases. Before the start, a countdown runs. Between start and end,
            // the title reads happening now. Otherwise the activity is shown as ended, the timer
            // background darkens and the button is disabled.
            if(new Date().before(event.getActivityStart())) {
                tvCountdown.setVisibility(View.VISIBLE);
                // Runs for the milliseconds left until the start, ticking every 1000 ms. A start
                // 90 seconds away gives a 90000 ms timer with about one tick per second, after
                // which onFinish switches the title to happening now and hides the countdown.
                countDownTimer = new CountDownTimer(event.getActivityStart().getTime() - new Date().getTime(), 1000) {
                    @Override
                    public void onTick(long l) {
                        String timer = DateUtils.getTimeCountDown(l);
                        tvCountdown.setText(timer);
                    }

                    @Override
                    public void onFinish() {
                        tvCountdownTitle.setText(R.string.fragment_juristic_notify_happening_now);
                        tvCountdown.setVisibility(View.GONE);
                    }
                }.start();
            } else if(new Date().after(event.getActivityStart()) && new Date().before(event.getActivityEnd())) {
                tvCountdownTitle.setText(R.string.fragment_juristic_notify_happening_now);
            } else {
                tvCountdownTitle.setText(R.string.fragment_juristic_notify_activity_end);
                layoutTimer.setBackgroundColor(getColor(R.color.extra_dark_gray));
                layoutBtnJoin.setEnabled(false);
                layoutBtnJoin.setBackgroundResource(R.drawable.bg_btn_disable_shape);
            }

            // Compares each joiner's userIdentify with the current member id, encrypted the same
            // way the join request sends it. A match switches the button to the joined icon and
            // text and disables it.
            if(event.getListJoinedUser() != null) {
                for(ActivityUser user : event.getListJoinedUser()) {
                    if(user.getUserIdentify().equals(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))) {
                        imvBtnIcon.setImageResource(R.drawable.icon_check_parcel);
                        tvBtnText.setText(getString(R.string.fragment_juristic_notify_btn_joined));
                        layoutBtnJoin.setEnabled(false);
                        layoutBtnJoin.setBackgroundResource(R.drawable.bg_btn_disable_shape);
                    }
                }
            }
        }
        // Counts every joiner, not only the three shown, with thousands grouping, so 1234 shows as
        // 1,234. A null list counts as 0.
        int joinedCount = event.getListJoinedUser() != null ? event.getListJoinedUser().size() : 0;
        tvJoin.setText(String.format(getString(R.string.fragment_juristic_notify_detail_user_joined_template),
                NumberFormat.numberFormat("#,###", joinedCount)));
    }

    /**
     * Shows loading and asks the presenter to join. The outcome arrives later as setEventDetail
     * after the refetch, or as showError.
     */
    @OnClick(R.id.layout_juristic_notify_btn_join)
    void onJoinClicked() {
        showLoadingIntermediate(); // Start loading
        presenter.joinEvent(getBundle().getString("project_id", ""),
            getBundle().getString("activity_id", ""),
            getBundle().getString("slot_flag", ""));
    }

    /**
     * Makes the avatar visible before loading, with a generic avatar placeholder until the image
     * arrives.
     */
    private void loadUserImage(ImageView imageView, String path) {
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(path)
            .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
            .into(imageView);
    }

    void showImageViewer(String image) {
        // Skipped when the fragment has no fragment manager, for example once it is detached.
        if (getFragmentManager() != null) {
            ImageViewDialog.newInstance()
                    .setImageUrl(image)
                    .show(getFragmentManager(), ImageViewDialog.TAG);
        }
    }

    /**
     * Ends loading for any failed request, then shows the message in an alert titled Error if a
     * fragment manager is still available.
     */
    @Override
    public void showError(String errMessage) {
        dismissLoadingIntermediate(); // Stop loading

        if(getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errMessage)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * A tap on a slider image opens the same full-size viewer as the single image.
     */
    @Override
    public void onImageClicked(String imageSlide, int position) {
        showImageViewer(imageSlide);
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
