/*
 * Callbacks the presenter uses to drive the add-friend screen: choosing which panel to show,
 * filling the four pickers, and showing a result. Errors come through showError from BaseView.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;

public interface AddFriendFragmentView extends BaseView {
    void setFriendInformation(String image, String name, int type);

    void setCustomerType(List<SpinnerContent> userType);

    void setTowerName(List<SpinnerContent> towerName);

    void setTowerFloor(List<SpinnerContent> towerFloor);

    void setRoom(List<SpinnerContent> spinnerContents);

    void showMessage(String message, String detail);
}
