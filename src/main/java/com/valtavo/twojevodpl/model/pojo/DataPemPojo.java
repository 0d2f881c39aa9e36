/*
 * Gson model carrying the "pem" JSON string.
 */
package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPemPojo {

    /**
     * Stays null when the response has no "pem" key.
     */
    @Expose
    @SerializedName("pem")
    private String pem;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
}
