/*
 * Declares no methods; it only gives the presenter a type to hold its interactor by.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.interactor;

public interface CreateOrderSuccessInteractor {
}
