/*
 * Implements the empty language interaction contract and has no behaviour of its own.
 */
package th.co.fenlanor.myliving.app.language.fragment.interactor;

public class ChangeLanguageInteractorImpl implements ChangeLanguageInteractor {
}
