/*
 * Hosts the member form screen. It reads the edit flag and the optional person from the intent
 * extras under KEY_IS_EDIT_MODE and KEY_DATA, and places a JuristicCreateMemberInRoomFragment
 * built from them into content_container.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom

import android.os.Bundle
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel
import th.co.fenlanor.myliving.base.BaseActivity

class JuristicCreateMemberInRoomActivity : BaseActivity() {

    companion object {
        const val KEY_DATA = "data"
        const val KEY_IS_EDIT_MODE = "is_edit_mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val isEditMode = intent.getBooleanExtra(KEY_IS_EDIT_MODE, false)
        val person = intent.getParcelableExtra<JuristicRegisterHomePersonModel>(KEY_DATA)

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, JuristicCreateMemberInRoomFragment.newInstance(isEditMode, person))
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        playDefaultTransition()
    }

}
