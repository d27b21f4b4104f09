/*
 * Holds a nested comment result in four layers. CommentBean carries top-level status fields, a
 * total and a list of DataBean entries. Each DataBean carries its own list of CommentsListBean
 * entries, and each of those points to a CommentUserBean and a ReceiverUserBean. Every class has
 * only an implicit no-argument constructor, private fields, and a getter and setter per field that
 * read or overwrite the field directly, with no checks, copies or derived values. No call order is
 * needed: an unset reference reads back as null, an unset int as 0 and an unset boolean as false.
 */
package com.nornevan.jiangxiannews.tiktok.bean;

import java.util.List;

/**
 * Description:评论实体类
 */
public class CommentBean {

    /**
     * Typed Object here and on DataBean, but int on CommentsListBean and both user beans. Nothing
     * converts between them, so a value moved across levels needs a cast or a parse, for example
     * an Integer stored here must be cast before it can unbox to int.
     */
    private Object appInfoId;
    /**
     * Primitive boolean, so it starts false and can never be null; a bean whose setter was never
     * called and one given false read back the same.
     */
    private boolean end;
    /**
     * Stored apart from success and message; no setter here updates the others, so a bean can hold
     * success true together with a non-null errorCode, and callers must choose which field decides
     * the outcome.
     */
    private String errorCode;
    private String message;
    private String requestId;
    private boolean success;
    /**
     * Kept apart from data and never checked against it: total 37 with a data list of 10 entries
     * is a valid state. An unset total reads as 0, the same as a real count of zero.
     */
    private int total;
    /**
     * The first list level; it stays null until setData is called, because no constructor or
     * initializer creates an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored value as is; because the field is Object, the caller gets whatever was
     * set, such as a String or a Number, and must check with instanceof before casting, since a
     * wrong cast throws ClassCastException.
     */
    public Object getAppInfoId() {
        return appInfoId;
    }

    public void setAppInfoId(Object appInfoId) {
        this.appInfoId = appInfoId;
    }

    /**
     * The is-prefixed name follows the JavaBeans rule for a primitive boolean, so introspection
     * sees a property named end; renaming it to getEnd or changing the field to Boolean changes
     * how such tools find it.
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

    /**
     * Returns the primitive flag, false when never set; it is not derived from errorCode or
     * message.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns 0 when never set, since int cannot be null; code that derives a page count from this
     * and a page size must also guard against a size of 0 before dividing.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the held list itself, not a copy: adding or removing through the result changes this
     * bean. It returns null before setData, so iterate only after a null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getData; passing null puts the bean back in its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be built with new CommentBean.DataBean() without an outer CommentBean.
     * Most of its fields are Object where CommentsListBean declares String, int or a bean type,
     * and its commentsList is its only field with a concrete element type.
     */
    public static class DataBean {

        /**
         * Typed Object here but String on CommentsListBean; a value read from an entry at one
         * level cannot be assigned to the other without a cast or conversion.
         */
        private Object accessStatus;
        /**
         * Object here, String on CommentsListBean; no parsing happens, so any time comparison must
         * be done by the caller after a type check.
         */
        private Object addTime;
        private Object appInfoId;
        private Object appName;
        private Object beContent;
        /**
         * commentId, pid and receiverId are the only String fields in this class, and all three
         * keep String on CommentsListBean, so they copy between levels without conversion.
         */
        private String commentId;
        /**
         * Object here but int on CommentsListBean, so a count read here has no guaranteed numeric
         * type.
         */
        private Object commentNum;
        private Object commentTime;
        /**
         * Object here while CommentsListBean types the same field as CommentUserBean; a
         * CommentUserBean can be stored here, but reading it back needs a cast.
         */
        private Object commentUser;
        private Object content;
        private Object grandparentData;
        private Object haveRead;
        private Object humanReviewStatus;
        /**
         * like and likeNum are set independently: setLike(true) leaves likeNum as it was, so a
         * likeNum of 4 stays 4 and code that toggles a like must update both.
         */
        private boolean like;
        private int likeNum;
        /**
         * A second flag-and-count pair with the same independence; changing newLike or newLikeNum
         * never touches like or likeNum.
         */
        private boolean newLike;
        private int newLikeNum;
        private Object newsType;
        private Object operateLog;
        private Object paentData;
        /**
         * Plain ints kept on each entry, 0 when unset; nothing here turns them into an offset. A
         * caller computing the number of pages from total 37 and pageSize 10 gets 4 by rounding
         * up, while an unset pageSize of 0 would divide by zero.
         */
        private int pageNo;
        private int pageSize;
        private String pid;
        private Object portraitUrl;
        /**
         * Stored as a String while receiverUser beside it is an Object; setting one does not fill
         * in the other.
         */
        private String receiverId;
        private Object receiverUser;
        private Object status;
        private Object topContentId;
        private Object topContentType;
        private Object type;
        /**
         * Object here, String on CommentsListBean and Object again on the user beans, so equals
         * between levels can fail on type alone.
         */
        private Object userId;
        private Object username;
        /**
         * The second list level, null until set; each element holds its own commentUser and
         * receiverUser, unlike the Object-typed ones on this class.
         */
        private List<CommentsListBean> commentsList;

