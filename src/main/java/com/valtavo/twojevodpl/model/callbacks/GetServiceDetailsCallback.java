/*
 * Gson-mapped response envelope for service details, in which result, message and sc bind as
 * strings and the data object is parsed into GetValidateUserPojo. The fields are public and the
 * getters and setters add no logic.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.GetValidateUserPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetServiceDetailsCallback {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("sc")
    public String sc;
    @Expose
    @SerializedName("data")
    public GetValidateUserPojo data;

    public GetValidateUserPojo getData() {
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

    public void setData(GetValidateUserPojo data) {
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
