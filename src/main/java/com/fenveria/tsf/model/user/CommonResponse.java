/*
 * Generic Gson-mapped response with a result, a data payload of any shape and an error message. It
 * has getters and setters for each.
 */
package com.fenveria.tsf.model.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommonResponse implements Serializable {

    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private Object data;
    /**
     * The Java field errorMessage is matched to the JSON key error_message in both directions.
     */
    @SerializedName("error_message")
    private String errorMessage;

    public Object getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
