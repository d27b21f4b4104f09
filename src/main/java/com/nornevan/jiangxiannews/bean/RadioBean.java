/*
 * Shape of the live radio info response. It holds a list of entries, each with one stream address
 * and a programme list of name, start time and end time.
 */
package com.nornevan.jiangxiannews.bean;

import java.util.List;

/**
 * 广播直播信息（/liveInfo/appInfoId/{id} 返回的数据）
 */
public class RadioBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 直播流地址
         */
        private String streamingLink;
        /**
         * 节目单
         */
        private List<LiveProgramsBean> livePrograms;

        public String getStreamingLink() {
            return streamingLink;
        }

        /**
         * RadioRvAdapter displays this list; it stays null when absent, which that adapter treats
         * as empty.
         */
        public List<LiveProgramsBean> getLivePrograms() {
            return livePrograms;
        }

        public static class LiveProgramsBean {
            /**
             * 节目名称
             */
            private String name;
            /**
             * 开始、结束时间（HH:mm）
             */
            private String startTime;
            /**
             * Uses the same HH:mm text as startTime; RadioRvAdapter joins the two with a hyphen.
             */
            private String endTime;

            public String getName() {
                return name;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
