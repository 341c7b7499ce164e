/*
 * Presenter built by SelectApplicationFragment with the fragment as its view. It also creates its
 * own interactor at construction. It has no other behaviour, so neither stored field is read
 * anywhere in the class.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.presenter;

import th.co.fenlanor.myliving.app.selectapp.fragment.interactor.SelectApplicationInteractor;
import th.co.fenlanor.myliving.app.selectapp.fragment.interactor.SelectApplicationInteractorImpl;
import th.co.fenlanor.myliving.app.selectapp.fragment.view.SelectApplicationView;

public class SelectApplicationPresenterImpl implements SelectApplicationPresenter {

    private SelectApplicationView rootView;
    private SelectApplicationInteractor interactor;

    public SelectApplicationPresenterImpl(SelectApplicationView rootView) {
        this.rootView = rootView;
        this.interactor = new SelectApplicationInteractorImpl();
    }
}
