/*
 * Declares what a contact-list screen offers its presenter: taking the juristic, neighbor, service
 * and unknown contact lists, returning the current search text, opening a chat room for a contact
 * with its last message, and showing a titled alert.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public interface ContactListView extends BaseView {

    void setJuristicList(List<ListContact> juristicList);

    void setNeighborList(List<ListContact> neighborList);

    void setServiceList(List<ListContact> serviceList);

    void setUnknownList(List<ListContact> unknownList);

    String getSearchValue();

    void navigateToChatRoom(String menuCode, ListContact listContact, LastMessage lastMessage);

    void showAlertDialog(String titleText, String contentText);
}
