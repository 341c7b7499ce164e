/*
 * Sits between the contact list view and its data sources: contact requests go through the
 * interactor, and chat-room lookup and block state go through the RTDBManager for the signed-in
 * member. Each server reply comes back in a CallbackListenerAdapter; a successful list reply is
 * split by user type into four lists pushed to the view, and successful rename, block and delete
 * replies start a fresh list load with the view's current search text. Every error reply is turned
 * into a message by JsonUtils.getMessage and shown by the view.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.interactor.ContactListInteractor;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.interactor.ContactListInteractorImpl;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view.ContactListView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ContactCollection;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class ContactListPresenterImpl implements ContactListPresenter {
    private ContactListView contactListView;
    private ContactListInteractor interactor;
    private RTDBManager rtdbManager;

    public ContactListPresenterImpl(ContactListView contactListView) {
        this.contactListView = contactListView;
        interactor = new ContactListInteractorImpl();
        // The RTDBManager is fetched once, for the member id held in AppSession when the presenter
        // is constructed.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void getContactList(String searchValue) {
        interactor.getContactList(searchValue, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String responseString) {
                // The reply is parsed with Gson into ContactCollection, and each contact lands in
                // exactly one of four lists by its user type; a type matching none of the three
                // constants goes to the unknown list.
                ContactCollection contactCollection = new Gson().fromJson(responseString, ContactCollection.class);
                List<ListContact> neighborList = new ArrayList<>();
                List<ListContact> juristicList = new ArrayList<>();
                List<ListContact> serviceList = new ArrayList<>();
                List<ListContact> unknownList = new ArrayList<>();
                // user type: 1 neighbor, 2 juristic, 3 service, anything else unknown
                for (ListContact listContact : contactCollection.getListContact()) {
                    switch (listContact.getUserType()) {
                        case AppConst.CONTACT_USER_TYPE_NEIGHBOR:
                            neighborList.add(listContact);
                            break;
                        case AppConst.CONTACT_USER_TYPE_JURISTIC:
                            juristicList.add(listContact);
                            break;
                        case AppConst.CONTACT_USER_TYPE_SERVICE:
                            serviceList.add(listContact);
                            break;
                        default:
                            unknownList.add(listContact);
                            break;
                    }
                }

                // All four setters run on every reply, empty lists included, so the view can hide
                // a section whose list came back empty instead of keeping its old rows.
                contactListView.setNeighborList(neighborList);
                contactListView.setJuristicList(juristicList);
                contactListView.setServiceList(serviceList);
                contactListView.setUnknownList(unknownList);
            }

            @Override
            public void onError(String errorString) {
                super.onError(errorString);
                contactListView.showError(JsonUtils.getMessage(errorString));
            }
        });
    }

    @Override
    public void updateContactName(String userIdTo, String friendName) {
        interactor.updateContactName(userIdTo, friendName, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                // Reloading with the view's current search text keeps the refreshed list under the
                // same filter the user has typed.
                getContactList(contactListView.getSearchValue());
            }

            @Override
            public void onError(String errorString) {
                super.onError(errorString);
                contactListView.showError(JsonUtils.getMessage(errorString));
            }
        });
    }

    @Override
    public void blockContact(String userIdTo, boolean isBlock) {
        interactor.blockContact(userIdTo, isBlock, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                // The RTDB block state changes only after the server accepts the request and
                // before the list reload; on an error reply the RTDB is left untouched.
                rtdbManager.blockContact(userIdTo, isBlock);
                getContactList(contactListView.getSearchValue());
            }

            @Override
            public void onError(String errorString) {
                super.onError(errorString);
                contactListView.showError(JsonUtils.getMessage(errorString));
            }
        });
    }

    @Override
    public void deleteContact(String userIdTo) {
        interactor.deleteContact(userIdTo, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                getContactList(contactListView.getSearchValue());
            }

            @Override
            public void onError(String errorString) {
                super.onError(errorString);
                contactListView.showError(JsonUtils.getMessage(errorString));
            }
        });
    }

    @Override
    public void validateExistingRoom(ListContact contact) {
        // Looks up a room by the contact's userIdTo; an existing room sends the view straight to
        // it with the room key and its last message.
        rtdbManager.findExistingRoom(contact.getUserIdTo(), new ContactListListener() {
            @Override
            public void onRoomExist(String key, LastMessage lastMessage) {
                contactListView.navigateToChatRoom(key, contact, lastMessage);
            }

            @Override
            public void onRoomNotExist() {
                L.w("onRoomNotExist");
                // When no room exists, initialRoom gets the contact and this same listener rather
                // than a new one, so any callback it makes lands in these two methods again.
                rtdbManager.initialRoom(contact, this);
            }
        });
    }

}
