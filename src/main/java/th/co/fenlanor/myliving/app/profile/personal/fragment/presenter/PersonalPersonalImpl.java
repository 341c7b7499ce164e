/*
 * Presenter for the personal-profile screen. It takes requests from the PersonalView, runs them
 * through a PersonalInteractor, and on success writes the new values to Realm through DBManager
 * before reporting back to the view. Image changes take a longer path: the cropped file is
 * uploaded to Firebase Storage, its download URL is fetched, and only then is that URL sent to the
 * server. Server errors and transport failures are reported with view.showError, which also lets
 * the fragment drop its loading indicator.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.presenter;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.profile.personal.fragment.interactor.PersonalInteractor;
import th.co.fenlanor.myliving.app.profile.personal.fragment.interactor.PersonalInteractorImpl;
import th.co.fenlanor.myliving.app.profile.personal.fragment.view.PersonalView;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class PersonalPersonalImpl implements PersonalPresenter {
    private PersonalInteractor interactor;
    private PersonalView view;
    /**
     * Owned by the fragment, which opens it in initInstances and closes it in onDestroy; the
     * presenter only borrows it for DBManager writes.
     */
    private Realm realm;

    public PersonalPersonalImpl(PersonalView view, Realm realm) {
        this.view = view;
        this.realm = realm;
        // Created here rather than passed in, so every presenter talks to ApiManager through
        // PersonalInteractorImpl.
        interactor = new PersonalInteractorImpl();
    }

    @Override
    public void getCustomerDetail() {
        interactor.getCustomerDetail(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Expects a top-level JSON object holding first_name, last_name and img_url.
                    // getString throws if any of them is missing; the catch then only logs, and
                    // the fields keep the AppSession values the fragment filled in.
                    JSONObject json = new JSONObject(result);
                    view.setProfileDetail(json.getString("first_name"), json.getString("last_name"), json.getString("img_url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateCustomerImage(Uri resultUri) {
        // One fixed path per member, for example users/42/images/profile/profile_image.jpg, so
        // each upload replaces the previous file. The inner failure listener covers the
        // download-URL lookup and the outer one covers the upload; both show the error.
        FirebaseStorage.getInstance().getReference()
                .child("users/" + AppSession.getInstance().getMemberId() + "/images/profile/profile_image.jpg")
                .putFile(resultUri).addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // Reached only after both the upload and the download-URL lookup succeed. The
                // server receives the download URL, not the local file URI.
                interactor.updateCustomerImage(uri.toString(), new CallbackListenerAdapter() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Realm is updated only after the server accepts the URL, so a rejected
                        // change leaves the local copy untouched.
                        DBManager.getInstance().setCredential(realm, "image_profile", uri.toString());
                        // The fragment keeps this URL so that the next changePersonalInfo sends
                        // it.
                        view.uploadProfileImageSuccess(uri.toString());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        view.showError("Error", JsonUtils.getMessage(errorMsg));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        view.showError("Error", throwable.getMessage());
                    }
                });
            }
        }).addOnFailureListener(e -> view.showError("Error", e.getMessage()))).addOnFailureListener(e -> view.showError("Error", e.getMessage()));
    }

    @Override
    public void forgotPassword() {
        interactor.forgotPassword(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response body is not read; success only moves the view to the OTP screen.
                view.navigateToOtpPage();
            }

            @Override
            public void onError(String errorMsg) {
                view.showError("Error", JsonUtils.getMessage(errorMsg));
            }
        });
    }

    /**
     * The parameters are final because the anonymous callback captures them to update Realm and
     * the view after the response.
     */
    @Override
    public void changePersonalInfo(final String firstName, final String lastName, final String telephone, final String imageUrl, final String identityNo) {
        interactor.updateCustomerProfile(firstName, lastName, telephone, imageUrl, identityNo, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Written only after the server confirms. The local keys differ from the request
                // keys: phone is stored as phone_no and image as image_profile.
                DBManager.getInstance().setCredential(realm, "first_name", firstName);
                DBManager.getInstance().setCredential(realm, "last_name", lastName);
                DBManager.getInstance().setCredential(realm, "phone_no", telephone);
                DBManager.getInstance().setCredential(realm, "image_profile", imageUrl);
                DBManager.getInstance().setCredential(realm, "identity_no", identityNo);
                // Echoes the submitted values back to the fragment, not anything taken from the
                // response.
                view.updateCustomerNameSuccess(firstName, lastName, telephone, imageUrl, identityNo);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                view.showError("Error", JsonUtils.getMessage(errorMsg));
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.showError("Error", throwable.getMessage());
            }
        });
    }

    private boolean validateName(String firstName, String lastName) {
        if (firstName.equals("")) {
            view.showError("Error", "กรุณากรอกชื่อ");
            return false;
        } else if (lastName.equals("")) {
            view.showError("Error", "กรุณากรอกนามสกุล");
            return false;
        }
        return true;
    }
}
