/*
 * Carries five string request parameters: a zone, fields named lat and lng, and the values f and
 * type. The constructor stores them as given, with no parsing or validation, so any number
 * formatting of lat and lng is the caller's choice, and each value has its own setter.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class NaviNearbyParams extends BaseApiParams {


    private String zone;

    private String lat;

    private String lng;

    private String f;

    private String type;

    /**
     * Argument order is zone, lat, lng, f, type; all are strings, so a swapped lat and lng is not
     * caught here.
     */
    public NaviNearbyParams(String zone, String lat, String lng, String f, String type) {
        this.zone = zone;
        this.lat = lat;
        this.lng = lng;
        this.f = f;
        this.type = type;
    }

    public final String getF() {
        return f;
    }

    public final String getLat() {
        return lat;
    }

    public final String getLng() {
        return lng;
    }

    public final String getType() {
        return type;
    }

    public final String getZone() {
        return zone;
    }

    public final void setF(String f) {
        this.f = f;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setZone(String zone) {
        this.zone = zone;
    }
}
