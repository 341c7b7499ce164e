/*
 * Carries the member's first and last name under the member_firstname and member_lastname keys.
 * With setters only, it is built in Java code and read back only as JSON.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

/**
 * The ordering member's name (customer of an order).
 */
public class Customer {

    @SerializedName("member_firstname")
    String memberFirstname;

    @SerializedName("member_lastname")
    String memberLastname;

    public void setMemberFirstname(String memberFirstname) {
        this.memberFirstname = memberFirstname;
    }

    public void setMemberLastname(String memberLastname) {
        this.memberLastname = memberLastname;
    }
}
