/*
 * Gson model for a payment request. It carries the amount, five free reference slots, a
 * description, customer name and email, a card token and the order id. Most keys are camelCase;
 * service_order_id is the one snake_case key.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class PaymentService {

    @SerializedName("amount")
    String amount;

    /**
     * The five refDetail slots are passed through untouched. What each slot holds is set by the
     * caller.
     */
    @SerializedName("refDetail1")
    String refDetail1;

    @SerializedName("refDetail2")
    String refDetail2;

    @SerializedName("refDetail3")
    String refDetail3;

    @SerializedName("refDetail4")
    String refDetail4;

    @SerializedName("refDetail5")
    String refDetail5;

    @SerializedName("detail")
    String detail;

    @SerializedName("customerName")
    String customerName;

    @SerializedName("customerEmail")
    String customerEmail;

    @SerializedName("cardToken")
    String cardToken;

    /**
     * This id is a String, while OrderCreated reads service_order_id as an int. A caller copying
     * it across must convert, for example 42 to "42".
     */
    @SerializedName("service_order_id")
    String serviceOrderId;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRefDetail1() {
        return refDetail1;
    }

    public void setRefDetail1(String refDetail1) {
        this.refDetail1 = refDetail1;
    }

    public String getRefDetail2() {
        return refDetail2;
    }

    public void setRefDetail2(String refDetail2) {
        this.refDetail2 = refDetail2;
    }

    public String getRefDetail3() {
        return refDetail3;
    }

    public void setRefDetail3(String refDetail3) {
        this.refDetail3 = refDetail3;
    }

    public String getRefDetail4() {
        return refDetail4;
    }

    public void setRefDetail4(String refDetail4) {
        this.refDetail4 = refDetail4;
    }

    public String getRefDetail5() {
        return refDetail5;
    }

    public void setRefDetail5(String refDetail5) {
        this.refDetail5 = refDetail5;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }
}
