/*
 * Hosts the chat dashboard: a non-swipeable ViewPager filled by ChatPagerAdapter, four bottom-menu
 * tabs backed by radio buttons, and an action bar titled after the current page. onCreate sets the
 * layout, then initInstance binds the views and wires up the pager, the title and a keyboard
 * listener. A tap goes through onBottomMenuClicked, which checks one radio button and moves the
 * pager. The page selection then reaches onPageChanged, which updates the title. The page indexes
 * 0 to 3 used here must follow ChatPagerEnum's order.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.activity.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.activity.adapter.ChatPagerAdapter;
import th.co.fenlanor.myliving.app.chat.dashboard.activity.adapter.ChatPagerEnum;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view.ContactListFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view.DiscoverFragment;
import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.components.ui.NonSwipeableViewPager;

public class ChatMainActivity extends BaseActivity {

	// UI

	@BindView(R.id.action_bar_chat)
	MyActionBar actionBar;
	@BindView(R.id.view_pager_chat)
	NonSwipeableViewPager viewPagerChat;
	@BindView(R.id.layout_chat_bottom_navigation)
	LinearLayout layoutBottomNavigation;
	@BindViews({R.id.rb_chat_menu_friends, R.id.rb_chat_menu_chat, R.id.rb_chat_menu_discover, R.id.rb_chat_menu_qr_code})
	List<RadioButton> radioButtonList;

	private ChatPagerAdapter adapter;

	// Life cycle

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_chat);

		// The layout must be set first, because ButterKnife.bind inside initInstance looks the
		// views up in it.
		initInstance();

	}

	// Init

	private void initInstance() {

		// Init View
		ButterKnife.bind(this);

		// Init ViewPager
		adapter = new ChatPagerAdapter(getSupportFragmentManager());
		viewPagerChat.setAdapter(adapter);

		// Init Action Bar
		actionBar.setActivity(this).setTitle(ChatPagerEnum.values()[viewPagerChat.getCurrentItem()].getTitle());

		// Listen Keyboard show and hide
		KeyboardVisibilityEvent.registerEventListener(this, isOpen -> {
			layoutBottomNavigation.setVisibility(isOpen ? View.GONE : View.VISIBLE);
			// instantiateItem returns the fragment already attached at that position when one
			// exists. The casts assume page 0 is ContactListFragment and page 2 is
			// DiscoverFragment, so reordering ChatPagerEnum would raise ClassCastException here.
			if (viewPagerChat.getCurrentItem() == 0) {
				((ContactListFragment) adapter.instantiateItem(viewPagerChat, 0)).setEditTextCursorVisible(isOpen);
			} else if (viewPagerChat.getCurrentItem() == 2) {
				((DiscoverFragment) adapter.instantiateItem(viewPagerChat, 2)).setEditTextCursorVisible(isOpen);
			}
		});
	}

	// Listener

	@OnClick({R.id.layout_chat_menu_friends, R.id.layout_chat_menu_chat, R.id.layout_chat_menu_discover, R.id.layout_chat_menu_qr_code})
	void onBottomMenuClicked(@NonNull FrameLayout layoutChatBottomMenu) {
		// Each menu layout maps to its radio button and page index. For example, tapping the
		// discover layout checks rb_chat_menu_discover and selects page 2, which then calls
		// onPageChanged to retitle the bar.
		switch (layoutChatBottomMenu.getId()) {
			case R.id.layout_chat_menu_friends:
				setActiveMenu(R.id.rb_chat_menu_friends);
				viewPagerChat.setCurrentItem(0);
				break;
			case R.id.layout_chat_menu_chat:
				setActiveMenu(R.id.rb_chat_menu_chat);
				viewPagerChat.setCurrentItem(1);
				break;
			case R.id.layout_chat_menu_discover:
				setActiveMenu(R.id.rb_chat_menu_discover);
				viewPagerChat.setCurrentItem(2);
				break;
			case R.id.layout_chat_menu_qr_code:
				setActiveMenu(R.id.rb_chat_menu_qr_code);
				viewPagerChat.setCurrentItem(3);
				break;
		}
	}

	public void setActiveMenu(int id) {
		// Exactly one button ends up checked when id belongs to the list; an unknown id leaves all
		// of them unchecked.
		for (RadioButton rb : radioButtonList) {
			if (rb.getId() != id) {
				rb.setChecked(false);
			} else {
				rb.setChecked(true);
			}
		}
	}

	@OnPageChange(R.id.view_pager_chat)
	void onPageChanged(int page) {
		// page indexes values() directly, so this holds only while the adapter's count equals the
		// enum length.
		ChatPagerEnum pagerEnum = ChatPagerEnum.values()[page];
		actionBar.setTitle(pagerEnum.getTitle());
	}

	@Override
	public void onBackPressed() {
		super.playDefaultTransition();
	}
}
