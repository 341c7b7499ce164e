/*
 * Declares what the contact list view asks for: loading by search text, rename, block, delete, and
 * opening a chat room for a contact.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.presenter;

import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;

public interface ContactListPresenter {
    void getContactList(String searchValue);
    void updateContactName(String userIdTo, String friendName);
    void blockContact(String userIdTo, boolean isBlock);
    void deleteContact(String userIdTo);
    void validateExistingRoom(ListContact contact);
}
