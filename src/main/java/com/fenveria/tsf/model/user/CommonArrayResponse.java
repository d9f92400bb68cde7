/*
 * Gson-mapped response holding a result string, an untyped data array and an error message. The
 * annotations set each JSON key.
 */
package com.fenveria.tsf.model.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommonArrayResponse implements Serializable {

    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private Object[] data;
    @SerializedName("error_message")
    private String errorMessage;

    public Object[] getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }

}
