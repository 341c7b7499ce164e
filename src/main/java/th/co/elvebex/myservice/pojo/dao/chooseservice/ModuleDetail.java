/*
 * Gson model for the module header in the choose-service response. It shares the id_module,
 * title_module, image_module and image_banner_service keys with listmodule.ModuleDetail, but adds
 * order_number_text and is a separate class. Code that receives both must import the right one.
 */
package th.co.elvebex.myservice.pojo.dao.chooseservice;

import com.google.gson.annotations.SerializedName;

public class ModuleDetail {

    /**
     * This is a primitive int, so a missing id deserializes as 0 rather than null.
     */
    @SerializedName("id_module")
    int idModule;
    @SerializedName("title_module")
    String titleModule;
    @SerializedName("image_module")
    String imageModule;
    @SerializedName("image_banner_service")
    String imageBannerService;
    /**
     * This key appears only in this ModuleDetail; the listmodule version has no field for it.
     */
    @SerializedName("order_number_text")
    String orderNumberText;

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

    public String getOrderNumberText() {
        return orderNumberText;
    }

    public void setOrderNumberText(String orderNumberText) {
        this.orderNumberText = orderNumberText;
    }
}
