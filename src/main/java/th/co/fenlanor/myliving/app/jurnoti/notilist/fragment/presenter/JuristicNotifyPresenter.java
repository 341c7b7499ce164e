/*
 * Declares what the notification list screen asks for: loading events and opening chat.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.presenter;

public interface JuristicNotifyPresenter {

    void getEvent(String projectId);

    void validateExistingRoom(String roomId);
}
