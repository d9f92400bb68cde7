/*
 * Pairs an int c_id with the inherited device id and login token, unlike SealParams, which sends
 * c_id alone.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class UserSealStatusParams extends LoginTokenApiParams {


    private int c_id;


    public UserSealStatusParams(int c_id) {
        this.c_id = c_id;

    }

    public final int getC_id() {
        return c_id;
    }

    public final void setC_id(int c_id) {
        this.c_id = c_id;
    }
}
