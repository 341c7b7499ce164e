/*
 * Hosts the local-life category screen: it inflates a container layout and, on a fresh start, adds
 * LocalLifeCategoryFragment to it under that fragment's TAG.
 */
package th.co.elvebex.myservice.app.locollife.category.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.category.fragment.view.LocalLifeCategoryFragment;

public class LocalLifeCategoryActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);
		// After a recreation the fragment manager restores the fragment by itself, so adding it
		// again here would put two copies on screen.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.content_container, LocalLifeCategoryFragment.newInstance(), LocalLifeCategoryFragment.TAG)
					.commit();
		}
	}

	@Override
	public void onBackPressed() {
		// Back handling is left to playDefaultTransition. super.onBackPressed is not called here.
		super.playDefaultTransition();
	}
}
