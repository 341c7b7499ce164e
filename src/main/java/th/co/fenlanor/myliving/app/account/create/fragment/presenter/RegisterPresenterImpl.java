/*
 * Runs the registration form. Text watchers on each field keep validity flags and the submit
 * button's enabled state. A chain of asynchronous calls then creates the account:
 * validateUserName, then validateEmail, then createUserOnOneId, then a Firebase email/password
 * sign-up, then an optional profile-image upload, and finally register, which stores the login
 * session in Realm and opens the main page. Each step starts only from the previous step's success
 * callback, so any error shown through registerView.showError ends the chain. Form values are read
 * from the view at each step and never cached here.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.presenter;

import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnSuccessListener;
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

import th.co.fenlanor.myliving.app.account.create.fragment.interactor.RegisterInteractor;
import th.co.fenlanor.myliving.app.account.create.fragment.interactor.RegisterInteractorImpl;
import th.co.fenlanor.myliving.app.account.create.fragment.view.RegisterView;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView registerView;
    private RegisterInteractor interactor;
    /**
     * Used only after register succeeds, to store the login session.
     */
    private Realm realm;
    private FirebaseAuth mAuth;

    /**
     * All flags start false and are set by the field watchers. checkEnableButton reads them after
     * every change, so the button stays disabled until each field it checks has received valid
     * input.
     */
    private boolean isValidFirstName;
    private boolean isValidLastName;
    private boolean isValidEmail;
    private boolean isValidPassword;
    private boolean isValidUsername;
    private boolean isValidPhoneNo;
    private boolean isValidConfirmPassword;

    public RegisterPresenterImpl(Realm realm, RegisterView registerView) {
        this.registerView = registerView;
        this.realm = realm;
        this.interactor = new RegisterInteractorImpl();
        this.mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void addValidateInputObserver(EditText editText_first_name, EditText editText_last_name, EditText editText_phone, EditText editText_email, EditText editText_password, EditText editText_confirm_password, AppCompatEditText editText_username) {
        editText_first_name.addTextChangedListener(new MyTextWatcher(data -> {
            boolean isValid = data.length() > 0;
            isValidFirstName = isValid;
            registerView.setAlertEditText(editText_first_name, !isValid);
            checkEnableButton();
        }));

        editText_last_name.addTextChangedListener(new MyTextWatcher(data -> {
            boolean isValid = data.length() > 0;
            isValidLastName = isValid;
            registerView.setAlertEditText(editText_last_name, !isValid);
            checkEnableButton();
        }));

        editText_phone.addTextChangedListener(new MyTextWatcher(data -> {
            // String.matches must match the whole text, so this means a 0 followed by exactly nine
            // digits. For example, 0812345678 passes, while 812345678 and 08123456789 fail.
            boolean isValid = data.matches("^0[0-9]{9}");
            isValidPhoneNo = isValid;
            registerView.setAlertEditText(editText_phone, !isValid);
            checkEnableButton();
        }));

        editText_email.addTextChangedListener(new MyTextWatcher(data -> {
            boolean isValid = Patterns.EMAIL_ADDRESS.matcher(data).matches();
            isValidEmail = isValid;
            registerView.setAlertEditText(editText_email, !isValid);
            checkEnableButton();
        }));

        editText_password.addTextChangedListener(new MyTextWatcher(data -> {
            String messageError = "";

            // First gate: only ASCII letters and digits, at least 8 of them. The loop below
            // separately requires at least one digit and one letter, and isValidPassword needs
            // both checks to pass.
            boolean isValid = data.matches("[A-Za-z0-9]{8,}");
            isValidPassword = isValid;

            String text = editText_password.getText().toString();
            char[] ch = text.toCharArray();
            int numCount = 0;
            int charCount = 0;

            for (int i = 0; i < ch.length; i++) {
                //Get only digits
                if (Character.isDigit(ch[i])) {
                    numCount++;
                } else if (Character.isLetter(ch[i])) {
                    charCount++;
                }
            }

            boolean isValidString = false;

            // isValidString controls only the hint text given to setValidatePassword, while
            // isValidPassword also depends on the regex and controls the field alert and the
            // button.
            if (numCount != 0 && charCount != 0) {
                isValidString = true;
                // Accepts lengths of 8 to 100 inclusive. Example: a1b2c3d4 (length 8, four digits,
                // four letters) sets both flags true.
                if (!(text.length() >= 8 && text.length() <= 100)) {
                    isValidPassword = false;
                    messageError = "รหัสผ่านต้องมีความยาวอย่างน้อย 8 ตัวอักษร";
                    isValidString = false;
                }
            } else {
                isValidPassword = false;
                messageError = "รหัสผ่านต้องประกอบไปด้วยตัวเลขและตัวอักษรภาษาอังกฤษพิมพ์อย่างน้อย 1 ตัว";
            }

            registerView.setValidatePassword(isValidString, messageError);
            registerView.setAlertEditText(editText_password, !isValidPassword);
            // Rechecks the confirmation whenever the password becomes valid, so changing the
            // password after the confirmation has been typed updates the match flag.
            if (isValidPassword)
                validatePasswordIsSame(editText_password.getText().toString(), editText_confirm_password.getText().toString(), editText_confirm_password);

            checkEnableButton();
        }));

        editText_confirm_password.addTextChangedListener(new MyTextWatcher(data -> {
            // Inside a character class, *-_ is a range from '*' to '_'. That range also takes in
            // digits, upper-case letters and symbols such as '+', '?' and '='. The text must also
            // equal the current password.
            boolean isValid = data.matches("[A-Za-z0-9!@#$%&*-_]{8,}") ? data.equals(editText_password.getText().toString()) : false;
            isValidConfirmPassword = isValid;
            registerView.setAlertEditText(editText_confirm_password, !isValid);
            if (isValidConfirmPassword)
                validatePasswordIsSame(editText_password.getText().toString(), editText_confirm_password.getText().toString(), editText_confirm_password);

            checkEnableButton();
        }));

        editText_username.addTextChangedListener(new MyTextWatcher(data -> {
            // This regex flag controls the field alert. The error text is decided separately by
            // the loop and the length checks below.
            isValidUsername = data.matches("[A-Za-z0-9!@#$%&*-_]{6,}");


            String text = editText_username.getText().toString();
            char[] ch = text.toCharArray();
            int charCount = 0;
            int symbolCount = 0;

            // Counts lower-case letters and listed symbols among the non-digits. Here the hyphen
            // is escaped, so this class holds only the nine listed symbols. Example: john_1 has
            // length 6, four lower-case letters and one symbol, so an error message is set. john12
            // passes.
            for (int i = 0; i < ch.length; i++) {
                if (!Character.isDigit(ch[i])) {
                    if (Character.isLowerCase(ch[i])) {
                        charCount++;
                    }
                    if (Pattern.matches("[!@#$%&*\\-_]", String.valueOf(ch[i]))) {
                        symbolCount++;
                    }
                }
            }

            boolean isValidString = false;
            String messageError = "";

            // The length check comes first, so text shorter than 6 gets the length message
            // whatever else it contains. Every message starts with the typed text.
            if (data.length() >= 6 && data.length() <= 100) {
                if (charCount == 0) {
                    messageError = text + " ต้องประกอบไปด้วยตัวอักษรภาษาอังกฤษพิมพ์เล็กอย่างน้อย 1 ตัว";
                } else {
                    if (symbolCount > 0) {
                        messageError = text + " ต้องไม่ประกอบไปด้วยห้ามมีอักขระพิเศษ";
                    } else {
                        isValidString = true;
                    }
                }
            } else {
                messageError = text + " ต้องมีความยาวอย่างน้อย 6 ตัวอักษร";
            }

            registerView.setValidateUsername(isValidString, messageError);
            registerView.setAlertEditText(editText_username, !isValidUsername);
            checkEnableButton();
        }));
    }

    /**
     * Replaces the confirm flag with a plain equality test. It is reached only after the password
     * or the confirmation has passed its own check, so equality alone is enough here.
     */
    private void validatePasswordIsSame(String password, String confirmPassword, EditText editText_confirm_password) {
        boolean isValid = password.equals(confirmPassword);
        isValidConfirmPassword = isValid;
        registerView.setAlertEditText(editText_confirm_password, !isValid);
        checkEnableButton();
    }

    @Override
    public void validateEmail(String email) {
        interactor.validateEmail(email, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean is_available throws, and the catch only logs. In
                    // that case the chain stops without any message to the user.
                    if (jsonObject.getBoolean("is_available")) {
                          createUserOnOneId();

                    } else {
                        registerView.showError("Email Already to use");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                registerView.showError(JsonUtils.getMessage(message));
            }
        });
    }


    /**
     * Reads every value fresh from the view. Any success response moves on to the Firebase sign-up
     * without its body being checked.
     */
    private void createUserOnOneId() {
        interactor.createUserOnOneId(registerView.getFirstName(),
                registerView.getLastName(),
                registerView.getPhoneNo(),
                registerView.getEmail(),
                registerView.getIdentityNo(),
                registerView.getImageUrl(),
                registerView.getUsername(),
                registerView.getPassword(), new CallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        L.e("response : " + response);
                        createUserNameOnFirebase();
                    }

                    @Override
                    public void onError(String message) {
                        registerView.showError(message);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        registerView.showError(t.getMessage());
                    }
                });
    }

    @Override
    public void validateUserName(String userName){
        interactor.validateUserName(userName, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("response : "+response);
                // The response is only logged and not checked, so any success continues to the
                // email check with the view's current email.
                validateEmail(registerView.getEmail());
            }

            @Override
            public void onError(String message) {
                registerView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                registerView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String telephone, String email){
        interactor.findUserInProjectByTelephoneOREmail(telephone, email, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the response onto ListRoomFindByTel, and the view decides what to do
                // with the list it contains.
                ListRoomFindByTel listRoomFindByTel = new Gson().fromJson(response, ListRoomFindByTel.class);
                registerView.checkConditionToMoveVerifyUser(listRoomFindByTel.getListData());
            }

            @Override
            public void onError(String message) {
                registerView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                registerView.showError(t.getMessage());
            }
        });
    }

    /**
     * Creates a Firebase account with the same email and password, then forces a fresh ID token.
     * If the view holds a picked image, the image is uploaded before register runs; otherwise
     * register runs straight away with the token.
     */
    private void createUserNameOnFirebase(){
        mAuth.createUserWithEmailAndPassword(registerView.getEmail(), registerView.getPassword())
                .addOnCompleteListener( task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            user.getIdToken(true)
                                    .addOnSuccessListener( result -> {
                                        Uri uri = registerView.getResultUri();
                                        if (uri != null) {
                                            updateCustomerImage(uri,result.getToken());
                                        } else {
                                            register(result.getToken());
                                        }
                                    });
                        }
                    } else {
                        registerView.showError(task.getException().getMessage());
                    }
                });
    }

    /**
     * The Firebase ID token is sent in place of a password. On success the raw response is stored
     * as the login session in Realm before navigating.
     */
    private void register(String token){
        interactor.register(registerView.getFirstName(),
                registerView.getLastName(),
                registerView.getPhoneNo(),
                registerView.getEmail(),
                token,
                registerView.getIdentityNo(),
                registerView.getImageUrl(),
                registerView.getUsername(),
                new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                AppUtil.getInstance().setLoginSession(response, realm);
                registerView.navigateToMainPage();
            }

            @Override
            public void onError(String message) {
                registerView.showError(JsonUtils.getMessage(message));
            }
        });
    }

    private void checkEnableButton() {
        // Only five of the flags take part. The username and last-name flags affect only their
        // fields' alerts.
        registerView.setButtonEnable(isValidFirstName && isValidPhoneNo && isValidEmail && isValidPassword && isValidConfirmPassword);
    }

    /**
     * Uploads the picked image, asks for its download URL, and stores it on the view before
     * calling register. That order matters because register reads the image URL from the view.
     */
    public void updateCustomerImage(Uri uri, String token) {

        StorageReference mStorageRef;
        mStorageRef = FirebaseStorage.getInstance().getReference();
        // The path uses the signed-in Firebase user id and a fixed file name, so each upload for
        // the same user replaces the file at that path.
        mStorageRef.child("" +
                "users/" + mAuth.getCurrentUser().getUid() + "/images/profile/" + "profile_image.jpg").
                putFile(uri)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The upload snapshot does not contain the download URL, so a second
                        // request on the same storage reference fetches it.
                        taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                registerView.setImageUrl(uri.toString());
                                register(token);
                            }
                        });

                    }
                }).addOnFailureListener(e -> {
                    registerView.showError(e.getMessage());
                });
    }

}
