package com.valtavo.twojevodpl.model.pojo;

import java.util.List;

import q6.a_2;
import q6.c_2;

public class CustomfieldsPojo {

    @a_2
    @c_2("customfield")
    private List<CustomfieldPojo> customfield = null;

    public List<CustomfieldPojo> getCustomfield() {
        return customfield;
    }

    public void setCustomfield(List<CustomfieldPojo> customfield) {
        this.customfield = customfield;
    }

}
