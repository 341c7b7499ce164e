/*
 * Hosts the complaint-creation screen in a generic container layout and passes the project id from
 * the launching intent to JuristicCreateComplaintFragment.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import th.co.fenlanor.myliving.app.R

class JuristicCreateComplaintActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key that the launcher must set.
         */
        const val KEY_PROJECT_ID = "project_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // extras!! throws if the intent carries no extras, while a missing key yields "".
        val projectId = intent.extras!!.getString(KEY_PROJECT_ID, "")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, JuristicCreateComplaintFragment.newInstance(projectId))
                    .commitNow()
        }
    }
}
