/*
 * Hosts the resident home screen as an activity shell. On first creation it places a
 * ResidentFragment in the content container, and on every creation it compares the stored push
 * token with Firebase's current one. A changed token is reported to two back-end calls. Back
 * presses go first to the fragment in the container, through IOnBackPressed, before default
 * handling runs.
 */
package th.co.fenlanor.myliving.app.resident.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel;
import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myliving.event.OnShowCreateAlternateParcelSuccessDialogEvent;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class ResidentActivity extends BaseActivity {

    private ResidentViewModel mViewModel;

    public ResidentActivity() {
        mViewModel = new ResidentViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // With a saved state the FragmentManager restores the existing ResidentFragment itself, so
        // adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ResidentFragment.newInstance(), ResidentFragment.TAG).commit();
        }

        updatePushToken();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so with no stored token and no Firebase token
     * nothing is sent. The new token is stored before the requests go out, so if a request fails,
     * the next launch sees matching tokens and does not resend.
     */
    private void updatePushToken() {
        String currentToken = AppSession.getInstance().getPushToken();
        String newToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.equals(currentToken, newToken)) {
            L.i("UPDATE NEW PUSH TOKEN");
            AppSession.getInstance().setPushToken(newToken);
            try {

                // body goes to the chat service with the user's profile fields and the token,
                // while data carries only the token for the users API.
                JSONObject body = new JSONObject();
                JSONObject data = new JSONObject();

                data.put("push_token", newToken);

                body.put("functionName", "updateUserDeviceToken");
                body.put("userProfileName", AppSession.getInstance().getFirstName());
                body.put("userProfileSurname", AppSession.getInstance().getLastName());
                body.put("userSrc", AppSession.getInstance().getProfileImage());
                body.put("userId", String.valueOf(AppSession.getInstance().getMemberId()));
                body.put("userDeviceToken", newToken);

                ApiManager.getInstance().postChat(body.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", new CallbackListenerAdapter());
                ApiManager.getInstance().postRequestWithHeader("api/v1/users/updatepushtoken", data.toString(), new CallbackListenerAdapter());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
        // A container fragment that implements IOnBackPressed and returns true consumes the press.
        // Any other fragment, or a false return, falls through to the default back behaviour.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (!(currentFragment instanceof IOnBackPressed) || !((IOnBackPressed) currentFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Contract for container fragments: return true when the press was fully handled, so the
     * activity skips its own back handling.
     */
    public interface IOnBackPressed {
        boolean onBackPressed();
    }

    @Subscribe
    public void onReceivedEvent(OnShowCreateAlternateParcelSuccessDialogEvent event) {
        getSupportFragmentManager().findFragmentByTag("CreateAlternateParcelSuccessDialogFragment");
    }
}
