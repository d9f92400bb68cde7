/*
 * Gson-mapped logout reply that holds only a result string and an error message.
 */
package com.fenveria.tsf.model.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse implements Serializable {

    @SerializedName("result")
    private String result;
    /**
     * The field name errorMsg differs from the JSON key, and the annotation maps error_message
     * onto it.
     */
    @SerializedName("error_message")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }


}
