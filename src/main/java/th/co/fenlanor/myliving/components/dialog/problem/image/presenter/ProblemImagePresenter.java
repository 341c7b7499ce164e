package th.co.fenlanor.myliving.components.dialog.problem.image.presenter;

import android.net.Uri;

/**
 * Uploads the chosen problem image and reports success or failure to the view.
 */
public interface ProblemImagePresenter {

    void uploadImage(Uri uri);

}
