/*
 * Copies a saved address into two other shapes: a location object for the map and link screens,
 * and a tax address for ordering. Each call builds a new object from the given address. The
 * address must not be null.
 */
package th.co.elvebex.myservice.app.bookingservice.mapping;

import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.pojo.dao.address.Address;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressTax;

public class LinkMappingAddress {

    public static LinkLocation mappingAddress(Address address) {
        LinkLocation linkLocation = new LinkLocation();
        linkLocation.setFull_address(address.getFullAddress());
        linkLocation.setRoad(address.getRoad());
        // Province and amphur ids become strings here, for example 10 becomes "10". The tax
        // mapping below keeps them unchanged.
        linkLocation.setProvince_id(String.valueOf(address.getProvinceId()));
        linkLocation.setAmphur_id(String.valueOf(address.getAmphurId()));
        linkLocation.setAddress_detail(address.getAddressDetail());
        linkLocation.setPostcode(address.getPostcode());
        linkLocation.setStreet(address.getStreet());
        // Coordinates pass through Double.valueOf on their way into the location, while the tax
        // mapping copies them as they are.
        linkLocation.setLatitude(Double.valueOf(address.getLatitude()));
        linkLocation.setLongitude(Double.valueOf(address.getLongitude()));
        linkLocation.setNote(address.getNote());

        return linkLocation;
    }

    /**
     * A one-to-one field copy with no conversion, covering audit fields such as creator and IP
     * that the location mapping leaves out.
     */
    public static AddressTax mapping(Address address) {
        AddressTax addressTax = new AddressTax();
        addressTax.setActiveStatus(address.getActiveStatus());
        addressTax.setAddressDetail(address.getAddressDetail());
        addressTax.setAddressId(address.getAddressId());
        addressTax.setAmphurId(address.getAmphurId());
        addressTax.setCreateDate(address.getCreateDate());
        addressTax.setCreateIp(address.getCreateIp());
        addressTax.setCreateUser(address.getCreateUser());
        addressTax.setDistrictId(address.getDistrictId());
        addressTax.setFullAddress(address.getFullAddress());
        addressTax.setHomeno(address.getHomeno());
        addressTax.setLatitude(address.getLatitude());
        addressTax.setLongitude(address.getLongitude());
        addressTax.setMemberId(address.getMemberId());
        addressTax.setNote(address.getNote());
        addressTax.setPostcode(address.getPostcode());
        addressTax.setProvinceId(address.getProvinceId());
        addressTax.setRoad(address.getRoad());
        addressTax.setStreet(address.getStreet());
        return addressTax;
    }


}
