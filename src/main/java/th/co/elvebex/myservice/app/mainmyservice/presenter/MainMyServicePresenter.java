/*
 * Declares what the main service screen asks of its presenter: finding or creating a chat room for
 * a contact, subscribing to notifications, checking whether the user may use a chosen module, and
 * loading order history.
 */
package th.co.elvebex.myservice.app.mainmyservice.presenter;

import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListServiceModel;

public interface MainMyServicePresenter {
   public void validateExistingRoom(ListContact listContact);
   public void openListeningNotification(NotificationListener listener);

   public void validateUserCanUse(ModuleListServiceModel moduleServiceModel);
   public void listHistoryStoreService();

}
