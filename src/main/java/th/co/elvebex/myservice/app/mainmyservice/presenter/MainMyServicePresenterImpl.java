/*
 * Connects the main service activity to two sources: the realtime database manager for chat rooms
 * and notifications, and the interactor for backend calls. Each method starts an asynchronous
 * request. Its callback hands parsed data or an error message back to the activity. The realtime
 * manager is obtained for the session's member id when the presenter is built, so AppSession must
 * hold that id before construction.
 */
package th.co.elvebex.myservice.app.mainmyservice.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;
import th.co.elvebex.myservice.app.mainmyservice.interactor.MainMyServiceInteractor;
import th.co.elvebex.myservice.app.mainmyservice.interactor.MainMyServiceInteractorImpl;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.HistoryOrder;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.LocalLifeLocation;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListServiceModel;

public class MainMyServicePresenterImpl implements MainMyServicePresenter {
    private final MainMyServiceActivity mainMyServiceActivity;
    private final RTDBManager rtdbManager;
    private MainMyServiceInteractor interactor;

    public MainMyServicePresenterImpl(MainMyServiceActivity mainMyServiceActivity) {
        this.mainMyServiceActivity = mainMyServiceActivity;
        this.rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
        interactor = new MainMyServiceInteractorImpl();
    }

    @Override
    public void validateExistingRoom(ListContact listContact) {
        // Find an existing room, then go to the chat room or add a new room

        String groupName = "MDByclJUdGRZUmx6SXFxaFpVZ2FFQT09";

        // The room lookup is asynchronous; navigation happens only from the listener.
        rtdbManager.findExistingRoom(groupName, new ContactListListener() {
            @Override
            public void onRoomExist(String firebaseId, LastMessage lastMessage) {
                mainMyServiceActivity.navigateToChatRoom(firebaseId, listContact, lastMessage);
            }

            @Override
            public void onRoomNotExist() {
                L.w("onRoomNotExist");
                // Passes this same listener to initialRoom, so whatever that call reports is
                // handled by these two methods again.
                rtdbManager.initialRoom(listContact, this);
            }

        });
    }

    @Override
    public void openListeningNotification(NotificationListener listener) {
        // The listener goes straight to the realtime manager; the presenter keeps no handle to the
        // subscription.
        rtdbManager.subscribeNofiticationEvent(listener);
    }

    @Override
    public void validateUserCanUse(ModuleListServiceModel moduleListServiceModel) {
    // The module passed in is captured by the callback, so the activity learns which module the
    // check was for.
    interactor.validateUserCanUse(new CallbackListener() {
        @Override
        public void onSuccess(String objectResponse) {
            L.e("response : " + objectResponse);
            // The response is parsed as LocalLifeLocation, and only its listData reaches the
            // activity.
            LocalLifeLocation localLifeLocation = new Gson().fromJson(objectResponse, LocalLifeLocation.class);
            mainMyServiceActivity.setLocalLifeLocation(localLifeLocation.getListData(),moduleListServiceModel);
        }

        @Override
        public void onError(String objectError) {
            mainMyServiceActivity.showError(objectError);
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Throwable.getMessage may return null, in which case showError receives null.
            mainMyServiceActivity.showError(throwable.getMessage());
        }
    });
    }

    @Override
    public void listHistoryStoreService() {
    interactor.listHistoryStoreService(new CallbackListener() {
        @Override
        public void onSuccess(String objectResponse) {
            // The history response is parsed as HistoryOrder, and only its listData is handed to
            // the activity.
            HistoryOrder listHistoryOrder = new Gson().fromJson(objectResponse, HistoryOrder.class);
            mainMyServiceActivity.setHistoryOrder(listHistoryOrder.getListData());
        }

        @Override
        public void onError(String objectError) {
            // The backend error string is shown as received, without parsing.
            mainMyServiceActivity.showError(objectError);
        }

        @Override
        public void onFailure(Throwable throwable) {
            mainMyServiceActivity.showError(throwable.getMessage());
        }
    });
    }

}
