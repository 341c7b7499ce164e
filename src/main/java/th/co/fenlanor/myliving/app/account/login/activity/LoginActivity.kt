/*
 * Decides where a user lands at launch: without a session the login fragment is shown, and with
 * one the member's project membership is fetched from the server to pick the next screen. The
 * project-join response leads to the resident screen or the join-status list. When no project is
 * joined, a second request looks up rooms by phone and email. That lookup opens OTP verification
 * when rooms come back, or the homepage sync screen otherwise. Each successful project-join
 * response sets joinJuristicStatus in AppSession before navigating, and network errors only show a
 * dialog.
 */
package th.co.fenlanor.myliving.app.account.login.activity

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginFragment
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity
import th.co.fenlanor.myliving.app.verifyuser.activity.ShowRoomInOwnerVerifyOTPActivity
import th.co.fenlanor.myliving.base.BaseActivity
import th.co.fenlanor.myliving.base.Contextor
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog
import th.co.fenlanor.myliving.manager.http.api.ApiManager
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.ListProjectJoin
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel
import th.co.fenlanor.myliving.utilities.AppSession
import th.co.fenlanor.myliving.utilities.CryptoUtils
import th.co.fenlanor.myliving.utilities.L

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and to every
        // view inflated afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // A logged-in user never gets the login fragment; the container stays empty while the
        // project query runs, and the callback navigates away.
        if (AppSession.getInstance().isLoggedIn) {
            checkHasProject()
        } else {
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would stack a second copy in the container.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.content_container, LoginFragment.newInstance(), LoginFragment.TAG)
                        .commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for activities started from the login fragment reach the activity first, so they
        // are passed on to the fragment found by its tag.
        val f1 = findFragment(LoginFragment.TAG) as LoginFragment
        f1.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the homepage sync screen and finishes this activity, so Back does not return to login.
     */
    fun goToMainActivity() {
        val intent = Intent(this, SyncJuristicHomepageActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Opens ResidentActivity and finishes this activity; reached when a joined project is
     * approved.
     */
    fun goJuristicActivity() {
        val intent = Intent(this, ResidentActivity::class.java)
        startActivity(intent)
        finish()
    }

    // check whether the user has already joined a project
    private fun checkHasProject() {
        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were already put.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("functionName", "listProjectJoinStatus")
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().memberId))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), "", object : CallbackListener {
            override fun onSuccess(response: String?) {
                L.e("RESTPONW : $response")
                val list = Gson().fromJson(response, ListProjectJoin::class.java)
                // A non-empty list means at least one project entry exists; an empty one clears
                // the join status and falls back to the phone and email room lookup.
                if (list.listData.any()) {

                    var isJoinedJuristic = false
                    var countList = 0
                    // Example with three entries whose statuses are N, Y, N: the second opens the
                    // resident screen and sets the flag, so the third skips both branches. With N,
                    // N, N, the third pass finds countList equal to size 3 and opens the
                    // join-status screen.
                    list.listData.forEach {
                        countList++
                        L.e("TESTTTTT -> ${it.approveStatus}")
                        // The flag lets only the first approved entry navigate, even if several
                        // are approved.
                        if (it.approveStatus == "Y" && !isJoinedJuristic) {
                            AppSession.getInstance().joinJuristicStatus = true
                            goJuristicActivity()
                            isJoinedJuristic = true
                        }

                        // The last-entry check stands in for running after the loop, so the
                        // join-status screen opens only once every entry has been seen unapproved.
                        if (list.listData.size == countList && !isJoinedJuristic) {
                            AppSession.getInstance().joinJuristicStatus = false
                            goToProjectJoinStatusActivity()
                        }
                    }
                } else {
                    AppSession.getInstance().joinJuristicStatus = false
                    L.e("AppSession.getInstance().getPhoneNo() :" + AppSession.getInstance().phoneNo)
                    findUserInProjectByTelephoneOREmail(AppSession.getInstance().phoneNo, AppSession.getInstance().email)
                }
            }

            override fun onError(error: String?) {
                showError(error)
            }

            override fun onFailure(t: Throwable) {
                showError(t.message)
            }
        })
    }

    private fun findUserInProjectByTelephoneOREmail(phoneNo: String, email: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("functionName", "findUserInProjectByTelephoneOREmail")
            jsonObject.put("ownTelephone", phoneNo)
            jsonObject.put("ownEmail", email)
            jsonObject.put("projOwn", Contextor.getInstance().context.resources.getString(R.string.proj_own))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), "", object : CallbackListener {
            override fun onSuccess(response: String) {
                // The returned room list, which may be null, decides between OTP verification and
                // the homepage.
                val getRoom = Gson().fromJson(response, ListRoomFindByTel::class.java)
                checkConditionToMoveVerifyUser(getRoom.listData)
            }

            override fun onError(error: String) {
                showError(error)
            }

            override fun onFailure(t: Throwable) {
                showError(t.message)
            }
        })
    }

    fun showError(error: String?) {
        // Showing a dialog after state is saved throws IllegalStateException, so the error is
        // dropped instead.
        if (!supportFragmentManager.isStateSaved) {
            val dialog = MyAlertDialog.newInstance().setTitle("Error").setContent(error)
            dialog.show(supportFragmentManager, MyAlertDialog.TAG)
        }
    }

    fun checkConditionToMoveVerifyUser(listRoom: List<ListRoom>?) {
        // Found rooms are wrapped back in a ListRoomFindByTel and passed as JSON under the
        // listRoomFineByTel extra; a null or empty list goes to the homepage.
        if (listRoom != null && listRoom.size > 0) {
            val listRoomFindByTel = ListRoomFindByTel()
            listRoomFindByTel.listData = listRoom
            val intent = Intent(this@LoginActivity, ShowRoomInOwnerVerifyOTPActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task, which removes this
            // activity without a finish() call.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("listRoomFineByTel", Gson().toJson(listRoomFindByTel))
            startActivity(intent)
            playDefaultTransition()
        } else {
            goToMainActivity()
        }
    }

    /**
     * Opens ListProjectJoinStatusActivity and finishes this one; reached when none of the project
     * entries has approveStatus "Y".
     */
    private fun goToProjectJoinStatusActivity() {
        val intent = Intent(this, ListProjectJoinStatusActivity::class.java)
        startActivity(intent)
        finish()
    }
}
