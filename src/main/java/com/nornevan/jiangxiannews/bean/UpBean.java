/*
 * Version-check response: each entry gives the server's version, the install package address,
 * whether updating is forced and whether to show a download progress box.
 */
package com.nornevan.jiangxiannews.bean;

import java.util.List;

/**
 * 版本更新接口返回的数据
 */
public class UpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 服务器上的版本号
         */
        private String appVersion;
        /**
         * 安装包下载地址
         */
        private String appPath;
        /**
         * "1" 为强制更新
         */
        private String isUpdate;
        /**
         * 1 为显示下载进度框
         */
        private Integer isLoading;

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppPath() {
            return appPath;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        /**
         * Returns a boxed value that is null when the field is absent, so unboxing it directly
         * would throw.
         */
        public Integer getIsLoading() {
            return isLoading;
        }
    }
}
