package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListDocRoom;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;

/**
 * Callbacks the dashboard fragment implements to receive member lists, document lists, rooms for
 * the document picker and error messages; each list call replaces what the fragment held before.
 */
public interface DashBoardJuristicRecordsView extends BaseView {
    @Override
    void showError(String message);

    void setMemberInRoom(List<ListPerson> data);

    void setDocumentInRoom(List<ListDocRoom> data);

    void setRooms(List<SelectRoomModel> rooms);
}
