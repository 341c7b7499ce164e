/*
 * Hosts AddVisitorFragment in a container layout, passing it the edit-mode flag and the optional
 * visitor model from the launching intent. Pressing back only plays the base transition.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import android.os.Bundle

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.visitor.model.JuristicVisitorModel
import th.co.fenlanor.myliving.base.BaseActivity

class AddVisitorActivity : BaseActivity() {
    companion object {
        const val KEY_IS_EDIT_MODE = "is_edit_mode"
        const val KEY_DATA = "data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The intent must carry extras, or the non-null assertion throws. A missing edit flag
        // reads as false, and a missing model is null.
        val isEditMode = intent.extras!!.getBoolean(KEY_IS_EDIT_MODE, false)
        val juristicVisitorModel = intent.extras!!.getParcelable<JuristicVisitorModel>(KEY_DATA)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, AddVisitorFragment.newInstance(isEditMode, juristicVisitorModel))
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        super.playDefaultTransition()
    }
}
