package th.co.fenlanor.myliving.components.dialog.problem.image.view;

/**
 * Callback the presenter invokes once the image is uploaded and its URL is stored on the model.
 */
public interface ProblemImageView {

    void onUploadSuccess();

}
