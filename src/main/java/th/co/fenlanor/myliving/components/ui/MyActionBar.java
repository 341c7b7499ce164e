/*
 * A toolbar view with a title or logo, a back area on the left and an optional action area on the
 * right. Construction inflates the layout and binds the views, and when XML attributes are present
 * it styles the bar from the MyActionBar styleable; the one-argument constructor skips that
 * styling. Setters return the bar so they can be chained. The two click handlers forward to
 * listeners set by the caller, and the back area falls back to finishing a supplied Activity.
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

public class MyActionBar extends BaseCustomViewGroup {

    @BindView(R.id.tv_layout_default_action_bar_header_message)
    TextView tvHeaderMessage;
    @BindView(R.id.layout_my_action_bar) LinearLayout layoutRoot;
    @BindView(R.id.imv_action_bar_positive) ImageView imvPositive;
    @BindView(R.id.imv_action_bar_negative) ImageView imvNegative;

    @BindView(R.id.layoutActionBarNotification)
    View layoutActionBarNotification;
    @BindView(R.id.layoutImageLogo)
    ConstraintLayout layoutImageLogo;

    private OnPositiveListener onPositiveListener;
    private OnNegativeListener onNegativeListener;
    /**
     * Used only by the back action, as its fallback when no negative listener is set.
     */
    private Activity mActivity;

    public MyActionBar(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public MyActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        // Styling runs after binding because it writes into the bound views.
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public MyActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.layout_action_bar, this);
    }

    private void initInstances() {
        ButterKnife.bind(this);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Each value comes from the XML attributes first, then the default style attribute, then
        // the default style resource, then the theme.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                th.co.fenlanor.myliving.app.R.styleable.MyActionBar,
                defStyleAttr,
                defStyleRes);
        // A missing title attribute gives null from getString, which leaves the title text empty.
        try {
            // Styleable indices: 0 background color, 1 negative icon, 2 positive icon, 3 title, 4 title color
            tvHeaderMessage.setText(a.getString(3));

            // When these attributes are absent, the background falls back to white and, further
            // below, the title colour to black.
            layoutRoot.setBackgroundColor(
                    a.getColor(
                            0,
                            ContextCompat.getColor(
                                    getContext(), R.color.white
                            )
                    )
            );

            // A missing positive icon gives resource id 0, which clears the image; a missing
            // negative icon falls back to the black left arrow.
            imvPositive.setImageResource(a.getResourceId(2, 0));
            imvNegative.setImageResource(a.getResourceId(1, R.drawable.icon_arrow_left_black));

            tvHeaderMessage.setTextColor(
                    a.getColor(
                            4,
                            ContextCompat.getColor(getContext(), R.color.black)
                    )
            );
        } finally {
            // Recycling in finally releases the TypedArray even if a setter above throws; it must
            // not be read after this.
            a.recycle();
        }
    }

    @OnClick(R.id.layout_default_action_bar_back_area)
    void onBackPressed() {
        // A negative listener replaces the default back behaviour; with neither a listener nor an
        // activity, the tap does nothing.
        if (onNegativeListener != null) {
            onNegativeListener.onNegative();
        } else if(mActivity != null) {
            mActivity.finish();
            // Called right after finish so the two given animations replace the default closing
            // transition.
            mActivity.overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out);
        }
    }

    @OnClick(R.id.layout_default_action_bar_positive_area)
    void onPositiveClicked() {
        // Without a positive listener the right-hand area ignores taps, even when an icon is
        // shown.
        if (onPositiveListener != null) {
            onPositiveListener.onPositive();
        }
    }

    public MyActionBar setTitle(String title) {
        tvHeaderMessage.setText(title);
        return this;
    }

    public MyActionBar setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public MyActionBar setPositiveIcon(int resId) {
        imvPositive.setImageResource(resId);
        return this;
    }

    /**
     * Hides only the icon; the surrounding positive area keeps its click handler.
     */
    public MyActionBar gonePositiveIcon() {
        imvPositive.setVisibility(GONE);
        return this;
    }

    public MyActionBar goneNegativeIcon() {
        imvNegative.setVisibility(GONE);
        return this;
    }

    /**
     * Title and logo are shown as alternatives: this method and setShowImageLogo each hide the
     * other's view.
     */
    public MyActionBar setShowTextTitle() {
        layoutImageLogo.setVisibility(GONE);
        tvHeaderMessage.setVisibility(VISIBLE);
        return this;
    }

    public MyActionBar setShowImageLogo() {
        layoutImageLogo.setVisibility(VISIBLE);
        tvHeaderMessage.setVisibility(GONE);
        return this;
    }

    public MyActionBar setShowNotification() {
        // Only reveals the notification view; otherwise its visibility stays as the layout sets
        // it.
        layoutActionBarNotification.setVisibility(VISIBLE);
        return this;
    }

    public MyActionBar setPositiveListener(OnPositiveListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
        return this;
    }

    public MyActionBar setNegativeListener(OnNegativeListener onNegativeListener) {
        this.onNegativeListener = onNegativeListener;
        return this;
    }

    public interface OnPositiveListener {
        void onPositive();
    }

    public interface OnNegativeListener {
        void onNegative();
    }
}
