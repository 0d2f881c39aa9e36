package com.valtavo.twojevodpl.model.callbacks;

import com.valtavo.twojevodpl.model.pojo.DataPemPojo;

import q6.a_2;
import q6.c_2;

public class GetPemCallback {
    @a_2
    @c_2("result")
    public String result;
    @a_2
    @c_2("sc")
    public String sc;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("data")
    public DataPemPojo DataPemPojo;

    public DataPemPojo getDataPemPojo() {
        return DataPemPojo;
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

    public void setDataPemPojo(DataPemPojo pojo) {
        DataPemPojo = pojo;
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
