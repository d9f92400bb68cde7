/*
 * Serializable holder for one notice. It keeps the notice text in a default form and in English
 * and Japanese variants, plus an end timestamp, all as strings.
 */
package com.fenveria.tsf.model.banner;

import java.io.Serializable;

public class NoticeData implements Serializable {

    private String content;
    private String content_en;
    private String content_jp;
    /**
     * The end time is kept as a string, so a caller must parse it before comparing it with a clock
     * value.
     */
    private String end_timestamp;

    public String getContent() {
        return content;
    }

    /**
     * The accessors use camelCase names while the fields keep the snake_case form.
     */
    public String getContentEn() {
        return content_en;
    }

    public String getContentJp() {
        return content_jp;
    }

    public String getEndTimestamp() {
        return end_timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentEn(String content_en) {
        this.content_en = content_en;
    }

    public void setContentJp(String content_jp) {
        this.content_jp = content_jp;
    }

    public void setEndTimestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }
}
