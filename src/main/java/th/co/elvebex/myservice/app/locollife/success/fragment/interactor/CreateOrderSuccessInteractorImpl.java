/*
 * Implements the interactor interface with only a no-argument constructor and no state.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.interactor;

public class CreateOrderSuccessInteractorImpl implements CreateOrderSuccessInteractor {

    public CreateOrderSuccessInteractorImpl() {
    }
}
