/*
 * Gson-mapped response envelope for sign-up, in which result, message and sc bind as strings and
 * the data object is parsed into SignUpPojo. The getters and setters only read and write the
 * private fields.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.SignUpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCallback {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sc")
    private String sc;
    /**
     * This stays null when the reply has no data key, because Gson leaves unmatched fields at
     * their default.
     */
    @Expose
    @SerializedName("data")
    private SignUpPojo data;

    public SignUpPojo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

    public void setData(SignUpPojo data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

}
