// Stand-in for the Facebook SDK's LoginManager (com.facebook:facebook-login). Facebook's sign-in
// page becomes a plain dialog asking for the Facebook email and password, which are checked by
// the stand-in server at the setting base_url_facebook. Signed in, the callback registered on the
// callback manager gets onSuccess with the new access token; a refusal is shown in the dialog, as
// the sign-in page does; closing the dialog gives onCancel.
package com.facebook.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.google.firebase.standin.Loopback;
import com.google.gson.JsonObject;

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
        // A manager not made by CallbackManager.Factory fails here with a ClassCastException,
        // where the SDK throws a FacebookException asking for the Factory.
        this.callbackManager = (CallbackManager.CallbackManagerImpl) callbackManager;
        this.callbackManager.setLoginCallback(callback);
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored, and with no callback registered nothing is shown, whereas
        // the SDK still starts its sign-in and requests them.
        if (callbackManager == null || callbackManager.getLoginCallback() == null) {
            return;
        }
        final FacebookCallback<LoginResult> callback = (FacebookCallback<LoginResult>) callbackManager.getLoginCallback();
        EditText email = new EditText(activity);
        email.setHint("Email");
        EditText password = new EditText(activity);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextView refusal = new TextView(activity);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(email);
        form.addView(password);
        form.addView(refusal);
        AlertDialog page = new AlertDialog.Builder(activity)
                .setTitle("Log in to Facebook")
                .setView(form)
                .setPositiveButton("Log in", null)
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
        page.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            JsonObject body = new JsonObject();
            body.addProperty("email", email.getText().toString());
            body.addProperty("password", password.getText().toString());
            Loopback.task(() -> Loopback.jsonAt("POST", Loopback.setting("base_url_facebook") + "login", body).getAsJsonObject())
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            refusal.setText(task.getException().getMessage());
                            return;
                        }
                        page.dismiss();
                        AccessToken token = new AccessToken(task.getResult().get("access_token").getAsString());
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    });
        });
    }

    /**
     * Only the access token is cleared; the SDK's logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
