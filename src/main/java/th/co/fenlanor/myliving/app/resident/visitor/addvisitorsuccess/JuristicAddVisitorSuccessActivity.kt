/*
 * Hosts CreateVisitorSuccessFragment in a plain container layout, passing along the model it
 * received in its launch intent.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess

import android.os.Bundle

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.model.CreateVisitorSuccessModel
import th.co.fenlanor.myliving.base.BaseActivity

class JuristicAddVisitorSuccessActivity : BaseActivity() {
    companion object {
        const val KEY_DATA = "data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The launching intent must carry a CreateVisitorSuccessModel under KEY_DATA. With no
        // extras the !! throws, and with no such entry the cast fails.
        val data: CreateVisitorSuccessModel = intent.extras!!.getParcelable(KEY_DATA) as CreateVisitorSuccessModel
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation; commitNow attaches it straight away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_container, CreateVisitorSuccessFragment.newInstance(data))
                .commitNow()
        }
    }

    /**
     * Back presses go to BaseActivity.playDefaultTransition rather than to the default
     * onBackPressed.
     */
    override fun onBackPressed() {
        super.playDefaultTransition()
    }

}
