/*
 * Carries a keyword and a zone together with the application-wide device id; unlike
 * RecordApiParams it adds no login token, so it is built the same way whether or not a user is
 * logged in.
 */
package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.IMuseumApplication;

public class RecordKeywordApiParams extends BaseApiParams {

    private String keyword;

    private String zone;

    /**
     * device_id <裝置號>
     */
    private String device_id;

    public RecordKeywordApiParams(String keyword, String zone) {
        this.keyword = keyword;
        this.zone = zone;
        // Copied at construction; if deviceId is still null at that moment the field stays null
        // until setDevice_id is called.
        device_id = IMuseumApplication.deviceId;
    }

    /**
     * device_id <裝置號>
     */
    public final String getDevice_id() {
        return device_id;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final String getZone() {
        return zone;
    }

    /**
     * device_id <裝置號>
     */
    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setZone(String zone) {
        this.zone = zone;
    }
}
