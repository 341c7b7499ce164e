/*
 * Configurable app bar with a title or logo, back and positive icons, and optional QR,
 * add-juristic, logout and notification views. Construction inflates the layout, binds the views,
 * then applies XML attributes for title, background, icons and title color. Callers then chain the
 * fluent setters, each returning this, to swap icons, toggle visibility and register listeners.
 * Each click handler forwards to its listener when one is set. The back area instead falls back to
 * finishing the Activity passed to setActivity with a slide transition, and does nothing if
 * neither is set.
 */
package th.co.fenlanor.myliving.components.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myspace.app.R;

public class MyResidentActionBar extends BaseCustomViewGroup {

    @BindView(R.id.tv_layout_default_action_bar_header_message)
    TextView tvHeaderMessage;
    @BindView(R.id.layout_my_action_bar)
    LinearLayout layoutRoot;
    @BindView(R.id.imv_action_bar_positive)
    ImageView imvPositive;
    @BindView(R.id.imv_action_bar_negative)
    ImageView imvNegative;
    @BindView(R.id.layoutActionBarNotification)
    View layoutActionBarNotification;
    @BindView(R.id.layoutImageLogo)
    ConstraintLayout layoutImageLogo;
    @BindView(R.id.imv_action_bar_add_juristic)
    ImageView imvAddJuristic;
    @BindView(R.id.imv_action_bar_qr)
    ImageView imvQR;
    @BindView(R.id.imv_action_bar_logout)
    ImageView imvLogout;

    /**
     * Used only by onBackPressed when no OnNegativeListener is set.
     */
    private Activity mActivity;

    /**
     * One single-method listener per clickable area; each is optional and checked for null before
     * it is called.
     */
    public interface OnPositiveListener {
        void onPositive();
    }

    public interface OnNegativeListener {
        void onNegative();
    }

    public interface OnQRListener {
        void onQRListener();
    }

    public interface OnAddJuristicListener {
        void onAddJuristicListener();
    }

    public interface OnLogoutListener {
        void onLogoutListener();
    }

    private OnPositiveListener onPositiveListener;
    private OnNegativeListener onNegativeListener;
    private OnQRListener onQRListener;
    private OnAddJuristicListener onAddJuristicListener;
    private OnLogoutListener onLogoutListener;

