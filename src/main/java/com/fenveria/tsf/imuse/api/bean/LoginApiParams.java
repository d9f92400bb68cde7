package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.IMuseumApplication;

/**
 * Login request: carries only the device id and the login JSON, with no login token.
 */
public final class LoginApiParams extends BaseApiParams {


    /**
     * LoginParameter <登入JSON> 如：{ "name":"<name>",
     * "passwd":"<password>"} (必傳)
     */
    private String parameter;

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    private String device_id;

    /**
     * The JSON string is passed through unparsed; the device id is copied from
     * IMuseumApplication.deviceId at construction.
     */
    public LoginApiParams(String parameter) {
        this.parameter = parameter;
        device_id = IMuseumApplication.deviceId;
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final String getDevice_id() {
        return device_id;
    }

    /**
     * LoginParameter <登入JSON> 如：{ "name":"<name>",
     * "passwd":"<password>"} (必傳)
     */
    public final String getParameter() {
        return parameter;
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * LoginParameter <登入JSON> 如：{ "name":"<name>",
     * "passwd":"<password>"} (必傳)
     */
    public final void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
