/*
 * Gson model for the choose-service response. It pairs the module header from module_detail with
 * the array under service_list.
 */
package th.co.elvebex.myservice.pojo.dao.chooseservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleInService {

    @SerializedName("module_detail")
    ModuleDetail moduleDetail;

    /**
     * If service_list is missing, this stays null rather than becoming an empty list, so callers
     * must check it before iterating.
     */
    @SerializedName("service_list")
    List<ModuleListInService> listInServices;

    public ModuleDetail getModuleDetail() {
        return moduleDetail;
    }

    public void setModuleDetail(ModuleDetail moduleDetail) {
        this.moduleDetail = moduleDetail;
    }

    public List<ModuleListInService> getListInServices() {
        return listInServices;
    }

    public void setListInServices(List<ModuleListInService> listInServices) {
        this.listInServices = listInServices;
    }
}
