package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class MaxConnectionPojo {

    @a_2
    @c_2("max")
    private String max;
    @a_2
    @c_2("active")
    private String active;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

}
