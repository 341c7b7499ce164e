/*
 * Inflates the resident bottom menu layout and wires each of its five ResidentBottomMenuItem
 * children. When one item becomes selected, whether by a tap or by setMenuSelected, the bar
 * reports the matching ResidentFragmentType value to mListener and then moves every other item to
 * its unselected look. Callers choose an item, or toggle its notification dot, by passing a
 * ResidentFragmentType constant, which the when blocks map to a view id. setListener both installs
 * the callback and triggers the first selection, so the new listener hears it.
 */
package th.co.fenlanor.myliving.components.ui

import android.content.Context
import android.util.AttributeSet
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.ResidentFragmentType
import th.co.fenlanor.myliving.base.BaseCustomViewGroup

class ResidentBottomMenu : BaseCustomViewGroup {
    /**
     * Receives the fragment type of each newly selected item. While this is null, selections still
     * update the items' look but nobody is told.
     */
    var mListener: ResidentBottomMenuListener? = null
    /**
     * Built lazily so the findViewById calls run only on first use, after initInflate has added
     * the children. It only serves as the set of items that unSelectedOtherMenu walks.
     */
    private val mMenuList by lazy {
        listOf<ResidentBottomMenuItem>(
            findViewById<ResidentBottomMenuItem>(R.id.layoutMenuDashboard),
            findViewById<ResidentBottomMenuItem>(R.id.layoutMenuChatAndHelp),
            findViewById<ResidentBottomMenuItem>(R.id.layoutMenuHomeDocument),
            findViewById<ResidentBottomMenuItem>(R.id.layoutMenuVisitor),
            findViewById<ResidentBottomMenuItem>(R.id.layoutMenuParcel)
        )
    }

    constructor(context: Context) : super(context) {
        // Inflation must come before initInstances, because initInstances looks up the children
        // that inflation adds.
        initInflate()
        initInstances()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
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

    // Menu types: 1 dashboard, 2 chat and help, 3 home document, 4 visitor, 5 parcel
    fun setMenuSelected(selectedType: Int) {
        // Programmatic selection reuses the item's click path. setClicked fires the item's
        // onSelected, so mListener is told and the other items are cleared just as for a tap. A
        // value matching no branch changes nothing. If the item is already selected, setClicked is
        // a no-op and no callback fires.
        when (selectedType) {
            ResidentFragmentType.FRAGMENT_DASHBOARD -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuDashboard)
                    .setClicked()
            }
            ResidentFragmentType.FRAGMENT_CHAT_AND_HELP -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuChatAndHelp)
                    .setClicked()
            }
            ResidentFragmentType.FRAGMENT_HOME_DOCUMENT -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuHomeDocument)
                    .setClicked()
            }
            ResidentFragmentType.FRAGMENT_VISITOR -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuVisitor)
                    .setClicked()
            }
            ResidentFragmentType.FRAGMENT_PARCEL -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuParcel)
                    .setClicked()
            }
        }
    }

    fun setNotification(isShow: Boolean, menuType: Int) {
        // Only toggles the dot, and a value outside the five constants is ignored. Selecting the
        // item later hides its dot again.
        when (menuType) {
            ResidentFragmentType.FRAGMENT_DASHBOARD -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuDashboard)
                    .handleNotification(isShow)
            }
            ResidentFragmentType.FRAGMENT_CHAT_AND_HELP -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuChatAndHelp)
                    .handleNotification(isShow)
            }
            ResidentFragmentType.FRAGMENT_HOME_DOCUMENT -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuHomeDocument)
                    .handleNotification(isShow)
            }
            ResidentFragmentType.FRAGMENT_VISITOR -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuVisitor)
                    .handleNotification(isShow)
            }
            ResidentFragmentType.FRAGMENT_PARCEL -> {
                this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuParcel)
                    .handleNotification(isShow)
            }
        }
    }

    private fun initInstances() {
        // Each item gets its own listener object that closes over pageView and a fixed fragment
        // type, so the five blocks differ only in id and constant. The ?.let skips wiring when the
        // id is absent from the inflated layout.
        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuDashboard)?.let { pageView ->
            pageView.setListener(object : ResidentBottomMenuItem.ResidentBottomMenuItemListener {
                override fun onSelected() {
                    // The parent listener hears the new selection before the other items are
                    // cleared. Both happen before the tapped item swaps to its selected icon,
                    // because updateUI calls onSelected first.
                    mListener?.onMenuSelected(ResidentFragmentType.FRAGMENT_DASHBOARD)
                    unSelectedOtherMenu(pageView)
                }
            })
        }

        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuChatAndHelp)?.let { pageView ->
            pageView.setListener(object : ResidentBottomMenuItem.ResidentBottomMenuItemListener {
                override fun onSelected() {
                    mListener?.onMenuSelected(ResidentFragmentType.FRAGMENT_CHAT_AND_HELP)

                    unSelectedOtherMenu(pageView)
                }
            })
        }

        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuHomeDocument)?.let { pageView ->
            pageView.setListener(object : ResidentBottomMenuItem.ResidentBottomMenuItemListener {
                override fun onSelected() {
                    mListener?.onMenuSelected(ResidentFragmentType.FRAGMENT_HOME_DOCUMENT)

                    unSelectedOtherMenu(pageView)
                }
            })
        }

        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuVisitor)?.let { pageView ->
            pageView.setListener(object : ResidentBottomMenuItem.ResidentBottomMenuItemListener {
                override fun onSelected() {
                    mListener?.onMenuSelected(ResidentFragmentType.FRAGMENT_VISITOR)

                    unSelectedOtherMenu(pageView)
                }
            })
        }

        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuParcel)?.let { pageView ->
            pageView.setListener(object : ResidentBottomMenuItem.ResidentBottomMenuItemListener {
                override fun onSelected() {
                    mListener?.onMenuSelected(ResidentFragmentType.FRAGMENT_PARCEL)
                    unSelectedOtherMenu(pageView)
                }
            })
        }
    }

    internal fun unSelectedOtherMenu(view: ResidentBottomMenuItem) {
        // Example: tapping Visitor passes that item here, and the other four get
        // setUnSelectedState. Only those currently selected actually change, because updateUI
        // ignores a repeated state.
        mMenuList.filter {
            it != view
        }.forEach {
            it.setUnSelectedState()
        }
    }

    /**
     * mListener must be assigned before setMenuSelected runs, because the initial selection calls
     * back through it. With the default, this listener receives
     * onMenuSelected(FRAGMENT_DASHBOARD). Passing a type that is already selected reports nothing.
     */
    fun setListener(listener: ResidentBottomMenuListener, initSelectedMenu: Int = ResidentFragmentType.FRAGMENT_DASHBOARD) {
        mListener = listener

        setMenuSelected(initSelectedMenu)
    }

    fun setJuristicPersonNotificationCount(count: String) {
        // The count goes only to the chat and help item;
        // ResidentBottomMenuItem.setNotificationCount decides when the badge shows.
        this.findViewById<ResidentBottomMenuItem>(R.id.layoutMenuChatAndHelp).setNotificationCount(count)

    }

    private fun initInflate() {
        inflate(context, th.co.fenlanor.myspace.app.R.layout.layout_resident_bottom_menu, this)
    }

    private fun initWithAttrs(
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {

    }


    /**
     * Implemented by the owner of the bar; type is one of the ResidentFragmentType constants used
     * above.
     */
    public interface ResidentBottomMenuListener {
        fun onMenuSelected(type: Int)
    }
}
