package th.co.fenlanor.myliving.app.chat.dashboard.activity.adapter;

import androidx.fragment.app.Fragment;

import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view.ChatRoomListFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view.ContactListFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view.DiscoverFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view.QrCodeFragment;

/**
 * Pages of ChatMainActivity in bottom-menu order: the ordinal is the pager position, so friends
 * must stay 0 and discover 2.
 */
public enum ChatPagerEnum {
	FRIENDS("Friends") {
		@Override
		public Fragment getFragment() {
			return ContactListFragment.newInstance();
		}
	},
	CHAT("Chat") {
		@Override
		public Fragment getFragment() {
			return ChatRoomListFragment.newInstance();
		}
	},
	DISCOVER("Discover") {
		@Override
		public Fragment getFragment() {
			return DiscoverFragment.newInstance();
		}
	},
	QR_CODE("QR Code") {
		@Override
		public Fragment getFragment() {
			return QrCodeFragment.newInstance();
		}
	};

	private final String title;

	ChatPagerEnum(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * A new fragment on every call; the pager adapter keeps the instances it creates.
	 */
	public abstract Fragment getFragment();
}
