/*
 * Parsed result for area switching. It holds a list of projects, each with a map position and a
 * list of communities. Each community repeats its project's id and name and adds its own position
 * and an administrator's name and phone.
 */
package com.nornevan.jiangxiannews.bean;

import java.util.List;

/**
 * 地区切换：云地图服务返回的项目列表，每个项目下有若干楼盘（社区）
 */
public class JFMarkBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each ChildrenBean repeats this id, so a community carries its link to the project on its
         * own.
         */
        private String projectId;
        private String latitude;
        private String longitude;
        /**
         * Nothing here fills in a default, so the list stays null when the data has no children
         * for a project.
         */
        private List<ChildrenBean> children;

        public String getProjectId() {
            return projectId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String communityId;
            private String communityName;
            private String projectId;
            private String projectName;
            /**
             * Positions are strings here as in the parent and must be parsed before numeric use.
             */
            private String latitude;
            private String longitude;
            private String communityAdmin;
            private String communityAdminMobile;

            public String getCommunityId() {
                return communityId;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getCommunityAdmin() {
                return communityAdmin;
            }

            public String getCommunityAdminMobile() {
                return communityAdminMobile;
            }
        }
    }
}
