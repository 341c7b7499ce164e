/*
 * Holds one menu entry made of three ints, a string key and a notification count kept as a string.
 */
package th.co.fenlanor.myliving.pojo.dao.menujuristic;

import com.google.gson.annotations.SerializedName;

public class MenuJuristic {

    /**
     * These three are ints, so their JSON values must be numbers, and a missing key leaves 0
     * rather than null.
     */
    @SerializedName("iconMenu")
    private int iconMenu;
    @SerializedName("nameMenu")
    private int nameMenu;
    @SerializedName("descMenu")
    private int descMenu;
    @SerializedName("keyMenu")
    private String keyMenu;
    /**
     * Has no annotation, so Gson maps it by its field name; the class has an implicit no-argument
     * constructor, so Gson runs this initializer and the value stays "0" when the key is absent.
     */
    private String notiCount = "0";

    public int getIconMenu() {
        return iconMenu;
    }

    public void setIconMenu(int iconMenu) {
        this.iconMenu = iconMenu;
    }

    public int getNameMenu() {
        return nameMenu;
    }

    public void setNameMenu(int nameMenu) {
        this.nameMenu = nameMenu;
    }

    public int getDescMenu() {
        return descMenu;
    }

    public void setDescMenu(int descMenu) {
        this.descMenu = descMenu;
    }

    public String getKeyMenu() {
        return keyMenu;
    }

    public void setKeyMenu(String keyMenu) {
        this.keyMenu = keyMenu;
    }

    public void setNotiCount(String notiCount){
        this.notiCount = notiCount;
    }

    public String getNotiCount(){
        return notiCount;
    }
}
