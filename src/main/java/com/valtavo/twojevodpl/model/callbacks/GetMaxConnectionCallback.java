package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.MaxConnectionPojo;

import q6.a_2;
import q6.c_2;

public class GetMaxConnectionCallback {
    @a_2
    @c_2("result")
    private String result;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("sc")
    public String sc;
    @a_2
    @c_2("data")
    private MaxConnectionPojo data;

    public MaxConnectionPojo getData() {
        return data;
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

    public void setData(MaxConnectionPojo data) {
        this.data = data;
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
