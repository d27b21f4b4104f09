/*
 * Holds a user record whose fields are mostly Strings plus an int loginType, with a nested
 * ParamsBean holding a mobilePhone and password pair. Each method only reads or writes one field.
 */
package com.nornevan.jiangxiannews.tiktok.bean;

public class UserInfo {

    /**
     * Status and id values are Strings here, unlike the int and Object fields of ShortVideo's
     * nested beans. Comparing the two requires conversion in the caller.
     */
    private String blog_status;
    private String comment_status;
    private String dep_id;
    private String imgurl;
    /**
     * Introspection keeps JSESSIONID as the property name, since a name whose first two letters
     * are upper case is not decapitalized.
     */
    private String JSESSIONID;
    private int loginType;
    /**
     * Null until setParams is called, so getParams().getMobilePhone() needs a null check.
     */
    private ParamsBean params;
    private String person_name;
    private String user_id;
    private String user_status;

    public String getBlog_status() {
        return blog_status;
    }

    public void setBlog_status(String blog_status) {
        this.blog_status = blog_status;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public void setJSESSIONID(String JSESSIONID) {
        this.JSESSIONID = JSESSIONID;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    /**
     * Static, so new UserInfo.ParamsBean() works without a UserInfo. Both fields start null until
     * set.
     */
    public static class ParamsBean {

        private String mobilePhone;
        private String password;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
