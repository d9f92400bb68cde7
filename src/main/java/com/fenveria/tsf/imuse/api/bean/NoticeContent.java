/*
 * Holds a notice's English and Chinese texts with start and end timestamp strings, and picks the
 * text to show from the app's configured language.
 */
package com.fenveria.tsf.imuse.api.bean;

import android.text.TextUtils;

import com.fenveria.tsf.util.MapConfig;

public final class NoticeContent {

    /**
     * "content_en": "User logout from another device." ,
     * "content_zh": "你已在另一個裝置上登出" ,
     */
    private String content_en;
    private String content_zh;

    /**
     * "start_timestamp" : "2018-09-19 14:24:38" ,
     * "end_timestamp" : "2018-10-20 14:25:16"
     */
    private String start_timestamp;
    private String end_timestamp;

    /**
     * Chooses by MapConfig.language: zh and zh-TW prefer the Chinese text, while every other
     * value, en included, gets content_en even if that is null.
     */
    public final String getContent() {
        switch (MapConfig.language) {
            case "zh":
            case "zh-TW":
                // TextUtils.isEmpty treats null and empty alike, so language zh with content_zh
                // empty and content_en set returns content_en.
                return TextUtils.isEmpty(content_zh) ? content_en : content_zh;
            case "en":
            default:
                return content_en;
        }
    }

    public final String getContent_en() {
        return content_en;
    }

    public final String getContent_zh() {
        return content_zh;
    }

    public final String getEnd_timestamp() {
        return end_timestamp;
    }

    public final String getStart_timestamp() {
        return start_timestamp;
    }

    public final void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public final void setContent_zh(String content_zh) {
        this.content_zh = content_zh;
    }

    public final void setEnd_timestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public final void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }
}
