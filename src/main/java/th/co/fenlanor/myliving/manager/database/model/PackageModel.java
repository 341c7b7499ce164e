/*
 * Describes a purchasable package as a Realm object keyed by packageId, holding a description, two
 * prices, an image given both as a string and as an int resource, a quantity, an input message and
 * two service ids. Instances come either from the public no-argument constructor and setters or
 * from the nested Builder, because the all-fields constructor is package-private and so out of
 * reach from other packages. Objects made with new start unmanaged and are only stored once handed
 * to Realm.
 */
package th.co.fenlanor.myliving.manager.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PackageModel extends RealmObject {
    /**
     * Unique per stored package, so writing another model with the same packageId clashes with the
     * existing row instead of adding a second one.
     */
    @PrimaryKey
    private String packageId;
    private String packageDesc;
    private int packagePrice;
    private int packageMinPrice;
    private String packageImage;
    /**
     * Kept beside packageImage so a package can carry both a string image and an int resource;
     * nothing here requires either to be set, and an unset int stays 0.
     */
    private int packageImageResource;
    private int packageQuantity;
    private String messageInputAmount;

    /**
     * Both ids are plain ints with no checks; a package built through the Builder without setting
     * them gets 0 for each, the Java default.
     */
    private int serviceId, laundryServiceId;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads stored
     * rows.
     */
    public PackageModel(){}

    /**
     * Package-private, so classes outside this package reach it only through
     * Builder.createPackage; the argument order must match the call there, since several
     * neighbouring parameters share a type and a swap would still compile.
     */
    PackageModel(String packageId, String packageDesc, int packagePrice, int packageMinPrice, String packageImage, int packageImageResource,
                 int packageQuantity, String messageInputAmount, int serviceId, int laundryServiceId) {
        this.packageId = packageId;
        this.packageDesc = packageDesc;
        this.packagePrice = packagePrice;
        this.packageMinPrice = packageMinPrice;
        this.packageImage = packageImage;
        this.packageImageResource = packageImageResource;
        this.packageQuantity = packageQuantity;
        this.messageInputAmount = messageInputAmount;
        this.serviceId = serviceId;
        this.laundryServiceId = laundryServiceId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public int getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    public int getPackageQuantity() {
        return packageQuantity;
    }

    public void setPackageQuantity(int packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public String getMessageInputAmount() {
        return messageInputAmount;
    }

    public void setMessageInputAmount(String messageInputAmount) {
        this.messageInputAmount = messageInputAmount;
    }

    public int getPackageImageResource() {
        return packageImageResource;
    }

    public void setPackageImageResource(int packageImageResource) {
        this.packageImageResource = packageImageResource;
    }

    public int getPackageMinPrice() {
        return packageMinPrice;
    }

    public void setPackageMinPrice(int packageMinPrice) {
        this.packageMinPrice = packageMinPrice;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getLaundryServiceId() {
        return laundryServiceId;
    }

    public void setLaundryServiceId(int laundryServiceId) {
        this.laundryServiceId = laundryServiceId;
    }

    /**
     * Collects fields one at a time with chained setters; each setter returns the same Builder,
     * and any field never set keeps its Java default, null for strings and 0 for ints.
     */
    public static class Builder {
        private String packageId;
        private String packageDesc;
        private int packagePrice;
        private int packageMinPrice;
        private String packageImage;
        private int packageImageResource;
        private int packageQuantity;
        private String messageInputAmount;
        private int serviceId, laundryServiceId;

        public Builder setPackageId(String packageId) {
            this.packageId = packageId;
            return this;
        }

        public Builder setPackageDesc(String packageDesc) {
            this.packageDesc = packageDesc;
            return this;
        }

        public Builder setPackagePrice(int packagePrice) {
            this.packagePrice = packagePrice;
            return this;
        }

        public Builder setPackageImage(String packageImage) {
            this.packageImage = packageImage;
            return this;
        }

        public Builder setPackageQuantity(int packageQuantity) {
            this.packageQuantity = packageQuantity;
            return this;
        }

        public Builder setMessageInputAmount(String messageInputAmount) {
            this.messageInputAmount = messageInputAmount;
            return this;
        }

        public Builder setPackageImageResource(int packageImageResource) {
            this.packageImageResource = packageImageResource;
            return this;
        }

        public Builder setPackageMinPrice(int packageMinPrice) {
            this.packageMinPrice = packageMinPrice;
            return this;
        }

        public Builder setServiceId(int serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setLaundryServiceId(int laundryServiceId) {
            this.laundryServiceId = laundryServiceId;
            return this;
        }

        /**
         * Makes a fresh PackageModel from the builder's current fields on every call, so one
         * builder can produce several packages, and later setter calls do not alter models already
         * created.
         */
        public PackageModel createPackage(){
            return new PackageModel(packageId, packageDesc, packagePrice, packageMinPrice, packageImage,
                    packageImageResource, packageQuantity, messageInputAmount, serviceId, laundryServiceId);
        }
    }
}
