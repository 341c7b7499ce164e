/*
 * Keeps the view it was built with and creates its own interactor during construction. The
 * fragment constructs it with itself as the view, so the presenter and fragment are paired one to
 * one.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.presenter;

import th.co.elvebex.myservice.app.locollife.success.fragment.interactor.CreateOrderSuccessInteractor;
import th.co.elvebex.myservice.app.locollife.success.fragment.interactor.CreateOrderSuccessInteractorImpl;
import th.co.elvebex.myservice.app.locollife.success.fragment.view.CreateOrderSuccessView;

public class CreateOrderSuccessPresenterImpl implements CreateOrderSuccessPresenter {

    private CreateOrderSuccessView rootView;
    private CreateOrderSuccessInteractor interactor;

    public CreateOrderSuccessPresenterImpl(CreateOrderSuccessView view) {
        rootView = view;
        // The interactor is created here rather than passed in, so each presenter instance gets a
        // fresh one.
        interactor = new CreateOrderSuccessInteractorImpl();
    }
}
