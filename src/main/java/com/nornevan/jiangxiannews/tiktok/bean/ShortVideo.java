/*
 * Holds one page of short-video results as three nested data holders. The outer object carries the
 * request outcome and paging flags, each DataBean carries one entry, and each entry's UserBean
 * carries its author's profile. No method computes anything: each getter returns its field as
 * stored and each setter overwrites it, so the whole tree is shared mutable state for anyone
 * holding a reference, and calls need no order. Primitive fields start at 0 or false and reference
 * fields start at null until set.
 */
package com.nornevan.jiangxiannews.tiktok.bean;

import java.util.List;

/**
 * Top of the tree. The fields here describe the response as a whole, and the per-entry values live
 * in the DataBean items of data.
 */
public class ShortVideo {

    /**
     * Typed Object, so any value fits, from a boxed number to a String or a map. A reader must
     * check the runtime type with instanceof before casting, or risk a ClassCastException.
     */
    private Object appInfoId;
    /**
     * A primitive that defaults to false, so an object whose setEnd was never called reads exactly
     * like one where false was set on purpose.
     */
    private boolean end;
    private String errorCode;
    private String message;
    private String requestId;
    /**
     * Kept apart from errorCode and message, and nothing here derives one from the others. A
     * caller that relies on both success and errorCode has to check each itself.
     */
    private boolean success;
    /**
     * A separate count from data.size(), and the class never compares the two. For example, total
     * can read 25 while data holds 10 entries, so paging logic must not treat them as the same
     * number.
     */
    private int total;
    /**
     * Null until setData is called, so a caller must handle both a missing list and an empty one.
     */
    private List<DataBean> data;

    public Object getAppInfoId() {
        return appInfoId;
    }

    public void setAppInfoId(Object appInfoId) {
        this.appInfoId = appInfoId;
    }

    /**
     * The is prefix follows the JavaBeans rule for boolean properties, so introspection reports
     * this pair as the property end. The same holds for isSuccess below.
     */
    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's reference as given, so later changes the caller makes to that list show
     * through getData, and passing null puts the field back to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Being static, it is created with new ShortVideo.DataBean() and
     * needs no enclosing ShortVideo instance.
     */
    public static class DataBean {

        private String accessStatus;
        /**
         * Independent of app_info_id below: one is an Object and the other an int, and no accessor
         * copies between them. Setting app_info_id to 7 leaves this field null.
         */
        private Object appInfoId;
        private int app_info_id;
        private String auto_id;
        /**
         * Each of this field and blog_info_videos holds a single String, not a list. Any splitting
         * into several items happens in the caller.
         */
        private String blog_info_images;
        private String blog_info_videos;
        private int blog_type;
        /**
         * The name is used exactly as written, so the accessor pair is getCategoty and
         * setCategoty, and introspection reports the property categoty.
         */
        private String categoty;
        /**
         * The comment flag and comment_num are stored separately. Calling setComment_num(3) does
         * not make isComment return true, and setComment(false) does not reset the count.
         */
        private boolean comment;
        private int comment_num;
        private String content;
        /**
         * Typed Object like startTime, so neither carries a date type. Comparing the two requires
         * the caller to know and cast the runtime types.
         */
        private Object endTime;
        private int excellent;
        private boolean fav;
        private Object favTime;
        /**
         * A boolean here, while UserBean has an int field with the same name. The two are
         * unrelated, and getFocus in UserBean returns an int, not this flag.
         */
        private boolean focus;
        private Object humanReviewStatus;
        /**
         * Both latitude and longitude are Object, so a Double, a String or null all fit. Numeric
         * use needs a type check and conversion in the caller.
         */
        private Object latitude;
        /**
         * like, likeCount, likes_num, newLike and newLikes_num are five separate fields, and no
         * setter updates any other. A caller that raises likes_num from 4 to 5 must set likeCount
         * itself if it reads both.
         */
        private boolean like;
        private int likeCount;
        private int likes_num;
        private Object loginUserId;
        private Object longitude;
        private boolean newLike;
        private int newLikes_num;
        private Object operateLog;
        /**
         * Paging values are kept on each entry, not on ShortVideo. Both default to 0, so a
         * pageSize of 0 can mean either unset or zero.
         */
        private int pageNum;
        private int pageSize;
        private int popular;
        private int pub_status;
        /**
         * Kept as text with no parsing, so ordering entries by publish time needs the caller to
         * parse the string first.
         */
        private String pub_time;
        private int read_num;
        private int sort;
        private Object startTime;
        /**
         * An int here, while UserBean's status is an Object. The names match but the types and
         * values are unrelated.
         */
        private int status;
        private String themeName;
        private String theme_id;
        private String title;
        private int top;
        private Object topicName;
        private Object trans_blog_id;
        private int trans_num;
        private int type;
        private Object update_time;
        /**
         * Null until setUser is called, so code reading getUser().getPersonName() must check for
         * null first or it throws a NullPointerException.
         */
        private UserBean user;
        /**
         * An int held apart from user.userId, which is an Object. Setting one does not fill the
         * other, so the two can disagree.
         */
        private int user_id;
        private int videoStatus;
        private Object videos_pre_image;
        /**
         * A wildcard element type. setTopic_id accepts a list of any element type, but nothing
         * except null can be added through the returned List<?>, and its elements come back as
         * Object.
         */
        private List<?> topic_id;

