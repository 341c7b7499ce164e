/*
 * Wraps an order's line items, each parsed into ListOrderDetail, together with a contact name and
 * phone, all bound to JSON keys by Gson.
 */
package th.co.elvebex.myservice.pojo.dao.orderdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    /**
     * Null when the JSON has no listOrderDetail key, but an empty JSON array gives an empty list,
     * so code that iterates it should handle both cases.
     */
    @SerializedName("listOrderDetail")
    private List<ListOrderDetail> mListOrderDetail;

    @SerializedName("contractName")
    private String contractName;

    @SerializedName("contractPhone")
    private String contractPhone;


    public List<ListOrderDetail> getListOrderDetail() {
        return mListOrderDetail;
    }

    public void setListOrderDetail(List<ListOrderDetail> listOrderDetail) {
        mListOrderDetail = listOrderDetail;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractName() {
        return contractName;
    }


    public String getContractPhone() {
        return contractPhone;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }
}
