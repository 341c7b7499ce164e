/*
 * Hosts a juristic list screen. On first creation it reads a list and a title from the launching
 * intent and places a list fragment built from them in the container. On recreation the fragment
 * manager restores that fragment, so the intent is not read again.
 */
package th.co.fenlanor.myliving.app.resident.juristiclist.ui

import android.os.Bundle
import com.google.gson.Gson
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.juristiclist.model.JuristicModel
import th.co.fenlanor.myliving.base.BaseActivity
import th.co.fenlanor.myliving.utilities.L

class JuristicListActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_container)

		// Skipping this on restore keeps the restored fragment and its state from being replaced
		// by a new one.
		if (savedInstanceState == null) {
			val juristicList = intent.getParcelableArrayListExtra<JuristicModel>(KEY_DATA)
			val title = intent.getStringExtra(KEY_TITLE)

			supportFragmentManager.beginTransaction()
				.replace(
					R.id.content_container,
					JuristicListFragment.newInstance(juristicList, title)
				)
				.commitNow()

			L.e("Receipt Data : ${Gson().toJson(juristicList)}")
		}
	}

	override fun onBackPressed() {
		super.playDefaultTransition()
	}

	companion object {

		const val KEY_DATA = "data"
		const val KEY_TITLE = "title"
		const val KEY_FILTER_TYPE = "filter_type"
	}
}
