package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class DataPemPojo {

    @a_2
    @c_2("pem")
    private String pem;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
}
