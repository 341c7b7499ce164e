/*
 * Wraps the banner_list array of a response: Gson turns each element into a BannerListService, and
 * the list is null if the key is missing.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerService {

    @SerializedName("banner_list")
    List<BannerListService> bannerListServices;

    public List<BannerListService> getBannerListServices() {
        return bannerListServices;
    }

    public void setBannerListServices(List<BannerListService> bannerListServices) {
        this.bannerListServices = bannerListServices;
    }
}
