/*
 * Room entity that caches one banner response under its cid. It holds banner items, notices and
 * opening times together with a result string and an error message, and plain getters and setters
 * move each field in and out.
 */
package com.fenveria.tsf.model.banner;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

import app.db.PushConverters;

@Entity
@TypeConverters({PushConverters.class})
public class BannerFeedback implements Serializable {
    private String result;
    private BannerData[] data;
    private NoticeData[] notice;
    private OpenTime[] open;
    @PrimaryKey
    private String cid;
    private String error_message;

    public String getCid() {
        return cid;
    }

    public BannerData[] getData() {
        return data;
    }

    public String getError_message() {
        return error_message;
    }

    public NoticeData[] getNotice() {
        return notice;
    }

    public OpenTime[] getOpen() {
        return open;
    }

    // Returns the same array as getOpen, so callers using either name read one field.
    public OpenTime[] getOpenTime() {
        return open;
    }

    public String getResult() {
        return result;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setData(BannerData[] data) {
        this.data = data;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setNotice(NoticeData[] notice) {
        this.notice = notice;
    }

    public void setOpen(OpenTime[] open) {
        this.open = open;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
