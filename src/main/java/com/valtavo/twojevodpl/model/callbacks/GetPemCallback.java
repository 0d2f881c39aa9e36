/*
 * Gson-mapped response envelope with string result, sc and message fields and a data object parsed
 * into DataPemPojo. The fields are public and the accessors simply expose them.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.DataPemPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPemCallback {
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
    public DataPemPojo DataPemPojo;

    public DataPemPojo getDataPemPojo() {
        return DataPemPojo;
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

    public void setDataPemPojo(DataPemPojo pojo) {
        // No this is needed here: in an expression a variable name obscures a type of the same
        // name, so DataPemPojo refers to the field.
        DataPemPojo = pojo;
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
