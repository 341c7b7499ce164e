package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

/**
 * Shipping address of an order's tax invoice (tax_detail.shipping): the same fields as the tax
 * address.
 */
public class ShippingInTaxDetail extends AddressInTaxDetail {
}
