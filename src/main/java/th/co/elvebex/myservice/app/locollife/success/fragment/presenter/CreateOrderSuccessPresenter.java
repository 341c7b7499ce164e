/*
 * Declares no methods; the fragment stores its presenter through this type.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.presenter;

public interface CreateOrderSuccessPresenter {
}
