/*
 * Shows SyncJuristicHomePageSuccessFragment for the SyncJuristicHomepageSuccessModel passed as a
 * Parcelable under KEY_DATA. The caller must supply the extras and that key, because both !!
 * assertions throw otherwise.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.os.Bundle

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseActivity

class SyncJuristicHomepageSuccessActivity : BaseActivity() {

    companion object {
        val KEY_DATA = "data"
    }

    // region Override
    // --------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val data = intent.extras!!.getParcelable<SyncJuristicHomepageSuccessModel>(KEY_DATA)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, though data is still read above.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, SyncJuristicHomePageSuccessFragment.newInstance(data!!))
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        super.playDefaultTransition()
    }
    // --------------------------------------------
    // endregion

}
