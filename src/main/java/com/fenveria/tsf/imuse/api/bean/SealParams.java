/*
 * Holds one int request parameter, c_id, with no device id or login token attached, unlike
 * UserSealStatusParams.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class SealParams extends BaseApiParams {


    private int c_id;

    public SealParams(int c_id) {
        this.c_id = c_id;
    }

    public final int getC_id() {
        return c_id;
    }

    public final void setC_id(int c_id) {
        this.c_id = c_id;
    }
}
