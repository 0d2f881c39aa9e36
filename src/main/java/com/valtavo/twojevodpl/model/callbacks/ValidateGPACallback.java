/*
 * Gson model of a server reply with result, message and sc strings, each null when its JSON key is
 * absent.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateGPACallback {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sc")
    private String sc;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

}
