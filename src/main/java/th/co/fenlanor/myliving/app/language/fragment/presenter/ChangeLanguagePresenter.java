/*
 * Presenter contract for the language screen; it declares no methods.
 */
package th.co.fenlanor.myliving.app.language.fragment.presenter;

public interface ChangeLanguagePresenter  {


}
