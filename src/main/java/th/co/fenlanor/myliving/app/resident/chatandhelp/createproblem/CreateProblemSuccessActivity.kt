/*
 * Puts CreateProblemSuccessFragment into the shared container layout, but only when there is no
 * saved state, so a recreated activity is not given a duplicate. Pressing back runs
 * playDefaultTransition without calling super.onBackPressed.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem

import android.os.Bundle
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseActivity

/**
 * Hosts CreateProblemSuccessFragment after a problem report has been sent.
 */
class CreateProblemSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, CreateProblemSuccessFragment.newInstance())
                .commitNow()
        }
    }

    override fun onBackPressed() {
        playDefaultTransition()
    }
}
