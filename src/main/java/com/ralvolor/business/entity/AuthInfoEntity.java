/*
 * Read-only holder for a user's certification data: review state, licence image addresses, contact
 * details, and a region and location. It has no setters, so its values come only from whatever
 * builds it from the response. It and its nested ExtJsonBean both implement Serializable, so the
 * whole object can be put in an Intent or Bundle; a nested type without it would make
 * serialization throw NotSerializableException.
 */
package com.ralvolor.business.entity;

import java.io.Serializable;

/**
 * 认证信息（审核记录详情里另有 extJson）
 */
public class AuthInfoEntity implements Serializable {

    private int reviewFlag;
    private String makeDate;
    private boolean expired;
    private int firstAuthCount;
    private String reviewRemark;
    /**
     * Null when the response has no extJson; its licence, professionalCertificate and age sit
     * beside the top-level doctorLicence, professionalCertificate and age fields.
     */
    private ExtJsonBean extJson;
    private String doctorLicence;
    private String professionalCertificate;
    private String hospitalLicence;
    private String licenceValidDate;
    private String name;
    private String brandName;
    private String job;
    /**
     * Age is kept as text, not parsed to a number.
     */
    private String age;
    private String contactName;
    private String contactMobile;
    private String contactJob;
    private String hospitalName;
    /**
     * A primitive, so it reads 0 when the field is absent.
     */
    private int hospitalUserId;
    private String provinceName;
    /**
     * Each region name is paired with its code: province, then city, then area.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    private String address;
    private String doorNumber;
    /**
     * Coordinates are primitives and read 0.0 when absent.
     */
    private double lat;
    private double lng;

    public int getReviewFlag() {
        return reviewFlag;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getFirstAuthCount() {
        return firstAuthCount;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public ExtJsonBean getExtJson() {
        return extJson;
    }

    public String getDoctorLicence() {
        return doctorLicence;
    }

    public String getProfessionalCertificate() {
        return professionalCertificate;
    }

    public String getHospitalLicence() {
        return hospitalLicence;
    }

    public String getLicenceValidDate() {
        return licenceValidDate;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getJob() {
        return job;
    }

    public String getAge() {
        return age;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactJob() {
        return contactJob;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getHospitalUserId() {
        return hospitalUserId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Nested record with a second set of licence, certificate and age values.
     */
    public static class ExtJsonBean implements Serializable {

        private String licence;
        private String professionalCertificate;
        private String age;

        public String getLicence() {
            return licence;
        }

        public String getProfessionalCertificate() {
            return professionalCertificate;
        }

        public String getAge() {
            return age;
        }
    }
}
