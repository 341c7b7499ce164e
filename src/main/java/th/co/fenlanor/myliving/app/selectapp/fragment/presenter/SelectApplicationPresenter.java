/*
 * Presenter interface with no methods; the fragment holds a SelectApplicationPresenterImpl through
 * it.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.presenter;

public interface SelectApplicationPresenter {
}
