/*
 * Adapts the services popup's click callback to the dashboard fragment, sending each tapped
 * module's id to that fragment's onModuleClick so popup taps route like dashboard tiles.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;

class ModuleServiceClickListener implements PopupServiceDialog.OnClickListener {

    final JuristicMainDashBoardFragment fragment;

    ModuleServiceClickListener(JuristicMainDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickModuleService(ModuleListService module, int position) {
        fragment.onModuleClick(module.getIdModule());
    }

}
