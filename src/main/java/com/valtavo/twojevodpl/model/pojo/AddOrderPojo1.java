/*
 * Gson model wrapping the "servicedata" JSON object, which is read into AddOrderPojo2.
 */
package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrderPojo1 {

    /**
     * Stays null when the JSON has no "servicedata" key.
     */
    @Expose
    @SerializedName("servicedata")
    private AddOrderPojo2 servicedata;

    public AddOrderPojo2 getServicedata() {
        return servicedata;
    }

    public void setServicedata(AddOrderPojo2 servicedata) {
        this.servicedata = servicedata;
    }

}
