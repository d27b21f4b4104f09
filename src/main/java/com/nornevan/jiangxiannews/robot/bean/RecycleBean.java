/*
 * Holds one row of the chat list, either a question or a reply. The adapter reads type to choose
 * which section to show, and reads matchType to decide whether a reply is plain text or a news
 * list.
 */
package com.nornevan.jiangxiannews.robot.bean;

import java.util.List;

//内容回答和新闻列表回答实体类
public class RecycleBean {

    private String question;
    private String answer;
    private int type;//1:是问题  其他是回答
    /**
     * A value of 4 makes the adapter show newsList; any other value shows the answer text with a
     * play button.
     */
    private int matchType;

    /**
     * The adapter reads this only when matchType is 4.
     */
    private List<NewsAnswer.NewsStrBean> newsList;

    public String getAnswer() {
        return answer;
    }

    public int getMatchType() {
        return matchType;
    }

    public List<NewsAnswer.NewsStrBean> getNewsList() {
        return newsList;
    }

    public String getQuestion() {
        return question;
    }

    public int getType() {
        return type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setNewsList(List<NewsAnswer.NewsStrBean> newsList) {
        this.newsList = newsList;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(int type) {
        this.type = type;
    }
}
