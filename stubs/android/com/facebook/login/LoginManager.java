// Stand-in for the Facebook SDK's LoginManager (com.facebook:facebook-login). Facebook sign-in
// needs facebook.com and a browser, neither reachable here, so a login attempt ends as cancelled:
// the callback registered on the callback manager gets onCancel on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    private CallbackManager.CallbackManagerImpl callbackManager;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (CallbackManager.CallbackManagerImpl) callbackManager;
        this.callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager.CallbackManagerImpl manager = callbackManager;
        if (manager == null || manager.getLoginCallback() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> manager.getLoginCallback().onCancel());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
