/*
 * Adds an int ss_id to the device id and login token that the LoginTokenApiParams constructor
 * captures first.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class SealTaskParams extends LoginTokenApiParams {


    private int ss_id;

    public SealTaskParams(int ss_id) {
        this.ss_id = ss_id;

    }

    public final int getSs_id() {
        return ss_id;
    }

    public final void setSs_id(int ss_id) {
        this.ss_id = ss_id;
    }
}
