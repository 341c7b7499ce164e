/*
 * Callbacks that a create-or-edit member form implements: it fills each selector from a
 * SpinnerContent list, reports errors, and moves to the success screen after either a create or an
 * update.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;

public interface CreateMemberInRoomView extends BaseView {
    void updateSpinnerSex(List<SpinnerContent> list);
    void updateSpinnerBuildingAndRoom(List<SpinnerContent> list);
    void updateSpinnerMemberType(List<SpinnerContent> list);
    void updateSpinnerMaritalStatus(List<SpinnerContent> list);
    void updateSpinnerCarBrand(List<SpinnerContent> list);
    @Override
    void showError(String message);
    void moveToCreateMemberSuccess(String juristicImageUrl);
    void moveToUpdateMemberSuccess(String juristicImageUrl);
}
