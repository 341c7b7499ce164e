/*
 * Holds one service's record for Realm: an int id, a name, three image strings and a module id. It
 * can be made with the public all-fields constructor, with the no-argument constructor and
 * setters, or with the nested Builder, which passes its collected fields to that same constructor.
 */
package th.co.fenlanor.myliving.manager.database.model;

import io.realm.RealmObject;

/**
 * Declares no primary key, so nothing in this class keeps serviceId unique; two objects with the
 * same id are stored as separate rows.
 */
public class Service extends RealmObject {

    private int serviceId;
    private String serviceName;
    private String serviceImage;
    private String serviceImgCal;
    private int moduleId;
    private String serviceThanksImage;

    /**
     * Realm needs this public no-argument constructor to build instances when it reads stored
     * rows.
     */
    public Service(){}

    /**
     * All parameters are positional, and serviceName, serviceImage and serviceImgCal are adjacent
     * strings, so passing them in the wrong order still compiles and silently stores swapped
     * values.
     */
    public Service(int serviceId, String serviceName, String serviceImage, String serviceImgCal, int moduleId, String serviceThanksImage) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceImage = serviceImage;
        this.serviceImgCal = serviceImgCal;
        this.moduleId = moduleId;
        this.serviceThanksImage = serviceThanksImage;
    }


    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceImgCal() {
        return serviceImgCal;
    }

    public void setServiceImgCal(String serviceImgCal) {
        this.serviceImgCal = serviceImgCal;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getServiceThanksImage() {
        return serviceThanksImage;
    }

    public void setServiceThanksImage(String serviceThanksImage) {
        this.serviceThanksImage = serviceThanksImage;
    }


    /**
     * Each setter stores one field and returns this for chaining; fields left unset reach create
     * as null strings or 0 ints, and create builds a new Service on every call.
     */
    public static class Builder {
        private int serviceId;
        private String serviceName;
        private String serviceImage;
        private String serviceImgCal;
        private int moduleId;
        private String serviceThanksImage;

        public Builder setServiceId(int serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setServiceImage(String serviceImage) {
            this.serviceImage = serviceImage;
            return this;
        }

        public Builder setServiceImgCal(String serviceImgCal) {
            this.serviceImgCal = serviceImgCal;
            return this;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setServiceThanksImage(String serviceThanksImage) {
            this.serviceThanksImage = serviceThanksImage;
            return this;
        }

        public Service create(){
            return new Service(serviceId, serviceName, serviceImage, serviceImgCal, moduleId, serviceThanksImage);
        }
    }
}
