/*
 * Mutable holder for one entry in a booking flow. It tracks whether the entry is selected, a promo
 * code and discount, the chosen address, the date-time choice, the service and package items, and
 * a section number. It has no serialization annotations or checks, so each setter simply
 * overwrites its field.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice;

import java.util.List;

import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;

public class MainRequestServiceModel {
    /**
     * Explicitly false, which is also Java's default.
     */
    boolean isSelected = false;
    String codePromotion;
    /**
     * Not tied to codePromotion or discount. The setters are independent, so callers must keep
     * these three consistent.
     */
    boolean isPromotion;
    /**
     * Defaults to 0.0 until set.
     */
    double discount;
    LinkLocation addressUse;
    boolean isLocation;
    boolean isDatetime;
    DateTimeAfterUse dateTimeAfterUse;
    /**
     * Typed as Object, so callers must cast itemService and itemPackage to whatever type they
     * stored.
     */
    Object itemService;
    Object itemPackage;
    List<PackageList> itemServiceList;
    /**
     * Defaults to 0 until setSection is called.
     */
    int section;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public List<PackageList> getItemServiceList() {
        return itemServiceList;
    }

    public void setItemServiceList(List<PackageList> itemServiceList) {
        this.itemServiceList = itemServiceList;
    }

    public Object getItemService() {
        return itemService;
    }

    public void setItemService(Object itemService) {
        this.itemService = itemService;
    }

    public Object getItemPackage() {
        return itemPackage;
    }

    public void setItemPackage(Object itemPackage) {
        this.itemPackage = itemPackage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCodePromotion() {
        return codePromotion;
    }

    public void setCodePromotion(String codePromotion) {
        this.codePromotion = codePromotion;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public LinkLocation getAddressUse() {
        return addressUse;
    }

    public void setAddressUse(LinkLocation addressUse) {
        this.addressUse = addressUse;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public boolean isDatetime() {
        return isDatetime;
    }

    public void setDatetime(boolean datetime) {
        isDatetime = datetime;
    }

    public DateTimeAfterUse getDateTimeAfterUse() {
        return dateTimeAfterUse;
    }

    public void setDateTimeAfterUse(DateTimeAfterUse dateTimeAfterUse) {
        this.dateTimeAfterUse = dateTimeAfterUse;
    }
}
