/*
 * Uploads a picked image to Firebase Storage under a name built from the member and the current
 * time, then fetches its download URL, stores that URL on the session's problem model and tells
 * the view. A failure at either stage, upload or URL lookup, goes to the view's showError with the
 * exception message.
 */
package th.co.fenlanor.myliving.components.dialog.problem.image.presenter;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import th.co.fenlanor.myliving.components.dialog.problem.image.view.ProblemImageView;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class ProblemImagePresenterImpl implements ProblemImagePresenter {

    private ProblemImageView problemImageView;
    /**
     * Read from the session once, at construction. Later changes go to this same instance, which
     * is then set back on the session.
     */
    private CreateProblemModel problemModel;

    public ProblemImagePresenterImpl(ProblemImageView problemImageView) {
        this.problemImageView = problemImageView;
        problemModel = AppSession.getInstance().getProblemModel();
    }

    @Override
    public void uploadImage(Uri uri) {

        // The MD5 of the encrypted member id joined with the current milliseconds gives each
        // upload its own file name. Uploads by the same member in different milliseconds therefore
        // never share a path.
        String path = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()) + System.currentTimeMillis());

        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        StorageReference fileRef = storageReference.child("problems/" + path + ".jpg");

        fileRef.putFile(uri)
                .addOnSuccessListener(taskSnapshot -> {
                    // The download URL can only be fetched after the upload has finished, so the
                    // request is made inside the upload's success callback.
                    taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(uri1 -> {
                        problemModel.setProblemSrc(uri1.toString());
                        // The URL is stored before onUploadSuccess runs, so the view's next step
                        // can read it from the session.
                        AppSession.getInstance().setProblemModel(problemModel);
                        problemImageView.onUploadSuccess();
                    }).addOnFailureListener(exception -> {
                        L.e("getDownloadUrlFailed:" + exception.getMessage());
                        problemImageView.showError(exception.getMessage());
                    });
                })
                .addOnFailureListener(exception -> {
                    L.e("uploadFailed:" + exception.getMessage());
                    problemImageView.showError(exception.getMessage());
                });

    }

}
