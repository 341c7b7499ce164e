/*
 * Holds one home banner as Gson reads it from JSON with snake_case keys, which match the field
 * names themselves. The fields have package-private access, so classes in this package can read
 * them without going through the getters. Dates and IP values are kept as plain strings with no
 * parsing, while active and the user ids are ints.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

public class BannerListService {

    @SerializedName("id_home_banner")
    int id_home_banner;

    @SerializedName("image_banner")
    String image_banner;

    /**
     * This is a primitive int, so a missing active key leaves it at 0, which cannot be told apart
     * from an explicit 0 in the JSON.
     */
    @SerializedName("active")
    int active;

    /**
     * The start and end of the showing window are raw strings; nothing here compares them with
     * each other or checks the current time against them.
     */
    @SerializedName("start_show")
    String start_show;

    @SerializedName("end_show")
    String end_show;

    @SerializedName("create_date")
    String create_date;

    @SerializedName("create_ip")
    String create_ip;

    /**
     * This is primitive like the other ints, so an absent create_user or update_user key reads as
     * 0.
     */
    @SerializedName("create_user")
    int create_user;

    @SerializedName("update_date")
    String update_date;

    @SerializedName("update_ip")
    String update_ip;

    @SerializedName("update_user")
    int update_user;

    public int getId_home_banner() {
        return id_home_banner;
    }

    public void setId_home_banner(int id_home_banner) {
        this.id_home_banner = id_home_banner;
    }

    public String getImage_banner() {
        return image_banner;
    }

    public void setImage_banner(String image_banner) {
        this.image_banner = image_banner;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getStart_show() {
        return start_show;
    }

    public void setStart_show(String start_show) {
        this.start_show = start_show;
    }

    public String getEnd_show() {
        return end_show;
    }

    public void setEnd_show(String end_show) {
        this.end_show = end_show;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public void setCreate_ip(String create_ip) {
        this.create_ip = create_ip;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_ip() {
        return update_ip;
    }

    public void setUpdate_ip(String update_ip) {
        this.update_ip = update_ip;
    }

    public int getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }
}
