/*
 * Serializable holder for one picked location, pairing a readable text and a code for each
 * administrative level from province down to road, plus a free-form detail line. Callers fill the
 * fields through setters or directly, and getAreaCode reduces the five codes to the single most
 * specific one that is present.
 */
package net.dravator.handshoot.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HandShootAddressDetailData implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize after the class changes;
     * editing this value makes older stored or passed copies fail to read back.
     */
    public static final long serialVersionUID = 3747698223554173955L;
    //省级行政区地址描述
    public String provinceAddress;
    //直辖市级行政区地址描述
    public String cityAddress;
    //地级市行政区地址描述 > provinceAddress 和 cityAddress
    public String districtAddress;
    //县、县级市、地级市的市辖区级行政区地址描述 > districtAddress
    public String townAddress;
    //乡镇级地址描述 > townAddress
    public String roadAddress;
    //街路巷级地址描述 > roadAddress
    public String addressDescribe;

    //自定义详细地址
    public String customDetailDescribe;

    //省级行政区code 必要
    public String provinceCode;
    /**
     * Codes below province level; any of them may be null or empty, and getAreaCode falls back
     * past each empty one.
     */
    public String cityCode;
    public String districtCode;
    public String townCode;
    public String roadCode;

    public String getProvinceAddress() {
        return provinceAddress;
    }

    public void setProvinceAddress(String provinceAddress) {
        this.provinceAddress = provinceAddress;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    public String getDistrictAddress() {
        return districtAddress;
    }

    public void setDistrictAddress(String districtAddress) {
        this.districtAddress = districtAddress;
    }

    public String getTownAddress() {
        return townAddress;
    }

    public void setTownAddress(String townAddress) {
        this.townAddress = townAddress;
    }

    public String getRoadAddress() {
        return roadAddress;
    }

    public void setRoadAddress(String roadAddress) {
        this.roadAddress = roadAddress;
    }

    public String getAddressDescribe() {
        return addressDescribe;
    }

    public void setAddressDescribe(String addressDescribe) {
        this.addressDescribe = addressDescribe;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getRoadCode() {
        return roadCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public String getCustomDetailDescribe() {
        return customDetailDescribe;
    }

    public void setCustomDetailDescribe(String customDetailDescribe) {
        this.customDetailDescribe = customDetailDescribe;
    }

    /**
     * Checks from the finest level upward and returns the first code that TextUtils.isEmpty finds
     * neither null nor empty. For example, with roadCode null, townCode "" and districtCode "120",
     * the road and town checks fail and "120" is returned even if cityCode and provinceCode are
     * also set. When all five are empty the result is the empty string, never null, so callers can
     * test it with isEmpty rather than a null check.
     */
    public String getAreaCode() {
        if(!TextUtils.isEmpty(roadCode)) {
            return roadCode;
        } else if(!TextUtils.isEmpty(townCode)) {
            return townCode;
        }else if(!TextUtils.isEmpty(districtCode)) {
            return districtCode;
        }else if(!TextUtils.isEmpty(cityCode)) {
            return cityCode;
        }else if(!TextUtils.isEmpty(provinceCode)) {
            return provinceCode;
        }else {
            return "";
        }
    }
}
