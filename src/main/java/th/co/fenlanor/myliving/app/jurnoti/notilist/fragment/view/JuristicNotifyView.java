/*
 * Declares the callbacks the presenter uses to hand the event list to the screen and to open an
 * existing chat room.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public interface JuristicNotifyView extends BaseView {

    void setEventList(List<ListEvent> eventList);

    void navigateToChatRoom(String roomKey, LastMessage lastMessage);
}
