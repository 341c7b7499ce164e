/*
 * Gson wrapper for the module_list array, which it deserializes into a list of this package's
 * ModuleDetail. The field is private and is reached only through getModuleList and setModuleList,
 * whose names differ from the field's name.
 */
package th.co.elvebex.myservice.pojo.dao.listmodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListModule {

    @SerializedName("module_list")
    private List<ModuleDetail> mModuleDetail;

    public List<ModuleDetail> getModuleList() {
        return mModuleDetail;
    }

    public void setModuleList(List<ModuleDetail> moduleDetail) {
        mModuleDetail = moduleDetail;
    }
}
