/*
 * Presenter for the language screen that keeps its view and builds its own interactor, but does no
 * work with either yet.
 */
package th.co.fenlanor.myliving.app.language.fragment.presenter;

import th.co.fenlanor.myliving.app.language.fragment.interactor.ChangeLanguageInteractor;
import th.co.fenlanor.myliving.app.language.fragment.interactor.ChangeLanguageInteractorImpl;
import th.co.fenlanor.myliving.app.language.fragment.view.ChangeLanguageView;

public class ChangeLanguagePresenterImpl implements ChangeLanguagePresenter  {


    private ChangeLanguageView changeLanguageView;

    private ChangeLanguageInteractor changeLanguageInteractor;

    /**
     * The view is supplied by the caller, while the interactor is always a new
     * ChangeLanguageInteractorImpl, so it cannot be swapped from outside.
     */
    public ChangeLanguagePresenterImpl(ChangeLanguageView rootView){
        this.changeLanguageView = rootView;
        this.changeLanguageInteractor = new ChangeLanguageInteractorImpl();
    }

}
