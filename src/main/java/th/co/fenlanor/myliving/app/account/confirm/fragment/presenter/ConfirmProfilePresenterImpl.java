/*
 * Drives a sign-up confirmation screen: live text watchers keep per-field validity flags and
 * switch the view's submit button on or off, while a chain of asynchronous calls registers the
 * user. The chain runs a username check, an email availability check, server-side account
 * creation, Firebase email/password account creation, server validation of the Firebase id token,
 * a Firebase sign-in, linking of the Facebook credential, an optional profile image upload to
 * Firebase Storage, and finally a social login that stores the session in Realm. Each step starts
 * the next only from its success callback. setGraphResponse must run before the chain reaches the
 * linking step, because the Facebook token and profile JSON it stores are read there.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.presenter;

import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.account.confirm.fragment.interactor.ConfirmProfileInteractor;
import th.co.fenlanor.myliving.app.account.confirm.fragment.interactor.ConfirmProfileInteractorImpl;
import th.co.fenlanor.myliving.app.account.confirm.fragment.view.ConfirmProfileView;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class ConfirmProfilePresenterImpl implements ConfirmProfilePresenter {

    /**
     * Realm instance from the caller, used only when socialLogin stores the login session.
     */
    private Realm realm;
    private ConfirmProfileView confirmProfileView;
    /**
     * Created by the constructor, so every server call goes through ConfirmProfileInteractorImpl.
     */
    private ConfirmProfileInteractor interactor;

    /**
     * Validity flags written by the text watchers and by validatePasswordIsSame; each watcher
     * overwrites its flag from the full current text.
     */
    private boolean isValidFirstName;
    private boolean isValidLastName;
    private boolean isValidPhoneNo;
    private boolean isValidEmail;
    private boolean isValidPassword;
    private boolean isValidConfirmPassword;
    private boolean isValidUsername;
    /**
     * Password rules alone (pattern plus the digit, letter and length checks), kept apart from
     * isValidPassword so the confirm watcher can rebuild isValidPassword without recounting
     * characters.
     */
    private boolean isPasswordRuleValid;
    /**
     * Facebook profile JSON parsed in setGraphResponse; it is null until then, and its "id" is
     * read later when calling socialLogin.
     */
    private JSONObject object;
    private FirebaseAuth mAuth;
    /**
     * Facebook access token from setGraphResponse, turned into a credential in singIn.
     */
    private String token;

    public ConfirmProfilePresenterImpl(Realm realm, ConfirmProfileView confirmProfileView) {
        this.realm = realm;
        this.confirmProfileView = confirmProfileView;
        interactor = new ConfirmProfileInteractorImpl();
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void addValidateInputObserver(EditText firstNameEditText,
                                         EditText lastNameEditText,
                                         EditText phoneEditText,
                                         EditText emailEditText,
                                         EditText passwordEditText,
                                         EditText confirmPasswordEditText,
                                         AppCompatEditText edtUserName) {
        // A first name counts as valid once it holds any character, spaces included; the watcher
        // then updates the field alert and re-evaluates the button.
        firstNameEditText.addTextChangedListener(new MyTextWatcher(text -> {
            boolean isValidFirstName = text.length() > 0;
            this.isValidFirstName = isValidFirstName;
            confirmProfileView.setAlertEditText(firstNameEditText, !isValidFirstName);
            checkEnableButton();
        }));

        lastNameEditText.addTextChangedListener(new MyTextWatcher(text -> {
            boolean isValidLastName = text.length() > 0;
            this.isValidLastName = isValidLastName;
            confirmProfileView.setAlertEditText(lastNameEditText, !isValidLastName);
            checkEnableButton();
        }));

        phoneEditText.addTextChangedListener(new MyTextWatcher(text -> {
            // Pattern.matches needs the whole text to match, so the phone must be exactly ten
            // digits starting with 0: "0812345678" passes, while "812345678" or an eleven-digit
            // number fails.
            boolean isValidPhoneNo = Pattern.matches("^0[0-9]{9}", text);
            this.isValidPhoneNo = isValidPhoneNo;
            confirmProfileView.setAlertEditText(phoneEditText, !isValidPhoneNo);
            checkEnableButton();
        }));

        emailEditText.addTextChangedListener(new MyTextWatcher(text -> {
            // Uses Android's built-in email pattern against the whole text.
            boolean isValidEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
            this.isValidEmail = isValidEmail;
            confirmProfileView.setAlertEditText(emailEditText, !isValidEmail);
            checkEnableButton();
        }));

        passwordEditText.addTextChangedListener(new MyTextWatcher(text -> {
            // isValidPassword starts as the pattern check and then also requires equality with the
            // confirm field, while isPatternValid keeps the pattern result alone for
            // isPasswordRuleValid.
            boolean isValidPassword = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{8,}", text);
            boolean isPatternValid = isValidPassword;
            isValidPassword = isValidPassword && text.equals(confirmPasswordEditText.getText().toString());
            String password = passwordEditText.getText().toString();
            int diff = 0;
            int lower = 0;
            int digit = 0;

            // Counts digits and letters; Character.isLetter accepts letters of any case or script,
            // so lower is a count of all letters.
            char[] chars = password.toCharArray();
            for (char c : chars)
            {
                if(Character.isDigit(c))
                {
                    digit = digit + 1;
                }
                else
                if(Character.isLetter(c))
                {
                    lower = lower + 1;
                }
                else
                if (Character.isLetterOrDigit(c))
                {
                    diff = diff + 1;
                }
            }

            boolean validPass = false;
            String detailPassword = "";

            // Missing digits or letters are reported before length, and a password over 100
            // characters gets the same length message as one under 8. Example: "abc12345" with an
            // empty confirm field has 5 digits and 3 letters, so validPass is true and no message
            // is shown, yet the field stays alerted because it does not equal the confirm text.
            if(digit==0 || lower==0){
                isValidPassword = false;
                detailPassword = "รหัสผ่านต้องประกอบไปด้วยตัวเลขและตัวอักษรภาษาอังกฤษพิมพ์อย่างน้อย 1 ตัว";
            }else if(password.length() < 8 || password.length() > 100) {
                isValidPassword = false;
                detailPassword = "รหัสผ่านต้องมีความยาวอย่างน้อย 8 ตัวอักษร";
            }else{
                validPass = true;
            }
            // The rule message depends only on validPass, whereas the field alert also reflects
            // the match with the confirm field.
            confirmProfileView.setValidatePassword(validPass, detailPassword);
            confirmProfileView.setAlertEditText(passwordEditText, !isValidPassword);
            this.isValidPassword = isValidPassword;
            this.isPasswordRuleValid = isPatternValid && validPass;

            // The confirm flag is refreshed only when the password also matches the confirm field,
            // so a matching pair clears both alerts from whichever side is edited last.
            if (this.isValidPassword){
                validatePasswordIsSame(password,
                        confirmPasswordEditText.getText().toString(), confirmPasswordEditText);
            }
            checkEnableButton();
        }));

        confirmPasswordEditText.addTextChangedListener(new MyTextWatcher(text -> {
            // The confirm field needs six or more pattern characters and equality with the
            // password; it also rebuilds isValidPassword from the stored rule result, so typing
            // "abc12345" here after the password example above turns both flags true.
            boolean isValidConfirmPassword = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{6,}", text);
            isValidConfirmPassword = isValidConfirmPassword && text.equals(passwordEditText.getText().toString());
            this.isValidConfirmPassword = isValidConfirmPassword;
            this.isValidPassword = isPasswordRuleValid && text.equals(passwordEditText.getText().toString());
            confirmProfileView.setAlertEditText(passwordEditText, !this.isValidPassword);
            confirmProfileView.setAlertEditText(confirmPasswordEditText, !isValidConfirmPassword);
            if (this.isValidConfirmPassword){
                validatePasswordIsSame(passwordEditText.getText().toString(),
                        confirmPasswordEditText.getText().toString(), confirmPasswordEditText);
            }
            checkEnableButton();
        }));

        edtUserName.addTextChangedListener(new MyTextWatcher(text -> {
            // isValidUsername (pattern only) drives the field alert, while the detailed rules
            // below only feed the message passed to setValidateUsername, so the two results can
            // differ.
            boolean isValidUsername = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{6,}", text);
            this.isValidUsername = isValidUsername;

            String username = edtUserName.getText().toString();
            int upper = 0;
            int lower = 0;
            int special = 0;

            // Digits are skipped; any other character may count as lower case, upper case, or one
            // of the special characters listed in str.
            char[] chars = username.toCharArray();
            for (char c : chars)
            {
                if (!Character.isDigit(c))
                {
                    if (Character.isLowerCase(c))
                    {
                        lower = lower + 1;
                    }
                    if (Character.isUpperCase(c))
                    {
                        upper = upper + 1;
                    }
                    // Character class of the special characters that are not allowed
                    String str = "[!@#$%&*\\-_]";
                    boolean flag =  Pattern.matches(str, String.valueOf(c));
                    if (flag)
                    {
                        special = special + 1;
                    }
                }
            }
            boolean flag = false;
            String detailUsername = "";
            // Rules are checked in order and only the first failure is reported, prefixed with the
            // typed username. Example: "john_doe" has length 8, 7 lower-case letters and no upper
            // case, but '_' counts as special, so flag stays false and the special-character
            // message is shown.
            if (text.length() < 6 || text.length() > 100) {
                detailUsername = username + " ต้องมีความยาวอย่างน้อย 6 ตัวอักษร";
            } else if (lower == 0) {
                detailUsername = username + " ต้องประกอบไปด้วยตัวอักษรภาษาอังกฤษพิมพ์เล็กอย่างน้อย 1 ตัว";
            } else if (upper != 0) {
                detailUsername = username + " ต้องประกอบไปด้วยตัวอักษรภาษาอังกฤษพิมพ์เล็กเท่านั้น";
            } else if (special > 0) {
                detailUsername = username + " ต้องไม่ประกอบไปด้วยห้ามมีอักขระพิเศษ";
            }else {
                flag = true;
            }
            confirmProfileView.setValidateUsername(flag, detailUsername);

            confirmProfileView.setAlertEditText(edtUserName, !isValidUsername);
            checkEnableButton();
        }));
    }

    /**
     * Sets the confirm flag from plain equality, without the confirm pattern check, then
     * re-evaluates the button.
     */
    private void validatePasswordIsSame(String password,
                                        String confirmPassword,
                                        EditText confirmPasswordEditText) {
        boolean isValidConfirmPassword = password.equals(confirmPassword);
        this.isValidConfirmPassword = isValidConfirmPassword;
        confirmProfileView.setAlertEditText(confirmPasswordEditText, !isValidConfirmPassword);
        checkEnableButton();
    }

    @Override
    public void setGraphResponse(String profile, String token) {
        this.token = token;
        String profileFirstName = "";
        String lastName = "";
        StringBuilder profileLastName = new StringBuilder();
        String email = "";
        try {
            object = new JSONObject(profile);
            String profileName = object.getString("name");
            String[] nameData = profileName.split(" ");
            for (int i = 0; i < nameData.length; i++) {
                if (i == 0){
                    profileFirstName = nameData[i];
                } else {
                    profileLastName.append(nameData[i]).append(" ");
                }
            }
            // An offset of -1 from the length points at the last character, the trailing space
            // left by the append loop.
            int toDelete = -1;
            if (profileLastName.length() > 0) {
                if (profileLastName.charAt(profileLastName.length() + toDelete) == ' ') {
                    profileLastName = profileLastName.deleteCharAt(profileLastName.length() + toDelete);
                }
            }
            lastName = profileLastName.toString();
            email = object.getString("email");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException; any value not reached before the throw keeps its empty
        // default, so a profile without "email" still fills both names.
        confirmProfileView.setProfile(profileFirstName, lastName, email);
    }

    /**
     * Sends every form value from the view to the server; only on success does the Firebase part
     * of the chain begin.
     */
    private void createUserOnOneId() {
        interactor.createUserOnOneId(confirmProfileView.getFirstName(),
                confirmProfileView.getLastName(),
                confirmProfileView.getPhoneNo(),
                confirmProfileView.getEmail(),
                confirmProfileView.getIdentifyNo(),
                confirmProfileView.getImageUrl(),
                confirmProfileView.getUsername(),
                confirmProfileView.getPassword(),
                new CallbackListener() {
            @Override
            public void onSuccess(String jsonResponse) {
                // create the account on firebase
                createUserNameOnFirebase();
            }

            @Override
            public void onError(String jsonResponse) {
                confirmProfileView.showError(jsonResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                confirmProfileView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void validateUserName(String username) {
        interactor.validateUserName(username, new CallbackListener() {
            @Override
            public void onSuccess(String jsonResponse) {
                validateEmail(confirmProfileView.getEmail());
            }

            @Override
            public void onError(String jsonResponse) {
                confirmProfileView.showError(jsonResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                confirmProfileView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void validateEmail(String email) {
        // Only onSuccess is overridden here; a response whose is_available is false shows an
        // error, and one without that key throws JSONException, which is only printed, so the
        // chain stops without a message.
        interactor.validateEmail(email, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    JSONObject object = new JSONObject(jsonResponse);
                    if (object.getBoolean("is_available")){
                        createUserOnOneId();
                    } else {
                        confirmProfileView.showError("This email is already in use");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void createUserNameOnFirebase(){
        // Creates the Firebase account with the form's email and password, and getIdToken(true)
        // forces a fresh token for the server; if no current user is returned, the chain stops
        // without a message.
        mAuth.createUserWithEmailAndPassword(confirmProfileView.getEmail(), confirmProfileView.getPassword()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Account created, validate the new user's id token
                FirebaseUser user = mAuth.getCurrentUser();
                if (user != null) {
                    user.getIdToken(true).addOnSuccessListener(getTokenResult -> validateToken(getTokenResult.getToken()));
                }
            } else {
                // If account creation fails, display a message to the user.
                confirmProfileView.showError(task.getException().getMessage());
            }
        });
    }

    /**
     * Server check of the new Firebase token; success continues to singIn and errors show the
     * message extracted by JsonUtils.
     */
    private void validateToken(String token){
        interactor.validateToken(token, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String jsonResponse) {
                singIn();
            }

            @Override
            public void onError(String jsonResponse) {
                confirmProfileView.showError(JsonUtils.getMessage(jsonResponse));
            }
        });
    }

    /**
     * The button needs first name, phone, email, password and confirm password all valid; last
     * name and username are not part of this condition.
     */
    private void checkEnableButton() {
        confirmProfileView.setButtonEnable(isValidFirstName && isValidPhoneNo && isValidEmail && isValidPassword && isValidConfirmPassword);
    }


    /**
     * Signs in with the same email and password just registered, then builds a Facebook credential
     * from the token stored by setGraphResponse and links it to that user.
     */
    private void singIn(){
        mAuth.signInWithEmailAndPassword(confirmProfileView.getEmail(), confirmProfileView.getPassword())
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, link the Facebook credential to the signed-in user
                        L.d("signInWithEmailAndPassword:Success");
                        AuthCredential credential = FacebookAuthProvider.getCredential(token);
                        linkWithCredential(credential);
                    } else {
                        // If sign in fails, display a message to the user.
                        L.e("signInWithEmailAndPassword:Failure " + task.getException().getMessage());
                        confirmProfileView.showError(task.getException().getMessage());
                    }
                });
    }
    /**
     * After linking, a fresh id token is fetched; with an image Uri from the view the image is
     * uploaded first, otherwise socialLogin runs at once with the view's existing image URL. Both
     * routes read "id" from the Facebook profile JSON.
     */
    private void linkWithCredential(AuthCredential credential){
        FirebaseUser user = mAuth.getCurrentUser();
        if (user != null) {
            user.linkWithCredential(credential)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            L.d("linkWithCredential:success");
                            user.getIdToken(true).addOnSuccessListener(result -> {
                                try {
                                    Uri filePath = confirmProfileView.getResultUri();
                                    if (filePath != null) updateCustomerImage(filePath, user, result.getToken());
                                    else {
                                        // create the account without uploading a new image
                                        socialLogin(object.getString("id"), user.getUid(), confirmProfileView.getEmail(), result.getToken(), confirmProfileView.getImageUrl());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            });
                        } else {
                            L.w("linkWithCredential:failure : " +  task.getException());
                            confirmProfileView.showError(task.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * Final step: on success the server response is stored as the login session in the Realm given
     * to the constructor, and the view moves to the main page.
     */
    private void socialLogin(String fbId, String userId, String email, String firebaseToken, String profileUrl) {
        interactor.socialLogin(confirmProfileView.getFirstName(),
                confirmProfileView.getLastName(),
                confirmProfileView.getPhoneNo(),
                fbId, userId, email, firebaseToken, profileUrl,
                confirmProfileView.getIdentifyNo(),
                new CallbackListenerAdapter(){
                    @Override
                    public void onSuccess(String jsonResponse) {
                        super.onSuccess(jsonResponse);
                        AppUtil.getInstance().setLoginSession(jsonResponse, realm);
                        confirmProfileView.navigateToMainPage();
                    }

                    @Override
                    public void onError(String jsonResponse) {
                        confirmProfileView.showError(JsonUtils.getMessage(jsonResponse));
                    }
                });
    }

    @Override
    public void updateCustomerImage(Uri filePath, FirebaseUser firebaseUser, String firebaseToken) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // The path uses the new Firebase user's id and a fixed file name, so a later upload
        // replaces the earlier profile image.
        StorageReference storageReference = storage.getReference().child("users/"+ firebaseUser.getUid() +"/images/profile/profile_image.jpg");
        // Upload failures reach showError through the listener chained after the success listener.
        storageReference.putFile(filePath).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // after the upload, fetch the image url and then create the account
                taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        try {
                            // The download URL is written into the view first so that getImageUrl
                            // returns it for socialLogin.
                            confirmProfileView.setImageUrl(uri.toString());
                            socialLogin(object.getString("id"), firebaseUser.getUid(), confirmProfileView.getEmail(), firebaseToken, confirmProfileView.getImageUrl());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).addOnFailureListener(e -> confirmProfileView.showError(e.getMessage()));
    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String username, String password) {
        interactor.findUserInProjectByTelephoneOREmail(username, password, new CallbackListener() {
            @Override
            public void onSuccess(String jsonResponse) {
                Gson gson = new Gson();
                ListRoomFindByTel listRoomFindByTel = gson.fromJson(jsonResponse, ListRoomFindByTel.class);
                confirmProfileView.checkConditionToMoveVerifyUser(listRoomFindByTel.getListData());
            }

            @Override
            public void onError(String jsonResponse) {
                confirmProfileView.showError(jsonResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                confirmProfileView.showError(t.getMessage());
            }
        });
    }

}
