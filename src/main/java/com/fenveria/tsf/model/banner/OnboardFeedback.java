/*
 * Room entity that caches an onboarding response under its cid. It reuses the NewsData item type
 * and has the same result, data and error fields as the news response.
 */
package com.fenveria.tsf.model.banner;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

import app.db.PushConverters;

@Entity
@TypeConverters({PushConverters.class})
public class OnboardFeedback implements Serializable {
    // cid is the row key, so each stored onboarding response has a distinct cid.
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
