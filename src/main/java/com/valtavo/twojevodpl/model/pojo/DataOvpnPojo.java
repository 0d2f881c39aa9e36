/*
 * Gson model carrying the "ovpn" JSON string.
 */
package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataOvpnPojo {

    /**
     * Public, so callers can read it directly as well as through getOvpn.
     */
    @Expose
    @SerializedName("ovpn")
    public String ovpn;

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }
}
