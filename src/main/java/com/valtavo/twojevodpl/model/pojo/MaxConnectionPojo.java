/*
 * Gson model of a JSON object's "max" and "active" fields.
 */
package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxConnectionPojo {

    /**
     * Kept as text, so parse it before comparing with active; null if the key is absent.
     */
    @Expose
    @SerializedName("max")
    private String max;
    @Expose
    @SerializedName("active")
    private String active;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

}