        public String getAccessStatus() {
            return accessStatus;
        }

        public void setAccessStatus(String accessStatus) {
            this.accessStatus = accessStatus;
        }

        public Object getAppInfoId() {
            return appInfoId;
        }

        public void setAppInfoId(Object appInfoId) {
            this.appInfoId = appInfoId;
        }

        /**
         * Introspection names a property after its accessor, giving app_info_id here and appInfoId
         * for getAppInfoId. The entry therefore exposes two distinct properties.
         */
        public int getApp_info_id() {
            return app_info_id;
        }

        public void setApp_info_id(int app_info_id) {
            this.app_info_id = app_info_id;
        }

        public String getAuto_id() {
            return auto_id;
        }

        public void setAuto_id(String auto_id) {
            this.auto_id = auto_id;
        }

        public String getBlog_info_images() {
            return blog_info_images;
        }

        public void setBlog_info_images(String blog_info_images) {
            this.blog_info_images = blog_info_images;
        }

        public String getBlog_info_videos() {
            return blog_info_videos;
        }

        public void setBlog_info_videos(String blog_info_videos) {
            this.blog_info_videos = blog_info_videos;
        }

        public int getBlog_type() {
            return blog_type;
        }

        public void setBlog_type(int blog_type) {
            this.blog_type = blog_type;
        }

        public String getCategoty() {
            return categoty;
        }

        public void setCategoty(String categoty) {
            this.categoty = categoty;
        }

        public boolean isComment() {
            return comment;
        }

