/*
 * Receives a token string through Function1.invoke and, when it is non-null, sends a login check
 * request that pairs it with the stored login token. The response is handled asynchronously by an
 * ApiCallback.
 */
package com.fenveria.tsf;

import com.fenveria.tsf.imuse.api.bean.CheckLoginApiParams;
import com.fenveria.tsf.model.Login;

import app.api.ApiClients;
import callback.ApiCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import retrofit2.Call;
import login.LoginManager;

public final class LoginCheckFunction implements Function1<Object, Object> {
    public LoginCheckFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        checkLogin((String) obj);
        return Unit.INSTANCE;
    }

    // Sends the received token together with the stored login token to the server
    public final void checkLogin(String fcmToken) {
        // A null token skips the request, so nothing is sent.
        if (fcmToken != null) {
            Login login = (Login) LoginManager.getInstance().read(IMuseumApplication.instance);
            String string = login != null ? login.getLogin_token() : null;
            // With no saved login, or a login that has no token, an empty string is sent instead
            // of null, so the params always carry a non-null login token.
            if (string == null) {
                string = "";
            }
            Call call = ApiClients.createImApi().checkLogin(new CheckLoginApiParams(string, fcmToken).map());
            // A null call is skipped, so enqueue is only reached with a real request, and it
            // returns at once while the response arrives later.
            if (call != null) {
                call.enqueue(new ApiCallback(18));
            }
        }
    }
}
