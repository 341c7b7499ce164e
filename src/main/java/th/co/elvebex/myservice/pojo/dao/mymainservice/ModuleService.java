/*
 * Wraps the module_list array of a response: Gson builds a ModuleListService for each element, and
 * the list is null when the key is missing.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleService {

    @SerializedName("module_list")
    private List<ModuleListService> moduleListService;

    public List<ModuleListService> getModuleListService() {
        return moduleListService;
    }

    public void setModuleListService(List<ModuleListService> moduleListService) {
        this.moduleListService = moduleListService;
    }
}
