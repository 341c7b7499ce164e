/*
 * Declares the presenter action that loads the emergency list into its view.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.presenter;

public interface EmergencyListPresenter {

    void listEmergency();

}
