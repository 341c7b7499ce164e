/*
 * Contract for asking the presenter to load the resident juristic menu.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.presenter;

public interface MainJuristicMenuPresenter {
    void listJuristicMenuForResidential();
}
