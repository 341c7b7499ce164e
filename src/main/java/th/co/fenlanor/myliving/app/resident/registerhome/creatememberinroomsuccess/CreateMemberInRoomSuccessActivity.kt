/*
 * Hosts the success screen shown after a member is added to a room. It reads a
 * CreateMemberInRoomResponseModel from the launching intent under KEY_DATA, places
 * CreateMemberInRoomSuccessFragment in the container, and hands the model on through the
 * fragment's own arguments.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroomsuccess

import android.os.Bundle
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomResponseModel
import th.co.fenlanor.myliving.base.BaseActivity

class CreateMemberInRoomSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val data = intent.extras!!.getParcelable<CreateMemberInRoomResponseModel>(
            KEY_DATA
        )
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so it is not replaced with a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, CreateMemberInRoomSuccessFragment.newInstance(data!!))
                .commitNow()
        }
    }

    /**
     * super is not called, so pressing back runs only the base class's playDefaultTransition.
     */
    override fun onBackPressed() {
        playDefaultTransition()
    }

    companion object {
        val KEY_DATA = "data"
    }
}
