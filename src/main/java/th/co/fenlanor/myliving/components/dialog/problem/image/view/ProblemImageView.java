package th.co.fenlanor.myliving.components.dialog.problem.image.view;

/**
 * Callbacks the presenter invokes once the image is uploaded and its URL is stored on the model,
 * or once the upload or the URL request fails.
 */
public interface ProblemImageView {

    void onUploadSuccess();

    void showError(String error);

}
