/*
 * Supplies the chat screen's ViewPager with one page per ChatPagerEnum constant, so the enum's
 * declaration order fixes both page order and page count.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ChatPagerAdapter extends FragmentStatePagerAdapter {

	public ChatPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// The position indexes values() directly; getCount keeps it in range.
		return ChatPagerEnum.values()[position].getFragment();
	}

	@Override
	public int getCount() {
		return ChatPagerEnum.values().length;
	}

}
