/*
 * Gson model reading the "clientid" value from a JSON response.
 */
package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpPojo {

    /**
     * Boxed Integer, so a missing key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("clientid")
    private Integer clientid;

    /**
     * @return The clientid
     */
    public Integer getClientid() {
        return clientid;
    }

    /**
     * @param clientid The clientid
     */
    public void setClientid(Integer clientid) {
        this.clientid = clientid;
    }

}
