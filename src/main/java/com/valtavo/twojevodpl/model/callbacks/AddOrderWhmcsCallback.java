/*
 * Gson-mapped response envelope for an add-order call. The JSON keys data, result, message and sc
 * bind to the private fields below, with data parsed into AddOrderPojo1 and the other three kept
 * as raw strings. The getters and setters only read and write those fields.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.AddOrderPojo1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrderWhmcsCallback {
    @Expose
    @SerializedName("data")
    private AddOrderPojo1 data;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sc")
    private String sc;

    public AddOrderPojo1 getData() {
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

    public void setData(AddOrderPojo1 data) {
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
