/*
 * Interaction contract for the language screen; it declares no methods.
 */
package th.co.fenlanor.myliving.app.language.fragment.interactor;

public interface ChangeLanguageInteractor {
}
