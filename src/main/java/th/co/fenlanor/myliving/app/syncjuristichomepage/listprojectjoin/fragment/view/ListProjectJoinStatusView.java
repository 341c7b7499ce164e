/*
 * Receives the parsed join status list from the presenter so the screen can display it.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.JoinStatus;

public interface ListProjectJoinStatusView {
    void setListJoinStatus(List<JoinStatus> listData);
}
