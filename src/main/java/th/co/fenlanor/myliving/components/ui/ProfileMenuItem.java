/*
 * Compound view that inflates a layout holding a label and an icon into itself, binds both with
 * ButterKnife and, when built from XML, fills them from the ProfileMenuItem styleable attributes.
 * Every constructor runs inflate, then bind, then (if attributes exist) the attribute step;
 * binding needs the inflated children and the attribute step writes into the bound fields, so that
 * order must hold. setText and setIcon change the contents afterwards.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myspace.app.R;

public class ProfileMenuItem extends BaseCustomViewGroup {

    @BindView(R.id.tv_profile_menu_item)
    TextView tvItem;
    @BindView(R.id.imv_profile_menu_item)
    ImageView imvIcon;

    /**
     * Code-only constructor: no attributes are read, so label and icon keep what the layout
     * defines until the setters are called.
     */
    public ProfileMenuItem(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public ProfileMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public ProfileMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public ProfileMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    private void initInflate() {
        // Passing this as root attaches the inflated children directly to this view group.
        inflate(getContext(), R.layout.layout_item_profile_menu, this);
    }

    private void initInstances() {
        // Must follow initInflate, since the bound ids only exist once the layout is inflated.
        ButterKnife.bind(this);
    }

    public void setIcon(int iconResId) {
        imvIcon.setImageResource(iconResId);
    }

    public void setText(String text) {
        tvItem.setText(text);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Style defaults come from defStyleAttr and defStyleRes, the same values given to the
        // superclass constructor.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, th.co.fenlanor.myliving.app.R.styleable.ProfileMenuItem, defStyleAttr, defStyleRes);
        try {
            // index 1: text, index 0: icon
            tvItem.setText(a.getString(1));
            // An absent attribute gives null for the text, which TextView shows as empty, and 0
            // for the icon resource.
            imvIcon.setImageResource(a.getResourceId(0, 0));
        }finally {
            // Done in finally so the TypedArray is returned even if setting a view throws.
            a.recycle();
        }
    }
}
