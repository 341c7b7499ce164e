/*
 * Callbacks that problem-report dialog steps fire to pick images or move between steps.
 */
package th.co.fenlanor.myliving.components.dialog.problem;

public interface ProblemDialogListener {

    void onCameraClick();
    void onGalleryClick();
    void onNextImage();
    void onBackImage();
    void onNextDetail();
    void onBackDetail();
    void onProblemTitleNext();

}
