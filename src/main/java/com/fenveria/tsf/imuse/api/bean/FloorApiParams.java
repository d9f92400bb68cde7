package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.AppNavigator;
import com.fenveria.tsf.IMuseumApplication;
import com.fenveria.tsf.model.Login;

import java.util.Locale;

/**
 * Floor query parameters. Language, device id and login token are filled in by the constructor
 * from app state; the other six come from the caller unchanged.
 */
public final class FloorApiParams extends BaseApiParams {

    /**
     * zone <文件名稱>
     */
    private String zone;

    /**
     * light <燈控>
     */
    private String light;

    /**
     * category <分類>
     */
    private String category;

    /**
     * lat <緯度>
     */
    private String lat;

    /**
     * lng <經度>
     */
    private String lng;

    /**
     * keyword <關鍵字搜尋>
     */
    private String keyword;

    /**
     * lang <語系請參考1.語系列表>(必填)
     */
    private String lang;

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    private String device_id;

    /**
     * login_token <帳號 token> 如：null (沒有登入就不用傳)
     */
    private String login_token;

    /**
     * The lon argument is stored in the lng field.
     */
    public FloorApiParams(String zone, String light, String category, String lat, String lon, String keyword) {
        this.zone = zone;
        this.light = light;
        this.category = category;
        this.lat = lat;
        this.lng = lon;
        this.keyword = keyword;
        // Language is captured once from the default locale, so a locale change after construction
        // is not reflected here.
        lang = Locale.getDefault().getLanguage();
        // Device id is copied from the static IMuseumApplication.deviceId as it stands at this
        // moment.
        device_id = IMuseumApplication.deviceId;

        // login_token stays null when no Login is held at construction, matching the field note
        // that it is not sent without a login. The token a Login returns may itself be null. A
        // later login does not update this object.
        Login login = AppNavigator.getLoginData().getValue();
        login_token = null;
        if (login != null) {
            login_token = login.getLogin_token();
        }
    }

    /**
     * category <分類>
     */
    public final String getCategory() {
        return category;
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final String getDevice_id() {
        return device_id;
    }

    /**
     * keyword <關鍵字搜尋>
     */
    public final String getKeyword() {
        return keyword;
    }

    /**
     * lang <語系請參考1.語系列表>(必填)
     */
    public final String getLang() {
        return lang;
    }

    /**
     * lat <緯度>
     */
    public final String getLat() {
        return lat;
    }

    /**
     * light <燈控>
     */
    public final String getLight() {
        return light;
    }

    /**
     * lng <經度>
     */
    public final String getLng() {
        return lng;
    }

    /**
     * login_token <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final String getLogin_token() {
        return login_token;
    }

    /**
     * zone <文件名稱>
     */
    public final String getZone() {
        return zone;
    }

    /**
     * category <分類>
     */
    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * device_id <裝置號> 如：null (沒有登入就不用傳)
     */
    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * keyword <關鍵字搜尋>
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * lang <語系請參考1.語系列表>(必填)
     */
    public final void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * lat <緯度>
     */
    public final void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * light <燈控>
     */
    public final void setLight(String light) {
        this.light = light;
    }

    /**
     * lng <經度>
     */
    public final void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * login_token <帳號 token> 如：null (沒有登入就不用傳)
     */
    public final void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    /**
     * zone <文件名稱>
     */
    public final void setZone(String zone) {
        this.zone = zone;
    }

}
