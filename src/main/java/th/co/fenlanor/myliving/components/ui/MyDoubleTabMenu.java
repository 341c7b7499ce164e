/*
 * Two-tab switcher view that inflates its layout, binds its child views, styles both tabs from XML
 * attributes and keeps the selected tab in the menu field. Clicking the tab that is not selected
 * swaps the active and inactive text colors and icons between the two tabs, updates menu, then
 * tells the optional listener which tab is now selected. Each constructor inflates before binding,
 * because binding looks up children that inflation adds. Attribute styling runs last because it
 * writes into the bound views. Clicking the tab that is already selected changes nothing.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myspace.app.R;

public class MyDoubleTabMenu extends BaseCustomViewGroup {

    /**
     * Values held in menu and passed to MyTabMenuListener; MENU_ONE is selected after
     * construction.
     */
    public static final int MENU_ONE = 1;
    public static final int MENU_TWO = 2;

    @BindView(R.id.tv_my_tab_menu_one)
    TextView tvFirstMenu;
    @BindView(R.id.tv_my_tab_menu_two)
    TextView tvSecondMenu;
    @BindView(R.id.imv_my_tab_menu_one)
    ImageView imvFirstMenu;
    @BindView(R.id.imv_my_tab_menu_two)
    ImageView imvSecondMenu;
    @BindView(R.id.layout_my_double_tab_menu)
    LinearLayout layoutMyDoubleTabMenu;
    @BindView(R.id.divider)
    View divider;

    /**
     * Optional; while null, tab changes still repaint the views but notify no one.
     */
    private MyTabMenuListener listener;

    /**
     * Drawable resource ids read from attributes, 0 when the attribute is absent; they are swapped
     * into the tab icons on each switch.
     */
    private int firstMenuIconActive;
    private int firstMenuIconInactive;
    /**
     * Color ints; the code-only constructor never reads attributes, so these stay 0 and a switch
     * then applies a color value of 0.
     */
    private int firstMenuTextColorActive;
    private int firstMenuTextColorInactive;

    private int secondMenuIconActive;
    private int secondMenuIconInactive;
    private int secondMenuTextColorActive;
    private int secondMenuTextColorInactive;

    private int secondMenuTextDivider;

    /**
     * Selected tab, MENU_ONE or MENU_TWO; the click handlers compare against it so only a real
     * switch repaints and notifies.
     */
    private int menu;

    /**
     * Called after the views are repainted, with the newly selected tab constant.
     */
    public interface MyTabMenuListener {
        void onTabChanged(int tabChecked);
    }

    public MyDoubleTabMenu(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public MyDoubleTabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public MyDoubleTabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public MyDoubleTabMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds the layout's children to this view; must run before initInstances so the bound ids can
     * be found.
     */
    private void initInflate() {
        inflate(getContext(), R.layout.layout_my_double_tab_menu, this);
    }

    private void initInstances() {
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // MyDoubleTabMenu_ViewBinding.
        ButterKnife.bind(this);

        menu = MENU_ONE;
    }

    /**
     * Reads the MyDoubleTabMenu styleable by position. Resource ids default to 0, text and divider
     * colors default to white and the container background defaults to blue_ocean. The first paint
     * shows tab one active and tab two inactive, matching menu as set in initInstances.
     */
    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, th.co.fenlanor.myliving.app.R.styleable.MyDoubleTabMenu, defStyleAttr, defStyleRes);
        try {
            firstMenuIconActive = typedArray.getResourceId(2, 0);
            firstMenuIconInactive = typedArray.getResourceId(3, 0);

            secondMenuIconActive = typedArray.getResourceId(7, 0);
            secondMenuIconInactive = typedArray.getResourceId(8, 0);

            firstMenuTextColorActive = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.white));
            firstMenuTextColorInactive = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.white));

            secondMenuTextColorActive = typedArray.getColor(10, ContextCompat.getColor(getContext(), R.color.white));
            secondMenuTextColorInactive = typedArray.getColor(11, ContextCompat.getColor(getContext(), R.color.white));

            secondMenuTextDivider = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.white));

            String firstMenuText = typedArray.getString(4);
            String secondMenuText = typedArray.getString(9);

            tvFirstMenu.setText(firstMenuText);
            tvSecondMenu.setText(secondMenuText);

            imvFirstMenu.setImageResource(firstMenuIconActive);
            // An icon is hidden when its active resource id is 0; for tab two, visibility follows
            // the active id while the image shows the inactive one.
            imvFirstMenu.setVisibility(firstMenuIconActive != 0 ? (VISIBLE) : GONE);

            imvSecondMenu.setImageResource(secondMenuIconInactive);
            imvSecondMenu.setVisibility(secondMenuIconActive != 0 ? (VISIBLE) : GONE);

            tvFirstMenu.setTextColor(firstMenuTextColorActive);
            tvSecondMenu.setTextColor(secondMenuTextColorInactive);

            layoutMyDoubleTabMenu.setBackgroundColor(typedArray.getColor(0,
                    ContextCompat.getColor(getContext(), R.color.blue_ocean)));

            divider.setBackgroundColor(typedArray.getColor(1,
                    ContextCompat.getColor(getContext(), R.color.white)));
        } finally {
            // Runs in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle();
        }
    }

    public void setListener(MyTabMenuListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.layout_tab_menu_one)
    void onHotDealClicked() {
        // Repaints only when leaving tab two. Example: menu is 2 and tab one is tapped, so menu
        // becomes 1, tab one gets its active color and icon, tab two its inactive ones, and the
        // listener receives 1. A second tap on tab one does nothing.
        if (menu == MENU_TWO) {
            menu = MENU_ONE;
            tvFirstMenu.setTextColor(firstMenuTextColorActive);
            imvFirstMenu.setImageResource(firstMenuIconActive);
            tvSecondMenu.setTextColor(secondMenuTextColorInactive);
            imvSecondMenu.setImageResource(secondMenuIconInactive);
            if (listener != null)
                listener.onTabChanged(menu);
        }
    }

    @OnClick(R.id.layout_tab_menu_two)
    void onNearbyClicked() {
        // Mirror of onHotDealClicked: only a tap while tab one is selected switches to MENU_TWO
        // and notifies with 2.
        if (menu == MENU_ONE) {
            menu = MENU_TWO;
            tvFirstMenu.setTextColor(firstMenuTextColorInactive);
            imvFirstMenu.setImageResource(firstMenuIconInactive);
            tvSecondMenu.setTextColor(secondMenuTextColorActive);
            imvSecondMenu.setImageResource(secondMenuIconActive);
            if (listener != null)
                listener.onTabChanged(menu);
        }
    }

    /**
     * Returns MENU_ONE or MENU_TWO, reflecting only user taps since construction.
     */
    public int getMenuChecked() {
        return menu;
    }

}
