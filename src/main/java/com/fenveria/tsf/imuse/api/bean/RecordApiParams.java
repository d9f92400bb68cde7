/*
 * Carries a type, an id and a zone for a record request, together with the application-wide device
 * id and, when a user is logged in, that user's login token. Identity values are copied once at
 * construction, as in GetRecordApiParams, so later login state changes need setDevice_id or
 * setLogin_token to take effect.
 */
package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.AppNavigator;
import com.fenveria.tsf.IMuseumApplication;
import com.fenveria.tsf.model.Login;

public final class RecordApiParams extends BaseApiParams {


    private String type;

    private String id;

    private String zone;

    private String device_id;

    /**
     * loginToken <帳號 token> 如：null (沒有登入就不用傳)
     */
    private String login_token;

    public RecordApiParams(String type, String id, String zone) {
        this.type = type;
        this.id = id;
        this.zone = zone;
        device_id = IMuseumApplication.deviceId;
        // Login data is read once; a null value means no user is logged in, so login_token stays
        // null, which the field note allows for calls made without login.
        Login login = AppNavigator.getLoginData().getValue();
        login_token = null;
        if (login != null) {
            login_token = login.getLogin_token();
        }
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final String getDevice_id() {
        return device_id;
    }

    public final String getId() {
        return id;
    }

    /**
     * <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final String getLogin_token() {
        return login_token;
    }

    public final String getType() {
        return type;
    }

    public final String getZone() {
        return zone;
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setZone(String zone) {
        this.zone = zone;
    }
}
