/*
 * Room entity that caches a news response under its cid. It holds a result string, an array of
 * news items and an error message, each read and written through plain accessors.
 */
package com.fenveria.tsf.model.banner;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

import app.db.PushConverters;

@Entity
@TypeConverters(PushConverters.class)
public class NewsFeedback implements Serializable {
    /**
     * cid is the table key, so each stored news response has its own cid.
     */
    @PrimaryKey
    private String cid;
    private String result;
    private NewsData[] data;
    private String error_message;

    public String getCid() {
        return cid;
    }

    public NewsData[] getData() {
        return data;
    }

    public String getError_message() {
        return error_message;
    }

    public String getResult() {
        return result;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setData(NewsData[] data) {
        this.data = data;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
