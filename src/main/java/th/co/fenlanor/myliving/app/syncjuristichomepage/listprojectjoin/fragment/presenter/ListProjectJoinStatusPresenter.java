/*
 * Declares the presenter entry point that starts loading join statuses for a project.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.presenter;

public interface ListProjectJoinStatusPresenter {
    void listProjectJoinStatus(String project_id);
}
