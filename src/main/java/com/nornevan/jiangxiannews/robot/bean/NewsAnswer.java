/*
 * Holds a news-list reply: an answer type, a match type and a list of stories. The stories are
 * NewsStrBean items, the same type RecycleBean keeps in its newsList for the adapter to display
 * and open.
 */
package com.nornevan.jiangxiannews.robot.bean;

import java.util.List;

//新闻列表回答包装类
public class NewsAnswer {
    private int answer_type;
    private int match_type;
    /**
     * Can be null if never set, because nothing here creates the list.
     */
    private List<NewsStrBean> news_str;

    public int getAnswer_type() {
        return answer_type;
    }

    public int getMatch_type() {
        return match_type;
    }

    public List<NewsStrBean> getNews_str() {
        return news_str;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setNews_str(List<NewsStrBean> news_str) {
        this.news_str = news_str;
    }

    /**
     * Static nested, so stories can be built and stored in RecycleBean without any enclosing
     * NewsAnswer instance.
     */
    public static class NewsStrBean {
        private String answer;
        private String pictures;
        private String pubtime;
        private String pubtime_str;
        /**
         * An int, so it reads 0 when never set.
         */
        private int score;
        /**
         * The adapter parses this with Uri.parse and opens it with ACTION_VIEW when the story is
         * tapped.
         */
        private String url;
        private String uuid;
        private String website_name;

        public String getAnswer() {
            return answer;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getPubtime_str() {
            return pubtime_str;
        }

        public int getScore() {
            return score;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWebsite_name() {
            return website_name;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public void setPubtime_str(String pubtime_str) {
            this.pubtime_str = pubtime_str;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWebsite_name(String website_name) {
            this.website_name = website_name;
        }
    }
}
