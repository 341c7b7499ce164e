/*
 * Loads a project's event list for the view, and opens a chat room only when that room already
 * exists. getEvent sends the request through the interactor and parses the reply with Gson into an
 * EventCollection. It then marks section headers and passes the list to the view.
 * validateExistingRoom asks the realtime database manager for the room and navigates the view when
 * it is found. The view is held from construction and is called back from both callbacks.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.interactor.JuristicNotifyInteractor;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.interactor.JuristicNotifyInteractorImpl;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.view.JuristicNotifyView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listevent.EventCollection;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicNotifyPresenterImpl implements JuristicNotifyPresenter {

    private JuristicNotifyView notifyView;
    private JuristicNotifyInteractor interactor;
    private RTDBManager rtdbManager;

    public JuristicNotifyPresenterImpl(JuristicNotifyView notifyView) {
        this.notifyView = notifyView;
        interactor = new JuristicNotifyInteractorImpl();
        // The realtime database manager is fetched with the session's member id once, when the
        // presenter is built.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void getEvent(String projectId) {
        interactor.getEvent(projectId, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                EventCollection collection = new Gson().fromJson(data, EventCollection.class);

                // Events keep the order the server returned them in. An event is marked as a
                // section start when its start date differs from the previous event's date. For
                // dates A, A, B, the first and third events are marked. This loop never sets the
                // flag to false.
                if(collection.getEvent() != null) {
                    String currentDate = "";
                    for(ListEvent event: collection.getEvent()) {
                        if(!event.getStartSlotDate().equals(currentDate)) {
                            event.setSection(true);
                        }
                        currentDate = event.getStartSlotDate();
                    }
                }

                // When the reply has no event list, null is passed to the view.
                notifyView.setEventList(collection.getEvent());
            }

            // Error messages and failures go to the adapter's default handling unchanged.
            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }
        });
    }

    @Override
    public void validateExistingRoom(String roomId) {
        rtdbManager.findExistingRoom(roomId, new ContactListListener() {
            @Override
            public void onRoomExist(String roomKey, LastMessage lastMessage) {
                notifyView.navigateToChatRoom(roomKey, lastMessage);
            }

            @Override
            public void onRoomNotExist() {
                // A missing room is only logged, and the view is not told.
                L.w("onRoomNotExist");
            }
        });
    }
}
