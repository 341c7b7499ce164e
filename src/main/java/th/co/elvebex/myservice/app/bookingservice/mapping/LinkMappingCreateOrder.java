/*
 * Builds the request parts of an order: package lines for a list of packages or a single package,
 * and the billing and shipping addresses. Numeric package fields are turned into strings, and the
 * soy field of both addresses is always set to "-".
 */
package th.co.elvebex.myservice.app.bookingservice.mapping;

import java.util.ArrayList;
import java.util.List;

import th.co.elvebex.myservice.pojo.dao.address.Address;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.ListPackage;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.ShippingInTaxDetail;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;

public class LinkMappingCreateOrder {


    /**
     * A null list throws in the loop; an empty list gives an empty result. Output order follows
     * input order.
     */
    public static List<ListPackage> mappingPackage(List<PackageList> pack) {
        List<ListPackage> listPackages = new ArrayList<>();
        for (PackageList packageList : pack) {
            ListPackage listPackage = new ListPackage();
            listPackage.setsPackageDesc(packageList.getsPackageDesc());
            // Id, price and quantity all go through String.valueOf, so a price of 150 becomes
            // "150".
            listPackage.setsPackageId(String.valueOf(packageList.getsPackageId()));
            listPackage.setsPackagePrice(String.valueOf(packageList.getsPackagePrice()));
            // The quantity comes from getValue on the package.
            listPackage.setsQty(String.valueOf(packageList.getValue()));
            listPackages.add(listPackage);
        }

        return listPackages;
    }

    /**
     * Maps one package into the same line shape and wraps it in a one-element list, so callers can
     * use the same order path as for a full list.
     */
    public static List<ListPackage> mappingPackageItem(PackageList packageLists) {
        List<ListPackage> listPackages = new ArrayList<>();

            ListPackage listPackage = new ListPackage();
            listPackage.setsPackageDesc(packageLists.getsPackageDesc());
            listPackage.setsPackageId(String.valueOf(packageLists.getsPackageId()));
            listPackage.setsPackagePrice(String.valueOf(packageLists.getsPackagePrice()));
            listPackage.setsQty(String.valueOf(packageLists.getValue()));
            listPackages.add(listPackage);


        return listPackages;
    }


    public static AddressInTaxDetail mapping(Address address) {
        AddressInTaxDetail addressInTaxDetail = new AddressInTaxDetail();
        addressInTaxDetail.setHomeno(address.getHomeno());
        // Soy is fixed to "-" and not taken from the address.
        addressInTaxDetail.setSoy("-");
        addressInTaxDetail.setAmphurId(String.valueOf(address.getAmphurId()));
        addressInTaxDetail.setDistrictId(String.valueOf(address.getDistrictId()));
        addressInTaxDetail.setProvinceId(String.valueOf(address.getProvinceId()));
        addressInTaxDetail.setRoad(address.getRoad());
        addressInTaxDetail.setPostCode(address.getPostcode());

        return addressInTaxDetail;
    }


    /**
     * The same field selection as the billing mapping, written into the shipping type.
     */
    public static ShippingInTaxDetail mappingShip(Address address) {
        ShippingInTaxDetail shippingInTaxDetail = new ShippingInTaxDetail();
        shippingInTaxDetail.setHomeno(address.getHomeno());
        shippingInTaxDetail.setSoy("-");
        shippingInTaxDetail.setAmphurId(String.valueOf(address.getAmphurId()));
        shippingInTaxDetail.setDistrictId(String.valueOf(address.getDistrictId()));
        shippingInTaxDetail.setProvinceId(String.valueOf(address.getProvinceId()));
        shippingInTaxDetail.setRoad(address.getRoad());
        shippingInTaxDetail.setPostCode(address.getPostcode());

        return shippingInTaxDetail;
    }
}
