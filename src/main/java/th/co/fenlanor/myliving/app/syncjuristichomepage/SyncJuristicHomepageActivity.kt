/*
 * Hosts SyncJuristicHomePageDialogFragment with the project id and name taken from the intent
 * extras, and refreshes the device's Firebase push token each time the activity is created. The
 * token is stored in AppSession and then sent in two requests: an updateUserDeviceToken body
 * through postChat, and a push_token body to api/v1/users/updatepushtoken.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.os.Bundle

import com.google.firebase.iid.FirebaseInstanceId

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseActivity
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.L

class SyncJuristicHomepageActivity : BaseActivity() {

    companion object {
        /**
         * These extras keys are read in onCreate. If a key is absent, null is passed to
         * newInstance.
         */
        val KEY_PROJECT_ID = "project_id"
        val KEY_PROJECT_NAME = "project_name"
    }


    // region Override
    // --------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val projectId = intent?.extras?.getString(KEY_PROJECT_ID)
        val projectName = intent?.extras?.getString(KEY_PROJECT_NAME)

        // Runs only on first creation; after recreation the fragment manager already holds the
        // fragment, so replacing it again is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, SyncJuristicHomePageDialogFragment.newInstance(projectId, projectName))
                    .commitNow()
        }

        // Runs on every onCreate, including recreation, so the token update is sent again after,
        // say, a rotation.
        initInstance()
    }

    override fun onBackPressed() {
        super.playDefaultTransition()
    }
    // --------------------------------------------
    // endregion


    // region Init
    // ------------------------------------------------
    private fun initInstance() {
        updatePushToken()
    }

    private fun updatePushToken() {
        val tokenCachedPrevious = AppSession.getInstance().pushToken
        // FirebaseInstanceId.getToken can return null before a token exists. org.json drops keys
        // put with null, so both bodies would then lack the token fields.
        val pushToken = FirebaseInstanceId.getInstance().token

        L.i("UPDATE NEW PUSH TOKEN")
        AppSession.getInstance().pushToken = pushToken

        // Select content to send to API
        try {
            val jsonData = JSONObject()
            val contentObject = JSONObject()
            contentObject.put("push_token", pushToken)

            jsonData.put("functionName", "updateUserDeviceToken")
            jsonData.put("userProfileName", AppSession.getInstance().firstName)
            jsonData.put("userProfileSurname", AppSession.getInstance().lastName)
            jsonData.put("userSrc", AppSession.getInstance().profileImage)
            jsonData.put("userId", AppSession.getInstance().memberId.toString())
            jsonData.put("userDeviceToken", pushToken)

            // Both responses are handed to a CallbackListenerAdapter and not examined here.
            ApiManager.getInstance().postChat(jsonData.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", CallbackListenerAdapter())
            ApiManager.getInstance().postRequestWithHeader("api/v1/users/updatepushtoken", contentObject.toString(), CallbackListenerAdapter())

        } catch (e: JSONException) {
            // A JSONException from any put skips the rest of the block, including both posts.
            e.printStackTrace()
        }
    }
    // ------------------------------------------------
    // endregion

}