    /**
     * Without attributes initWithAttrs does not run, so title, colors and icons keep whatever the
     * inflated layout defines.
     */
    public MyResidentActionBar(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public MyResidentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public MyResidentActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public MyResidentActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run before initInstances so the bound ids exist.
     */
    private void initInflate() {
        inflate(getContext(), R.layout.layout_resident_action_bar, this);
    }

    private void initInstances() {
        ButterKnife.bind(this);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the MyActionBar styleable by position. The background defaults to blue_ocean and
        // the title color to white. The negative icon defaults to icon_back_white, and the
        // positive icon to 0 when no resource is given.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, th.co.fenlanor.myliving.app.R.styleable.MyActionBar, defStyleAttr, defStyleRes);
        try {
            tvHeaderMessage.setText(typedArray.getString(3));

            layoutRoot.setBackgroundColor(typedArray.getColor(0,
                    ContextCompat.getColor(getContext(), R.color.blue_ocean)));

            imvPositive.setImageResource(typedArray.getResourceId(2, 0));
            imvNegative.setImageResource(typedArray.getResourceId(1, R.drawable.icon_back_white));
            tvHeaderMessage.setTextColor(typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.white)));
        } finally {
            // Runs in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle();
        }
    }

    @OnClick(R.id.layout_default_action_bar_back_area)
    void onBackPressed() {
        // A set negative listener fully replaces the default. Example: with no listener and an
        // Activity set, a tap finishes that Activity and plays from_left_in and to_right_out.
        // overridePendingTransition is called after finish so it applies to the closing
        // transition.
        if (onNegativeListener != null) {
            onNegativeListener.onNegative();
        } else {
            if (mActivity != null) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out);
            }
        }
    }

    @OnClick(R.id.layout_default_action_bar_positive_area)
    void onPositiveClicked() {
        // Taps do nothing until setPositiveListener supplies a listener.
        if (onPositiveListener != null)
            onPositiveListener.onPositive();
    }

    @OnClick(R.id.imv_action_bar_qr)
    void onQRClicked() {
        if (onQRListener != null)
            onQRListener.onQRListener();
    }

    @OnClick(R.id.imv_action_bar_add_juristic)
    void onAddJuristicClicked() {
        if (onAddJuristicListener != null)
            onAddJuristicListener.onAddJuristicListener();
    }

    @OnClick(R.id.imv_action_bar_logout)
    void onLogoutClicked() {
        if (onLogoutListener != null)
            onLogoutListener.onLogoutListener();
    }

    /**
     * The setters below all return this so they can be chained, e.g.
     * bar.setTitle(t).setActivity(a).goneQRIcon().
     */
    public MyResidentActionBar setTitle(String title) {
        tvHeaderMessage.setText(title);
        return this;
    }

    public MyResidentActionBar setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public MyResidentActionBar setPositiveIcon(int icon) {
        imvPositive.setImageResource(icon);
        return this;
    }

    /**
     * Hides only the icon image; the positive click area is a separate view whose listener stays
     * attached.
     */
    public MyResidentActionBar gonePositiveIcon() {
        imvPositive.setVisibility(View.GONE);
        return this;
    }

    public MyResidentActionBar goneNegativeIcon() {
        imvNegative.setVisibility(View.GONE);
        return this;
    }

    /**
     * Shows the text title and hides the logo; setShowImageLogo does the reverse, so the last of
     * the two calls wins.
     */
    public MyResidentActionBar setShowTextTitle() {
        layoutImageLogo.setVisibility(View.GONE);
        tvHeaderMessage.setVisibility(View.VISIBLE);

        return this;
    }

    public MyResidentActionBar setShowImageLogo() {
        layoutImageLogo.setVisibility(View.VISIBLE);
        tvHeaderMessage.setVisibility(View.GONE);
        return this;
    }

    /**
     * Only makes the notification view visible; nothing in this class hides it again.
     */
    public MyResidentActionBar setShowNotification() {
        layoutActionBarNotification.setVisibility(View.VISIBLE);
        return this;
    }

    public MyResidentActionBar setPositiveListener(OnPositiveListener listener) {
        onPositiveListener = listener;
        return this;
    }

    public MyResidentActionBar setNegativeListener(OnNegativeListener listener) {
        onNegativeListener = listener;
        return this;
    }

    public MyResidentActionBar setQRListener(OnQRListener listener) {
        onQRListener = listener;
        return this;
    }

    public MyResidentActionBar setAddJuristicListener(OnAddJuristicListener listener) {
        onAddJuristicListener = listener;
        return this;
    }

    public MyResidentActionBar setLogoutListener(OnLogoutListener listener) {
        onLogoutListener = listener;
        return this;
    }

    public MyResidentActionBar goneQRIcon() {
        imvQR.setVisibility(View.GONE);
        return this;
    }

    public MyResidentActionBar showQRIcon() {
        imvQR.setVisibility(View.VISIBLE);
        return this;
    }

    public MyResidentActionBar goneAddJuristicIcon() {
        imvAddJuristic.setVisibility(View.GONE);
        return this;
    }

    public MyResidentActionBar showAddJuristicIcon() {
        imvAddJuristic.setVisibility(View.VISIBLE);
        return this;
    }

    public MyResidentActionBar goneLogoutIcon() {
        imvLogout.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the whole bar root, including every icon and the title inside it.
     */
    public MyResidentActionBar gone() {
        layoutRoot.setVisibility(GONE);
        return this;
    }

    public MyResidentActionBar showLogoutIcon() {
        imvLogout.setVisibility(View.VISIBLE);
        return this;
    }
}
