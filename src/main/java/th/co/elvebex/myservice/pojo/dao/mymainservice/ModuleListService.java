/*
 * Holds one module entry as Gson reads it from the module_list array, mapping snake_case JSON keys
 * onto camelCase fields through @SerializedName. It extends AppModel. When their keys are absent,
 * the ints idModule and sellStatus fall back to 0 and the strings stay null.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

import th.co.elvebex.myservice.utilities.AppModel;

public class ModuleListService extends AppModel {

    @SerializedName("id_module")
    private int idModule;

    @SerializedName("title_module")
    private String titleModule;

    @SerializedName("image_module")
    private String imageModule;

    @SerializedName("image_banner_service")
    private String imageBannerService;

    /**
     * Kept as a raw int code with no meaning attached to its values here; a missing key gives 0.
     */
    @SerializedName("sell_status")
    private int sellStatus;

    @SerializedName("image_upcoming")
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
