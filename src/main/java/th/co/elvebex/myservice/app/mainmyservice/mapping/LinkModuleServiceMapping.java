/*
 * Copies a ModuleListService into a new ModuleListServiceModel field by field: id, banner image,
 * module image, title, upcoming image and sell status.
 */
package th.co.elvebex.myservice.app.mainmyservice.mapping;

import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListServiceModel;

public class LinkModuleServiceMapping {

    /**
     * A null module throws on the first getter, and any model field not set here keeps its default
     * value.
     */
    public static ModuleListServiceModel moduleMapping(ModuleListService module){
        ModuleListServiceModel listServiceModel = new ModuleListServiceModel();
        listServiceModel.setIdModule(module.getIdModule());
        listServiceModel.setImageBannerService(module.getImageBannerService());
        listServiceModel.setImageModule(module.getImageModule());
        listServiceModel.setTitleModule(module.getTitleModule());
        listServiceModel.setImageUpComing(module.getImageUpComing());
        listServiceModel.setSellStatus(module.getSellStatus());
        return listServiceModel;
    }


}
