package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.AddOrderPojo1;

import q6.a_2;
import q6.c_2;

public class AddOrderWhmcsCallback {
    @a_2
    @c_2("data")
    private AddOrderPojo1 data;
    @a_2
    @c_2("result")
    private String result;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("sc")
    private String sc;

    public AddOrderPojo1 getData() {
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

    public void setData(AddOrderPojo1 data) {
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
