/*
 * Gson-mapped response envelope in which result, message and sc arrive as strings and the data
 * object is parsed into MaxConnectionPojo. The accessors just copy values in and out.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.MaxConnectionPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMaxConnectionCallback {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Unlike the other three fields this one is public, so code can read or assign it directly as
     * well as through getSc and setSc.
     */
    @Expose
    @SerializedName("sc")
    public String sc;
    @Expose
    @SerializedName("data")
    private MaxConnectionPojo data;

    public MaxConnectionPojo getData() {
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

    public void setData(MaxConnectionPojo data) {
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
