/*
 * Describes one package as Gson reads it from JSON with snake_case keys, plus three unannotated
 * fields (value, isCheck and state) that callers set and read alongside the parsed data. Unlike
 * the other classes here, the ids, the package price, the active status and the input-amount flag
 * are ints, while price_min, qty_per_package, the time and the date stay Strings. The fields are
 * package-private, so code in the same package can read or write them without going through the
 * accessors.
 */
package th.co.elvebex.myservice.pojo.dao.termandpackage;

import com.google.gson.annotations.SerializedName;

public class PackageList {

    /**
     * Primitive int, so Gson leaves it 0 when active_status is missing. A JSON value that cannot
     * be read as an integer makes parsing fail with JsonSyntaxException instead of being stored.
     */
    @SerializedName("active_status")
    int activeStatus;
    @SerializedName("create_date")
    String createDate;
    @SerializedName("flag_input_amount")
    int flagInputAmount;
    @SerializedName("mess_input_amount")
    String messInputAmount;
    @SerializedName("qty_per_package")
    String qtyPerPackage;
    @SerializedName("price_min")
    String priceMin;

    @SerializedName("s_package_desc")
    String sPackageDesc;
    @SerializedName("s_package_id")
    int sPackageId;
    @SerializedName("s_package_image")
    String sPackageImage;
    /**
     * s_package_price is an int while price_min is a String, so comparing the two needs priceMin
     * parsed first: Integer.parseInt("100") gives 100, which can then be checked against a price
     * of 150.
     */
    @SerializedName("s_package_price")
    int sPackagePrice;
    @SerializedName("s_package_remark")
    String sPackageRemark;
    @SerializedName("s_package_time")
    String sPackageTime;
    @SerializedName("s_question_id")
    int sQuestionId;
    @SerializedName("service_id")
    int serviceId;

    int value;
    boolean isCheck;
    boolean state;

    public int getsPackageId() {
        return sPackageId;
    }

    public void setsPackageId(int sPackageId) {
        this.sPackageId = sPackageId;
    }

    public String getsPackageRemark() {
        return sPackageRemark;
    }

    public void setsPackageRemark(String sPackageRemark) {
        this.sPackageRemark = sPackageRemark;
    }

    public int getsQuestionId() {
        return sQuestionId;
    }

    public void setsQuestionId(int sQuestionId) {
        this.sQuestionId = sQuestionId;
    }

    public String getsPackageDesc() {
        return sPackageDesc;
    }

    public void setsPackageDesc(String sPackageDesc) {
        this.sPackageDesc = sPackageDesc;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getsPackageTime() {
        return sPackageTime;
    }

    public void setsPackageTime(String sPackageTime) {
        this.sPackageTime = sPackageTime;
    }

    public int getsPackagePrice() {
        return sPackagePrice;
    }

    public void setsPackagePrice(int sPackagePrice) {
        this.sPackagePrice = sPackagePrice;
    }

    public String getsPackageImage() {
        return sPackageImage;
    }

    public void setsPackageImage(String sPackageImage) {
        this.sPackageImage = sPackageImage;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getFlagInputAmount() {
        return flagInputAmount;
    }

    public void setFlagInputAmount(int flagInputAmount) {
        this.flagInputAmount = flagInputAmount;
    }

    public String getMessInputAmount() {
        return messInputAmount;
    }

    public void setMessInputAmount(String messInputAmount) {
        this.messInputAmount = messInputAmount;
    }

    public String getQtyPerPackage() {
        return qtyPerPackage;
    }

    public void setQtyPerPackage(String qtyPerPackage) {
        this.qtyPerPackage = qtyPerPackage;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The boolean accessors drop the is prefix of the field: isCheck() reads the field isCheck,
     * and setCheck writes it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
