/*
 * Carries a beacon's MAC address and its voltage reading as two string request parameters, set
 * together by the constructor and replaceable one at a time by the setters.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class BeaconParams extends BaseApiParams {


    /**
     * beacon_mac 如： 00a04d001c0a(必傳)
     */
    private String beacon_mac;

    /**
     * voltage 如：2.6(必傳)
     */
    private String voltage;

    /**
     * The first argument fills beacon_mac; both values are stored as given, with no check of
     * format or null.
     */
    public BeaconParams(String beacon, String voltage) {
        this.beacon_mac = beacon;
        this.voltage = voltage;
    }

    /**
     * beacon_mac 如： 00a04d001c0a(必傳)
     */
    public final String getBeacon_mac() {
        return beacon_mac;
    }

    /**
     * voltage 如：2.6(必傳)
     */
    public final String getVoltage() {
        return voltage;
    }

    /**
     * beacon_mac 如： 00a04d001c0a(必傳)
     */
    public final void setBeacon_mac(String beacon_mac) {
        this.beacon_mac = beacon_mac;
    }

    /**
     * voltage 如：2.6(必傳)
     */
    public final void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
