/*
 * Callbacks through which the juristic information presenter hands results to the screen: project
 * details, the post list, or an error message.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.juristicinfo.JuristicInfo;
import th.co.fenlanor.myliving.pojo.dao.listpost.PostDetail;

public interface JuristicInformationView extends BaseView {
    @Override
    void showError(String error);

    void setJuristicInfo(JuristicInfo juristicInfo);

    void setListPost(List<PostDetail> postDetailList);
}
