/*
 * Holds the region list used for city switching. Each entry carries a map position as text, a
 * name, the app id to hand back and a status saying whether switching is allowed.
 */
package com.nornevan.jiangxiannews.bean;

import java.util.List;

/**
 * 城市切换：地图服务返回的地区列表
 */
public class BSMarkBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Latitude and longitude stay as strings as received, so they must be parsed before they
         * are used as numbers.
         */
        private String latitude;
        private String longitude;
        /**
         * The region name is plain text for display and is not checked for uniqueness here.
         */
        private String regionName;
        /**
         * 该地区对应的应用 id，切换时回传给页面
         */
        private Integer appInfoId;
        /**
         * 0 为不能切换，此时提示 message
         */
        private int status;
        private String message;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRegionName() {
            return regionName;
        }

        public Integer getAppInfoId() {
            return appInfoId;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
