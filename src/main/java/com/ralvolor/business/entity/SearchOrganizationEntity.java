/*
 * Read-only result of an organization search: id, name, street address, and the region and
 * coordinates of the place. It is Serializable, so a chosen result can be passed between screens
 * in an Intent or Bundle.
 */
package com.ralvolor.business.entity;

import java.io.Serializable;

/**
 * 搜索到的机构
 */
public class SearchOrganizationEntity implements Serializable {

    private int id;
    private String name;
    private String address;
    private String doorNumber;
    /**
     * Region fields use the same names as in AuthInfoEntity, with a name and a code for each level
     * from province to area.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDoorNumber() {
        return doorNumber;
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

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
