/*
 * Callbacks the presenter drives: save success, enabling the save button, and showing errors.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.view;

public interface CardView {
    void onSaveCardSuccess();
    void setButtonEnable(boolean enable);
    void showError(String message);
}
