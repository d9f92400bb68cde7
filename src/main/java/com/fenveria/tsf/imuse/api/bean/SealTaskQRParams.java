/*
 * Adds an int ta_id to the device id and login token inherited from LoginTokenApiParams, which are
 * set before ta_id.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class SealTaskQRParams extends LoginTokenApiParams {


    private int ta_id;


    public SealTaskQRParams(int ta_id) {
        this.ta_id = ta_id;

    }

    public final int getTa_id() {
        return ta_id;
    }

    public final void setTa_id(int ta_id) {
        this.ta_id = ta_id;
    }

}