        public void setComment(boolean comment) {
            this.comment = comment;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public int getExcellent() {
            return excellent;
        }

        public void setExcellent(int excellent) {
            this.excellent = excellent;
        }

        public boolean isFav() {
            return fav;
        }

        public void setFav(boolean fav) {
            this.fav = fav;
        }

        public Object getFavTime() {
            return favTime;
        }

        public void setFavTime(Object favTime) {
            this.favTime = favTime;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public Object getHumanReviewStatus() {
            return humanReviewStatus;
        }

        public void setHumanReviewStatus(Object humanReviewStatus) {
            this.humanReviewStatus = humanReviewStatus;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(int likes_num) {
            this.likes_num = likes_num;
        }

        public Object getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(Object loginUserId) {
            this.loginUserId = loginUserId;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public boolean isNewLike() {
            return newLike;
        }

        public void setNewLike(boolean newLike) {
            this.newLike = newLike;
        }

        public int getNewLikes_num() {
            return newLikes_num;
        }

        public void setNewLikes_num(int newLikes_num) {
            this.newLikes_num = newLikes_num;
        }

        public Object getOperateLog() {
            return operateLog;
        }

        public void setOperateLog(Object operateLog) {
            this.operateLog = operateLog;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPopular() {
            return popular;
        }

        public void setPopular(int popular) {
            this.popular = popular;
        }

        public int getPub_status() {
            return pub_status;
        }

        public void setPub_status(int pub_status) {
            this.pub_status = pub_status;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public Object getTopicName() {
            return topicName;
        }

        public void setTopicName(Object topicName) {
            this.topicName = topicName;
        }

        public Object getTrans_blog_id() {
            return trans_blog_id;
        }

        public void setTrans_blog_id(Object trans_blog_id) {
            this.trans_blog_id = trans_blog_id;
        }

        public int getTrans_num() {
            return trans_num;
        }

        public void setTrans_num(int trans_num) {
            this.trans_num = trans_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the nested UserBean by reference, so setters called on the result change this
         * entry's author data in place.
         */
        public UserBean getUser() {
            return user;
        }

        /**
         * Stores the given UserBean without copying, so one UserBean passed to several entries is
         * shared, and a change made through one entry shows in all of them.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public Object getVideos_pre_image() {
            return videos_pre_image;
        }

        public void setVideos_pre_image(Object videos_pre_image) {
            this.videos_pre_image = videos_pre_image;
        }

        /**
         * Returns the stored list itself, so removing items through it changes this entry.
         */
        public List<?> getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(List<?> topic_id) {
            this.topic_id = topic_id;
        }

        /**
         * The author profile nested in each entry. Being static, it is created as new
         * ShortVideo.DataBean.UserBean() with no outer instances.
         */
        public static class UserBean {

            private Object accessToken;
            private Object appInfoId;
            /**
             * articleNum, bolbNum, fansNum, followNum, likesNum and topicNum are ints that default
             * to 0. A profile whose counts were never set reads as all zeros.
             */
            private int articleNum;
            private String autoId;
            private Object birthday;
            private int blogStatus;
            private int bolbNum;
            private Object captcha;
            /**
             * city is an Object and cityId an int, held apart. setCityId(12) leaves city null, and
             * the same split holds for country with countyId and province with provinceId.
             */
            private Object city;
            private int cityId;
            private int commentStatus;
            private Object companyName;
            private Object country;
            private int countyId;
            private Object depId;
            private String description;
            private Object email;
            private Object expiredTime;
            private int fansNum;
            /**
             * An int here, unlike the boolean focus on DataBean. Code moving values between the
             * two must convert, since no accessor does it.
             */
            private int focus;
            private int followNum;
            /**
             * headimgurl and imgurl are two separate Object fields, and nothing here picks one
             * when the other is null. imgurlStatus is likewise separate from both.
             */
            private Object headimgurl;
            private Object imgurl;
            private Object imgurlStatus;
            /**
             * insertTime and updateTime are Strings, not date types. Comparing them requires
             * parsing in the caller.
             */
            private String insertTime;
            private Object language;
            private int likesNum;
            private Object mobile;
            /**
             * nickname, realName and username are Object while personName is a String. Each is
             * stored alone, and no accessor falls back from one to another when it is null.
             */
            private Object nickname;
            private Object note;
            private Object openId;
            /**
             * A primitive boolean that defaults to false, so an unset value and an explicit false
             * cannot be told apart.
             */
            private boolean pass;
            private Object passName;
            private Object password;
            private String personName;
            private Object personNameStatus;
            private Object phone;
            private Object privilege;
            private Object province;
            private int provinceId;
            private Object realName;
            private Object salt;
            private Object searchUserId;
            private Object sessionId;
            /**
             * sex is an int and sexStr an Object, and neither is derived from the other. setSex(1)
             * leaves sexStr null.
             */
            private int sex;
            private Object sexStr;
            private Object signature;
            private Object status;
            private int topicNum;
            /**
             * type, types and usertypes are Object while userType is an int. All four are set and
             * read on their own.
             */
            private Object type;
            private Object types;
            private Object unionid;
            private String updateTime;
            /**
             * An Object, while DataBean.user_id is an int. The entry's id and its author's id are
             * never checked against each other here.
             */
            private Object userId;
            private Object userStatus;
            private int userType;
            private Object username;
            private Object usertypes;

            public Object getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(Object accessToken) {
                this.accessToken = accessToken;
            }

            public Object getAppInfoId() {
                return appInfoId;
            }

            public void setAppInfoId(Object appInfoId) {
                this.appInfoId = appInfoId;
            }

            public int getArticleNum() {
                return articleNum;
            }

            public void setArticleNum(int articleNum) {
                this.articleNum = articleNum;
            }

            public String getAutoId() {
                return autoId;
            }

            public void setAutoId(String autoId) {
                this.autoId = autoId;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public int getBlogStatus() {
                return blogStatus;
            }

            public void setBlogStatus(int blogStatus) {
                this.blogStatus = blogStatus;
            }

            public int getBolbNum() {
                return bolbNum;
            }

            public void setBolbNum(int bolbNum) {
                this.bolbNum = bolbNum;
            }

            public Object getCaptcha() {
                return captcha;
            }

            public void setCaptcha(Object captcha) {
                this.captcha = captcha;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getCommentStatus() {
                return commentStatus;
            }

            public void setCommentStatus(int commentStatus) {
                this.commentStatus = commentStatus;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public int getCountyId() {
                return countyId;
            }

            public void setCountyId(int countyId) {
                this.countyId = countyId;
            }

            public Object getDepId() {
                return depId;
            }

            public void setDepId(Object depId) {
                this.depId = depId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getExpiredTime() {
                return expiredTime;
            }

            public void setExpiredTime(Object expiredTime) {
                this.expiredTime = expiredTime;
            }

            public int getFansNum() {
                return fansNum;
            }

            public void setFansNum(int fansNum) {
                this.fansNum = fansNum;
            }

            /**
             * Returns the int focus of this class, not DataBean's boolean flag.
             */
            public int getFocus() {
                return focus;
            }

            public void setFocus(int focus) {
                this.focus = focus;
            }

            public int getFollowNum() {
                return followNum;
            }

            public void setFollowNum(int followNum) {
                this.followNum = followNum;
            }

            public Object getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(Object headimgurl) {
                this.headimgurl = headimgurl;
            }

            public Object getImgurl() {
                return imgurl;
            }

            public void setImgurl(Object imgurl) {
                this.imgurl = imgurl;
            }

            public Object getImgurlStatus() {
                return imgurlStatus;
            }

            public void setImgurlStatus(Object imgurlStatus) {
                this.imgurlStatus = imgurlStatus;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public int getLikesNum() {
                return likesNum;
            }

            public void setLikesNum(int likesNum) {
                this.likesNum = likesNum;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getNote() {
                return note;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            /**
             * Follows the boolean is prefix, so introspection reports the property pass.
             */
            public boolean isPass() {
                return pass;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
            }

            public Object getPassName() {
                return passName;
            }

            public void setPassName(Object passName) {
                this.passName = passName;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public Object getPersonNameStatus() {
                return personNameStatus;
            }

            public void setPersonNameStatus(Object personNameStatus) {
                this.personNameStatus = personNameStatus;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getPrivilege() {
                return privilege;
            }

            public void setPrivilege(Object privilege) {
                this.privilege = privilege;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public Object getRealName() {
                return realName;
            }

            public void setRealName(Object realName) {
                this.realName = realName;
            }

            public Object getSalt() {
                return salt;
            }

            public void setSalt(Object salt) {
                this.salt = salt;
            }

            public Object getSearchUserId() {
                return searchUserId;
            }

            public void setSearchUserId(Object searchUserId) {
                this.searchUserId = searchUserId;
            }

            public Object getSessionId() {
                return sessionId;
            }

            public void setSessionId(Object sessionId) {
                this.sessionId = sessionId;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public Object getSexStr() {
                return sexStr;
            }

            public void setSexStr(Object sexStr) {
                this.sexStr = sexStr;
            }

            public Object getSignature() {
                return signature;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public int getTopicNum() {
                return topicNum;
            }

            public void setTopicNum(int topicNum) {
                this.topicNum = topicNum;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getTypes() {
                return types;
            }

            public void setTypes(Object types) {
                this.types = types;
            }

            public Object getUnionid() {
                return unionid;
            }

            public void setUnionid(Object unionid) {
                this.unionid = unionid;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns whatever was stored, unconverted. A caller comparing it with
             * DataBean.getUser_id() must first cast or convert it to a number.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(Object userStatus) {
                this.userStatus = userStatus;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public Object getUsertypes() {
                return usertypes;
            }

            /**
             * The last setter. Like every other one, it overwrites the field with no check, so
             * passing null clears it.
             */
            public void setUsertypes(Object usertypes) {
                this.usertypes = usertypes;
            }
        }
    }
}
