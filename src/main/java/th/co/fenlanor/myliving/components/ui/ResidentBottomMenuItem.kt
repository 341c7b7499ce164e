/*
 * A single tappable bottom-bar entry with an icon, a title, a notification dot and a count badge.
 * Its look comes from styled attributes read once at construction. After that, every change of
 * selected state goes through updateUI, which acts only when the state actually flips. A tap and
 * setClicked both select the item, which hides the dot and calls the listener set by the owning
 * bar, while setUnSelectedState only restores the unselected icon and color. The dot and the badge
 * are driven separately, by handleNotification and setNotificationCount.
 */
package th.co.fenlanor.myliving.components.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.layout_resident_bottom_menu_item.view.*
import th.co.fenlanor.myliving.base.BaseCustomViewGroup
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.visible
import th.co.fenlanor.myspace.app.R

class ResidentBottomMenuItem : BaseCustomViewGroup {
    private var mListener: ResidentBottomMenuItemListener? = null
    /**
     * Starts from the styled attribute at index 2 when attributes are given. It is the state that
     * updateUI compares against.
     */
    private var mIsSelected = false
    var mResIdIconSelected: Int = R.drawable.ic_chat_selected_24dp
    /**
     * Holds a resolved color value, not a resource id. Property initializers run after the super
     * constructor, so context is already set. These defaults stay in force when the one-argument
     * constructor skips initWithAttrs.
     */
    var mResIdTextColorSelected: Int = ContextCompat.getColor(context, R.color.warmPurple)
    var mResIdIconUnSelected: Int = R.drawable.ic_chat_unselected_24dp
    var mResIdTextColorUnSelected: Int = ContextCompat.getColor(context, R.color.warmGrey)
    private var mIsShowNotification = false
    private var mTitle = ""
    private var mCountNotification = ""

    constructor(context: Context) : super(context) {
        initInflate()
        initInstances()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initInflate()
        initInstances()
        initWithAttrs(attrs, 0, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initInflate()
        initInstances()
        initWithAttrs(attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initInflate()
        initInstances()
        initWithAttrs(attrs, defStyleAttr, defStyleRes)
    }

    fun handleNotification(isShow: Boolean) {
        if (isShow) {
            showNotification()
        } else {
            hideNotification()
        }
    }

    fun showNotification() {
        ivResidentBottomMenuNotification.visible()
    }

    fun hideNotification() {
        ivResidentBottomMenuNotification.gone()
    }

    private fun initInstances() {
        // A tap on an item that is already selected does nothing, since updateUI sees no change.
        layoutResidentBottomMenu.setOnClickListener {
            updateUI(true)
        }
    }

    fun setListener(listener: ResidentBottomMenuItemListener) {
        mListener = listener
    }

    fun setUnSelectedState() {
        updateUI(false)
    }

    fun setClicked() {
        updateUI(true)
    }

    private fun updateUI(isSelected: Boolean) {
        // This guard keeps repeated calls silent. unSelectedOtherMenu can call setUnSelectedState
        // on every item without side effects, and selecting twice fires onSelected only once.
        if (mIsSelected != isSelected) {
            mIsSelected = isSelected

            if (mIsSelected) {
                hideNotification()

                // The listener runs before the icon and color change. In ResidentBottomMenu, the
                // other items are cleared at this point.
                mListener?.onSelected()

                ivResidentBottomMenu.setImageResource(mResIdIconSelected)
                tvResidentBottomMenu.setTextColor(mResIdTextColorSelected)
            } else {
                ivResidentBottomMenu.setImageResource(mResIdIconUnSelected)
                tvResidentBottomMenu.setTextColor(mResIdTextColorUnSelected)
            }
        }
    }

    private fun initInflate() {
        inflate(context, R.layout.layout_resident_bottom_menu_item, this)
    }

    private fun initWithAttrs(
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Indices 0 to 6 below are positions in the ResidentBottomMenuItem styleable array. Each
        // read falls back to the same default as the field initializers when the attribute is
        // absent.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            th.co.fenlanor.myliving.app.R.styleable.ResidentBottomMenuItem,
            defStyleAttr,
            defStyleRes
        )

        try {
            mResIdIconSelected = a.getResourceId(
                0,
                R.drawable.ic_chat_selected_24dp
            )

            mResIdTextColorSelected = a.getColor(
                5,
                ContextCompat.getColor(context, R.color.warmPurple)
            )

            mResIdIconUnSelected = a.getResourceId(
                1,
                R.drawable.ic_chat_unselected_24dp
            )

            mResIdTextColorUnSelected = a.getColor(
                6,
                ContextCompat.getColor(context, R.color.warmGrey)
            )

            mIsSelected = a.getBoolean(
                2,
                false
            )

            mIsShowNotification = a.getBoolean(
                3,
                false
            )

            mTitle = a.getText(
                4
            )?.toString() ?: ""

            // Applies the starting state directly instead of through updateUI. A declared-selected
            // item therefore neither hides its dot nor calls a listener, and none is set yet
            // anyway.
            if (mIsSelected) {
                ivResidentBottomMenu.setImageResource(mResIdIconSelected)
                tvResidentBottomMenu.setTextColor(mResIdTextColorSelected)
            } else {
                ivResidentBottomMenu.setImageResource(mResIdIconUnSelected)
                tvResidentBottomMenu.setTextColor(mResIdTextColorUnSelected)
            }

            if (mIsShowNotification) {
                ivResidentBottomMenuNotification.visible()
            } else {
                ivResidentBottomMenuNotification.gone()
            }

            tvResidentBottomMenu.text = mTitle
            // The badge starts hidden; only setNotificationCount can show it.
            tvCountNotification.gone()
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle()
        }
    }

    fun setNotificationCount(count: String) {
        mCountNotification = count
        tvCountNotification.text = mCountNotification
        // The badge is hidden first, then shown only for a non-empty value other than zero: "" and
        // "0" stay hidden, while "3" shows 3. The empty check runs first, so toInt never sees "".
        // A non-numeric string such as "3+" throws NumberFormatException from toInt.
        tvCountNotification.gone()

        if (mCountNotification != "" && mCountNotification.toInt() != 0) {
            tvCountNotification.visible()
            tvCountNotification.text = mCountNotification
        }
    }


    /**
     * Set by ResidentBottomMenu and called on each change to the selected state, whether from a
     * tap or from setClicked.
     */
    public interface ResidentBottomMenuItemListener {
        fun onSelected()
    }
}
