/*
 * Gson model holding the "customfield" JSON array as a list of CustomfieldPojo entries.
 */
package com.valtavo.twojevodpl.model.pojo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomfieldsPojo {

    /**
     * Null rather than empty when the JSON has no "customfield" key, so check before iterating.
     */
    @Expose
    @SerializedName("customfield")
    private List<CustomfieldPojo> customfield = null;

    public List<CustomfieldPojo> getCustomfield() {
        return customfield;
    }

    public void setCustomfield(List<CustomfieldPojo> customfield) {
        this.customfield = customfield;
    }

}
