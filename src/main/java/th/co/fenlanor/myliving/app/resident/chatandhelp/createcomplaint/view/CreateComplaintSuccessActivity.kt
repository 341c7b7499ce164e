/*
 * Shows CreateComplaintSuccessFragment in the shared container layout. The fragment is added only
 * on a fresh start, so a recreated activity keeps the restored one. Back skips super.onBackPressed
 * and only calls playDefaultTransition.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view

import android.os.Bundle
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseActivity

/**
 * Hosts CreateComplaintSuccessFragment after a complaint has been sent.
 */
class CreateComplaintSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, CreateComplaintSuccessFragment.newInstance())
                .commitNow()
        }
    }

    override fun onBackPressed() {
        playDefaultTransition()
    }
}
