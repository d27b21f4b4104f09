package net.dravator.handshoot.mvp.model.entity.param;

/**
 * Area lookup by the names a location fix gave; any of the three may be null.
 */
public class HandShootAreaLocateParam {

    /**
     * Not an HSBaseParam, so no lesseeId is sent; names left null are not written to the JSON.
     */
    public String province;
    public String city;
    public String district;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
