package th.co.fenlanor.myliving.base;

/**
 * Base of the MVP view interfaces.
 */
public interface BaseView {

    void showError(String message);
}
