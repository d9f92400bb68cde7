/*
 * Base for request parameters that identify the caller: on construction it copies the
 * application-wide device id and, if login data is present, the current login token. Subclasses
 * such as SealTaskParams add their own fields and inherit these two, captured once at
 * construction.
 */
package com.fenveria.tsf.imuse.api.bean;

import com.fenveria.tsf.AppNavigator;
import com.fenveria.tsf.IMuseumApplication;
import com.fenveria.tsf.model.Login;

public class LoginTokenApiParams extends BaseApiParams {


    /**
     * device_id <裝置號>
     */
    private String device_id;

    /**
     * login_token <帳號 token>
     */
    private String login_token;

    public LoginTokenApiParams() {
        device_id = IMuseumApplication.deviceId;
        // With no login the token stays null, and it is not refreshed if the user logs in later.
        Login login = AppNavigator.getLoginData().getValue();
        login_token = null;
        if (login != null) {
            login_token = login.getLogin_token();
        }
    }

    /**
     * device_id <裝置號>
     */
    public final String getDevice_id() {
        return device_id;
    }

    /**
     * login_token <帳號 token>
     */
    public final String getLogin_token() {
        return login_token;
    }

    /**
     * device_id <裝置號>
     */
    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * login_token <帳號 token>
     */
    public final void setLogin_token(String login_token) {
        this.login_token = login_token;
    }
}
