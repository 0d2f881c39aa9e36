/*
 * Gson-mapped response envelope in which result, sc and message bind as strings and the JSON key
 * data binds to a DataOvpnPojo. All four fields are public, so the accessors are only one of two
 * ways to reach them.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.DataOvpnPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOvpnCallback {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("sc")
    public String sc;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public DataOvpnPojo dataOvpnPojo;

    public DataOvpnPojo getDataOvpnPojo() {
        return dataOvpnPojo;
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

    public void setDataOvpnPojo(DataOvpnPojo dataOvpnPojo) {
        this.dataOvpnPojo = dataOvpnPojo;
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
