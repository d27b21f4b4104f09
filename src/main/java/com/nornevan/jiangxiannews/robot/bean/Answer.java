/*
 * Holds one text reply from the backend: the answer text, an answer type and a match type, set and
 * read through plain accessors with no checks.
 */
package com.nornevan.jiangxiannews.robot.bean;

//后台内容回答包装类
public class Answer {
    private String answer_str;
    private int answer_type;
    private int match_type;

    public String getAnswer_str() {
        return answer_str;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setAnswer_str(String answer_str) {
        this.answer_str = answer_str;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }
}
