/*
 * Interface with no methods, implemented by SelectApplicationInteractorImpl and held by the
 * presenter.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.interactor;

public interface SelectApplicationInteractor {
}
