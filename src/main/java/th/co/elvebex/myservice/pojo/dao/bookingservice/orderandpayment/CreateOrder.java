/*
 * Gson model for the JSON body that creates a booking order. Each field is bound to its wire key
 * by @SerializedName, so the field and accessor names can change without changing the JSON. Nested
 * PromotionDetail and ListPackage objects are serialized inside it, along with TaxDetail and
 * Customer. Fields are package-private, so classes in this package can also read or write them
 * directly without the setters.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateOrder {

    @SerializedName("module_id")
    String moduleId;
    @SerializedName("service_id")
    String serviceId;
    /**
     * Both flags are primitive booleans. A missing JSON key leaves them false. On output they are
     * always written, because a primitive is never null and so Gson cannot skip it.
     */
    @SerializedName("tax_included")
    boolean taxIncluded;
    @SerializedName("promotion_included")
    boolean promotionIncluded;
    @SerializedName("tax_detail")
    TaxDetail taxDetail;
    /**
     * The Java name is promotion, but the wire key is promotion_detail. Renaming the field or its
     * accessors leaves the JSON unchanged; only editing the annotation changes the key.
     */
    @SerializedName("promotion_detail")
    PromotionDetail promotion;
    @SerializedName("customer")
    Customer customer;
    /**
     * Prices are kept as strings, so no arithmetic or rounding happens here. A caller that totals
     * them must parse them first, for example "150.00" to 150.00.
     */
    @SerializedName("total_price")
    String totalPrice;
    @SerializedName("package_price")
    String packagePrice;
    @SerializedName("payment_type")
    String paymentType;
    @SerializedName("booking_date")
    String bookingDate;
    @SerializedName("address_id")
    String addressId;
    /**
     * Bound to the plural key items and written as a JSON array in list order. If the list is
     * null, Gson's default settings omit the key instead of writing an empty array.
     */
    @SerializedName("items")
    List<ListPackage> item;

    public List<ListPackage> getItem() {
        return item;
    }

    public void setItem(List<ListPackage> item) {
        this.item = item;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public TaxDetail getTaxDetail() {
        return taxDetail;
    }

    public void setTaxDetail(TaxDetail taxDetail) {
        this.taxDetail = taxDetail;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public boolean isPromotionIncluded() {
        return promotionIncluded;
    }

    public void setPromotionIncluded(boolean promotionIncluded) {
        this.promotionIncluded = promotionIncluded;
    }

    public PromotionDetail getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionDetail promotion) {
        this.promotion = promotion;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
