package com.valtavo.twojevodpl.model.callbacks;

import q6.a_2;
import q6.c_2;

public class GetValidateWhmcsUserCallback {
    @a_2
    @c_2("result")
    private String result;
    @a_2
    @c_2("userid")
    private Integer userid;
    @a_2
    @c_2("passwordhash")
    private String passwordhash;
    @a_2
    @c_2("twoFactorEnabled")
    private Boolean twoFactorEnabled;
    @a_2
    @c_2("sc")
    private String sc;
    @a_2
    @c_2("message")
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
