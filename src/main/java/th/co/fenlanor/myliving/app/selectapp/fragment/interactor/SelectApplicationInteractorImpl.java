/*
 * Empty implementation; the presenter creates one per instance but calls nothing on it.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.interactor;

public class SelectApplicationInteractorImpl implements SelectApplicationInteractor {
}
