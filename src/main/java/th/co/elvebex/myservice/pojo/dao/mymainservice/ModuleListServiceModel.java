/*
 * Carries the same six module fields as ModuleListService and also extends AppModel, but it has no
 * @SerializedName annotations. When Gson reads it, Gson therefore looks for the camelCase field
 * names, such as idModule and titleModule, as JSON keys rather than snake_case keys like
 * id_module. The two classes are not interchangeable when parsing the same JSON. Values can be
 * copied between them one field at a time through the matching getters and setters.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import th.co.elvebex.myservice.utilities.AppModel;

public class ModuleListServiceModel extends AppModel {

    private int idModule;

    private String titleModule;

    private String imageModule;

    private String imageBannerService;

    private int sellStatus;

    private String imageUpComing;

    public int getIdModule() {
        return idModule;
    }

    public void setIdModule(int idModule) {
        this.idModule = idModule;
    }

    public String getTitleModule() {
        return titleModule;
    }

    public void setTitleModule(String titleModule) {
        this.titleModule = titleModule;
    }

    public String getImageModule() {
        return imageModule;
    }

    public void setImageModule(String imageModule) {
        this.imageModule = imageModule;
    }

    public String getImageBannerService() {
        return imageBannerService;
    }

    public void setImageBannerService(String imageBannerService) {
        this.imageBannerService = imageBannerService;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getImageUpComing() {
        return imageUpComing;
    }

    public void setImageUpComing(String imageUpComing) {
        this.imageUpComing = imageUpComing;
    }
}
