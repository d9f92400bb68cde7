/*
 * Builds parameters for a record lookup in one zone, combining the passed zone with the default
 * locale's language, the application-wide device id and, when a user is logged in, that user's
 * login token. All four values are captured at construction, so a later login, logout or locale
 * change is not reflected unless a setter is called.
 */
package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.AppNavigator;
import com.fenveria.tsf.IMuseumApplication;
import com.fenveria.tsf.model.Login;

import java.util.Locale;

public final class GetRecordApiParams extends BaseApiParams {


    private String zone;

    private String lang;

    private String device_id;

    /**
     * loginToken <帳號 token> 如：null (沒有登入就不用傳)
     */
    private String login_token;

    public GetRecordApiParams(String zone) {
        this.zone = zone;
        lang = Locale.getDefault().getLanguage();
        device_id = IMuseumApplication.deviceId;
        // A null login leaves login_token null, matching the field note that the token is not sent
        // when no one is logged in.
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

    public final String getLang() {
        return lang;
    }

    /**
     * <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final String getLogin_token() {
        return login_token;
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

    public final void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public final void setZone(String zone) {
        this.zone = zone;
    }

}
