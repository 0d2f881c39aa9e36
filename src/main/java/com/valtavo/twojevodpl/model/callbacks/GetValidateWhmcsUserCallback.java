/*
 * Gson-mapped reply to a user validation call. Unlike the sibling envelopes it has no data object:
 * userid, passwordhash and twoFactorEnabled sit at the top level beside result, sc and message.
 * The accessors only copy values in and out.
 */
package com.valtavo.twojevodpl.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateWhmcsUserCallback {
    @Expose
    @SerializedName("result")
    private String result;
    /**
     * This is a boxed Integer, so a reply without userid leaves it null rather than 0. Callers
     * that unbox it must check for null first.
     */
    @Expose
    @SerializedName("userid")
    private Integer userid;
    @Expose
    @SerializedName("passwordhash")
    private String passwordhash;
    /**
     * This is a boxed Boolean, so it stays null when the key is absent, which is distinct from an
     * explicit false.
     */
    @Expose
    @SerializedName("twoFactorEnabled")
    private Boolean twoFactorEnabled;
    @Expose
    @SerializedName("sc")
    private String sc;
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getPasswordhash() {
        return passwordhash;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

    public Boolean getTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPasswordhash(String passwordhash) {
        this.passwordhash = passwordhash;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setTwoFactorEnabled(Boolean twoFactorEnabled) {
        this.twoFactorEnabled = twoFactorEnabled;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

}
