/*
 * Holds four string request parameters, p, lat, lng and f, stored as passed and replaceable
 * through setters; no value is parsed or checked.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class NaviRouteXYParams extends BaseApiParams {


    private String p;

    private String lat;

    private String lng;

    private String f;

    /**
     * The parameter order p, lat, lng, f differs from NaviNearbyParams, which starts with zone and
     * adds type.
     */
    public NaviRouteXYParams(String p, String lat, String lng, String f) {
        this.p = p;
        this.lat = lat;
        this.lng = lng;
        this.f = f;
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

    public final String getP() {
        return p;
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

    public final void setP(String p) {
        this.p = p;
    }
}
