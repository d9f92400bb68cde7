package com.fenveria.tsf.imuse.api.bean;

/**
 * Not final: NorteZaApiParams extends it to add a language. Zone is stored as passed.
 */
public class ZoneApiParams extends BaseApiParams {


    /**
     * zone <文件名稱>
     */
    private String zone;

    public ZoneApiParams(String zone) {
        this.zone = zone;
    }

    /**
     * zone <文件名稱>
     */
    public final String getZone() {
        return zone;
    }

    /**
     * zone <文件名稱>
     */
    public final void setZone(String zone) {
        this.zone = zone;
    }
}