        public Object getAccessStatus() {
            return accessStatus;
        }

        public void setAccessStatus(Object accessStatus) {
            this.accessStatus = accessStatus;
        }

        public Object getAddTime() {
            return addTime;
        }

        public void setAddTime(Object addTime) {
            this.addTime = addTime;
        }

        public Object getAppInfoId() {
            return appInfoId;
        }

        public void setAppInfoId(Object appInfoId) {
            this.appInfoId = appInfoId;
        }

        public Object getAppName() {
            return appName;
        }

        public void setAppName(Object appName) {
            this.appName = appName;
        }

        public Object getBeContent() {
            return beContent;
        }

        public void setBeContent(Object beContent) {
            this.beContent = beContent;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public Object getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Object commentNum) {
            this.commentNum = commentNum;
        }

        public Object getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(Object commentTime) {
            this.commentTime = commentTime;
        }

        public Object getCommentUser() {
            return commentUser;
        }

        public void setCommentUser(Object commentUser) {
            this.commentUser = commentUser;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getGrandparentData() {
            return grandparentData;
        }

        public void setGrandparentData(Object grandparentData) {
            this.grandparentData = grandparentData;
        }

        public Object getHaveRead() {
            return haveRead;
        }

        public void setHaveRead(Object haveRead) {
            this.haveRead = haveRead;
        }

        public Object getHumanReviewStatus() {
            return humanReviewStatus;
        }

        public void setHumanReviewStatus(Object humanReviewStatus) {
            this.humanReviewStatus = humanReviewStatus;
        }

        /**
         * Boolean property exposed as isLike under the JavaBeans naming rule, returning false when
         * never set.
         */
        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * Returns the stored count only; it is not recomputed when setLike changes the flag.
         */
        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isNewLike() {
            return newLike;
        }

        public void setNewLike(boolean newLike) {
            this.newLike = newLike;
        }

        public int getNewLikeNum() {
            return newLikeNum;
        }

        public void setNewLikeNum(int newLikeNum) {
            this.newLikeNum = newLikeNum;
        }

        public Object getNewsType() {
            return newsType;
        }

        public void setNewsType(Object newsType) {
            this.newsType = newsType;
        }

        public Object getOperateLog() {
            return operateLog;
        }

        public void setOperateLog(Object operateLog) {
            this.operateLog = operateLog;
        }

        /**
         * The property name is taken from the accessor pair exactly as spelled; renaming the field
         * and accessors changes the property name anything resolving by name will look for.
         */
        public Object getPaentData() {
            return paentData;
        }

        public void setPaentData(Object paentData) {
            this.paentData = paentData;
        }

        /**
         * Returns 0 when never set; the value is not checked against the size of commentsList.
         */
        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(Object portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public Object getReceiverUser() {
            return receiverUser;
        }

        public void setReceiverUser(Object receiverUser) {
            this.receiverUser = receiverUser;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getTopContentId() {
            return topContentId;
        }

        public void setTopContentId(Object topContentId) {
            this.topContentId = topContentId;
        }

        public Object getTopContentType() {
            return topContentType;
        }

        public void setTopContentType(Object topContentType) {
            this.topContentType = topContentType;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        /**
         * Returns the held list itself, with the same sharing rule as getData: edits through the
         * result change this entry, and the result is null until setCommentsList is called.
         */
        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        /**
         * Stores the given list reference without copying; the caller and this entry then share
         * one list.
         */
        public void setCommentsList(List<CommentsListBean> commentsList) {
            this.commentsList = commentsList;
        }

        /**
         * Static nested type for one entry of the inner list. Its fields are typed more concretely
         * than on DataBean, using String, int and the two user bean types, but its own
         * commentsList is plain Object, so the typed nesting stops here.
         */
        public static class CommentsListBean {

            /**
             * String here against Object on DataBean, so values from the two levels compare by
             * equals only when both sides hold Strings.
             */
            private String accessStatus;
            /**
             * Time is kept as text and never parsed; sorting entries by it needs parsing, because
             * string order only matches time order when every value has the same fixed-width
             * layout.
             */
            private String addTime;
            /**
             * int here, defaulting to 0, against Object on CommentBean and DataBean; the user
             * beans also use int, so those compare directly.
             */
            private int appInfoId;
            private Object appName;
            private Object beContent;
            private String commentId;
            /**
             * int here, so an entry with no count set and one with a count of zero both read 0.
             */
            private int commentNum;
            private String commentTime;
            /**
             * Typed as CommentUserBean and null until set, so chaining
             * getCommentUser().getFansNum() on an unset entry throws NullPointerException.
             */
            private CommentUserBean commentUser;
            /**
             * Object here, not a List, so whatever is stored comes back untyped; treating it as a
             * list needs an instanceof check first.
             */
            private Object commentsList;
            /**
             * String here but Object on DataBean; copying content up a level needs no cast,
             * copying down does.
             */
            private String content;
            private Object grandparentData;
            private Object haveRead;
            private Object humanReviewStatus;
            /**
             * Same independent pair as on DataBean: setLike(false) does not lower likeNum.
             */
            private boolean like;
            private int likeNum;
            private boolean newLike;
            private int newLikeNum;
            private Object newsType;
            private Object operateLog;
            private Object paentData;
            /**
             * Per-entry ints defaulting to 0, with no link to the pageNo and pageSize stored on
             * the enclosing DataBean.
             */
            private int pageNo;
            private int pageSize;
            private String pid;
            private String portraitUrl;
            private String receiverId;
            /**
             * Typed as ReceiverUserBean, a separate class from CommentUserBean even though both
             * declare the same fields, so a CommentUserBean cannot be stored here without copying
             * its fields one by one.
             */
            private ReceiverUserBean receiverUser;
            /**
             * String here but Object on DataBean and on the user beans, so the same status read
             * from two levels may not be equal under equals.
             */
            private String status;
            private String topContentId;
            private String topContentType;
            /**
             * int here, 0 when unset, but Object on DataBean and the user beans; comparing them
             * needs unboxing or conversion.
             */
            private int type;
            /**
             * String here but Object on the user beans: if commentUser holds the Integer 12 and
             * this holds "12", "12".equals(12) is false, so a match by equals fails unless one
             * side is converted.
             */
            private String userId;
            /**
             * String here, Object on the user beans and on DataBean.
             */
            private String username;

            public String getAccessStatus() {
                return accessStatus;
            }

            public void setAccessStatus(String accessStatus) {
                this.accessStatus = accessStatus;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getAppInfoId() {
                return appInfoId;
            }

            public void setAppInfoId(int appInfoId) {
                this.appInfoId = appInfoId;
            }

            public Object getAppName() {
                return appName;
            }

            public void setAppName(Object appName) {
                this.appName = appName;
            }

            public Object getBeContent() {
                return beContent;
            }

            public void setBeContent(Object beContent) {
                this.beContent = beContent;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            /**
             * Returns the held CommentUserBean itself, so setters called on the result change the
             * user this entry points to.
             */
            public CommentUserBean getCommentUser() {
                return commentUser;
            }

            public void setCommentUser(CommentUserBean commentUser) {
                this.commentUser = commentUser;
            }

            /**
             * Returns Object, whatever was stored; unlike DataBean.getCommentsList, the declared
             * type gives no element type.
             */
            public Object getCommentsList() {
                return commentsList;
            }

            public void setCommentsList(Object commentsList) {
                this.commentsList = commentsList;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Object getGrandparentData() {
                return grandparentData;
            }

            public void setGrandparentData(Object grandparentData) {
                this.grandparentData = grandparentData;
            }

            public Object getHaveRead() {
                return haveRead;
            }

            public void setHaveRead(Object haveRead) {
                this.haveRead = haveRead;
            }

            public Object getHumanReviewStatus() {
                return humanReviewStatus;
            }

            public void setHumanReviewStatus(Object humanReviewStatus) {
                this.humanReviewStatus = humanReviewStatus;
            }

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public boolean isNewLike() {
                return newLike;
            }

            public void setNewLike(boolean newLike) {
                this.newLike = newLike;
            }

            public int getNewLikeNum() {
                return newLikeNum;
            }

            public void setNewLikeNum(int newLikeNum) {
                this.newLikeNum = newLikeNum;
            }

            public Object getNewsType() {
                return newsType;
            }

            public void setNewsType(Object newsType) {
                this.newsType = newsType;
            }

            public Object getOperateLog() {
                return operateLog;
            }

            public void setOperateLog(Object operateLog) {
                this.operateLog = operateLog;
            }

            public Object getPaentData() {
                return paentData;
            }

            public void setPaentData(Object paentData) {
                this.paentData = paentData;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public void setPortraitUrl(String portraitUrl) {
                this.portraitUrl = portraitUrl;
            }

            public String getReceiverId() {
                return receiverId;
            }

            public void setReceiverId(String receiverId) {
                this.receiverId = receiverId;
            }

            /**
             * Returns the held ReceiverUserBean itself, or null when unset; edits through it
             * change this entry.
             */
            public ReceiverUserBean getReceiverUser() {
                return receiverUser;
            }

            public void setReceiverUser(ReceiverUserBean receiverUser) {
                this.receiverUser = receiverUser;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTopContentId() {
                return topContentId;
            }

            public void setTopContentId(String topContentId) {
                this.topContentId = topContentId;
            }

            public String getTopContentType() {
                return topContentType;
            }

            public void setTopContentType(String topContentType) {
                this.topContentType = topContentType;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Static user holder with the same field names, types and order as ReceiverUserBean.
             * The two share no supertype but Object, and neither overrides equals or hashCode, so
             * two instances with equal fields are still unequal and count as separate keys in a
             * HashSet.
             */
            public static class CommentUserBean {

                /**
                 * Object-typed like most fields in this class; its getter hands back whatever was
                 * stored, with no type check.
                 */
                private Object accessToken;
                /**
                 * int here, so an unset value reads 0; CommentsListBean's int appInfoId compares
                 * with it directly.
                 */
                private int appInfoId;
                private int articleNum;
                /**
                 * autoId is a String while userId in this class is Object; they are separate
                 * fields, and setting one leaves the other unchanged.
                 */
                private String autoId;
                private Object birthday;
                private int blogStatus;
                /**
                 * int count, 0 when unset, named as it stands; it is not tied to articleNum or
                 * topicNum.
                 */
                private int bolbNum;
                private Object captcha;
                private Object city;
                private Object cityId;
                private int commentStatus;
                private Object companyName;
                private Object country;
                private Object countyId;
                private String depId;
                private String description;
                private Object email;
                private Object expiredTime;
                /**
                 * fansNum, focus and followNum are separate ints, each 0 when unset; no setter
                 * updates another.
                 */
                private int fansNum;
                private int focus;
                private int followNum;
                /**
                 * headimgurl is Object and imgurl is String; they are set independently, so one
                 * can be null while the other holds a value.
                 */
                private Object headimgurl;
                private String imgurl;
                private Object imgurlStatus;
                /**
                 * insertTime and updateTime are Strings kept unparsed; nothing here checks that
                 * one comes before the other.
                 */
                private String insertTime;
                private Object language;
                private int likesNum;
                private String mobile;
                private Object nickname;
                private Object note;
                private Object openId;
                /**
                 * Primitive flag, false when never set, exposed as isPass under the JavaBeans
                 * rule; passName beside it is set independently.
                 */
                private boolean pass;
                private Object passName;
                private String password;
                private String personName;
                private Object personNameStatus;
                private Object phone;
                private Object privilege;
                private Object province;
                /**
                 * provinceId is an int while province, city, cityId and countyId are Object, so
                 * location fields in one bean do not share a type.
                 */
                private int provinceId;
                private Object realName;
                private String salt;
                private Object searchUserId;
                private Object sessionId;
                /**
                 * sex is an int and sexStr an Object, set independently: setSex(1) leaves sexStr
                 * null until it is set on its own.
                 */
                private int sex;
                private Object sexStr;
                private Object signature;
                private Object status;
                private int topicNum;
                /**
                 * type, types and usertypes are Object and userType is int; all four are separate
                 * and changing one leaves the rest as they were.
                 */
                private Object type;
                private Object types;
                private Object unionid;
                private String updateTime;
                /**
                 * Object here but String on CommentsListBean, so matching a comment to its user by
                 * equals needs a conversion on one side.
                 */
                private Object userId;
                private Object userStatus;
                private int userType;
                private Object username;
                private Object usertypes;

                /**
                 * Returns the stored reference, or null if the setter was never called.
                 */
                public Object getAccessToken() {
                    return accessToken;
                }

                public void setAccessToken(Object accessToken) {
                    this.accessToken = accessToken;
                }

                public int getAppInfoId() {
                    return appInfoId;
                }

                public void setAppInfoId(int appInfoId) {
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

                public Object getCityId() {
                    return cityId;
                }

                public void setCityId(Object cityId) {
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

                public Object getCountyId() {
                    return countyId;
                }

                public void setCountyId(Object countyId) {
                    this.countyId = countyId;
                }

                public String getDepId() {
                    return depId;
                }

                public void setDepId(String depId) {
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

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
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

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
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
                 * JavaBeans boolean getter for pass; returns false both when set false and when
                 * never set.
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

                /**
                 * Returns the stored String reference as it was set, with no transformation.
                 */
                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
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

                public String getSalt() {
                    return salt;
                }

                public void setSalt(String salt) {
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

                /**
                 * Returns 0 when never set; it does not read sexStr.
                 */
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

                /**
                 * Returns the int userType, 0 when unset; it is unrelated to the Object fields
                 * type, types and usertypes.
                 */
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

                public void setUsertypes(Object usertypes) {
                    this.usertypes = usertypes;
                }
            }

            /**
             * Mirror of CommentUserBean with the same field names, types and order. Nothing shared
             * enforces that match, so a field added to one class and not the other makes them
             * diverge without any compile error, and code handling both must be written for each
             * class.
             */
            public static class ReceiverUserBean {

                private Object accessToken;
                /**
                 * int, 0 when unset; like the one in CommentUserBean it compares directly with
                 * CommentsListBean's int appInfoId, but not with the Object-typed one on DataBean
                 * or CommentBean.
                 */
                private int appInfoId;
                private int articleNum;
                /**
                 * A String while userId in this class is Object; the two are not kept in step.
                 */
                private String autoId;
                private Object birthday;
                private int blogStatus;
                private int bolbNum;
                private Object captcha;
                private Object city;
                private Object cityId;
                private int commentStatus;
                private Object companyName;
                private Object country;
                private Object countyId;
                private String depId;
                private String description;
                private Object email;
                private Object expiredTime;
                /**
                 * fansNum, focus and followNum are separate ints defaulting to 0, and none is
                 * computed from another.
                 */
                private int fansNum;
                private int focus;
                private int followNum;
                /**
                 * Object while imgurl is a String; the two image fields are independent and either
                 * may be null.
                 */
                private Object headimgurl;
                private String imgurl;
                private Object imgurlStatus;
                private String insertTime;
                private Object language;
                private int likesNum;
                /**
                 * mobile is a String while phone is Object; they are separate fields with no link
                 * between them.
                 */
                private String mobile;
                private Object nickname;
                private Object note;
                private Object openId;
                private boolean pass;
                private Object passName;
                private String password;
                private String personName;
                private Object personNameStatus;
                private Object phone;
                private Object privilege;
                private Object province;
                /**
                 * provinceId is an int while province, city, cityId and countyId are Object, the
                 * same mix as in CommentUserBean.
                 */
                private int provinceId;
                private Object realName;
                private String salt;
                private Object searchUserId;
                private Object sessionId;
                /**
                 * sex is an int and sexStr an Object; setting one leaves the other unchanged.
                 */
                private int sex;
                private Object sexStr;
                private Object signature;
                private Object status;
                private int topicNum;
                private Object type;
                private Object types;
                private Object unionid;
                private String updateTime;
                /**
                 * Object here while CommentsListBean.receiverId is a String: if this holds the
                 * Integer 12 and receiverId holds "12", equals returns false, so a match needs a
                 * conversion first.
                 */
                private Object userId;
                private Object userStatus;
                /**
                 * int, 0 when unset, beside the Object fields type, types and usertypes; none is
                 * derived from another.
                 */
                private int userType;
                private Object username;
                private Object usertypes;

                public Object getAccessToken() {
                    return accessToken;
                }

                public void setAccessToken(Object accessToken) {
                    this.accessToken = accessToken;
                }

                public int getAppInfoId() {
                    return appInfoId;
                }

                public void setAppInfoId(int appInfoId) {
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

                public Object getCityId() {
                    return cityId;
                }

                public void setCityId(Object cityId) {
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

                public Object getCountyId() {
                    return countyId;
                }

                public void setCountyId(Object countyId) {
                    this.countyId = countyId;
                }

                public String getDepId() {
                    return depId;
                }

                public void setDepId(String depId) {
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

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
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

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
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
                 * Same JavaBeans boolean getter as in CommentUserBean; an unset pass reads false.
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

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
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

                public String getSalt() {
                    return salt;
                }

                public void setSalt(String salt) {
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

                /**
                 * Returns 0 when sex was never set, which a caller cannot tell apart from an
                 * explicit 0.
                 */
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

                /**
                 * Returns 0 when never set; the value is read directly from the int field.
                 */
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
                 * Stores the argument as given, with no check or copy; passing null clears the
                 * field.
                 */
                public void setUsertypes(Object usertypes) {
                    this.usertypes = usertypes;
                }
            }
        }
    }
}
