/*
 * Menu row view showing an icon and a label, set from XML attributes or later through setIcon and
 * setText. An attribute flag decides whether the icon area is clickable. The icon click handler
 * checks the same flag before calling the optional listener, so a disabled icon never notifies.
 * Constructors inflate, bind, then apply attributes in that order.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myspace.app.R;

public class PersonalMenuItem extends BaseCustomViewGroup{

    @BindView(R.id.imv_personal_menu_icon) ImageView imvIcon;
    @BindView(R.id.tv_personal_menu_text) TextView tvText;
    @BindView(R.id.layout_personal_menu_icon) FrameLayout layoutMenuIcon;

    private PersonalMenuListener listener;
    /**
     * False unless the attribute sets it; the code-only constructor leaves it false, so icon taps
     * are ignored.
     */
    private boolean isIconClickedEnable;

    public interface PersonalMenuListener{
        void onIconClicked();
    }

    public PersonalMenuItem(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public PersonalMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public PersonalMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public PersonalMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.layout_item_personal_menu, this);
    }

    /**
     * Binding attaches the click listener to the icon area, which makes that view clickable.
     */
    private void initInstances() {
        ButterKnife.bind(this);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, th.co.fenlanor.myliving.app.R.styleable.PersonalMenuItem, defStyleAttr, defStyleRes);
        try {
            // A missing icon attribute gives resource id 0 and a missing text attribute gives
            // null.
            imvIcon.setImageResource(typedArray.getResourceId(0, 0));
            tvText.setText(typedArray.getString(2));

            isIconClickedEnable = typedArray.getBoolean(1, false);
            // Runs after binding, so it overrides the clickable state that attaching the click
            // listener set.
            layoutMenuIcon.setClickable(isIconClickedEnable);
        } finally {
            typedArray.recycle();
        }
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public String getText() {
        // Returns the label as a String; a null label set through setText reads back as an empty
        // string.
        return tvText.getText().toString();
    }

    public void setIcon(int icon) {
        imvIcon.setImageResource(icon);
    }

    @OnClick(R.id.layout_personal_menu_icon)
    void onIconClicked() {
        // Guards the case where the icon area still receives a tap while the flag is false, such
        // as after the code-only constructor.
        if(!isIconClickedEnable)
            return;

        if(listener != null)
            listener.onIconClicked();
    }

    public void setListener(PersonalMenuListener listener) {
        this.listener = listener;
    }
}
