package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class AddOrderPojo1 {

    @a_2
    @c_2("servicedata")
    private AddOrderPojo2 servicedata;

    public AddOrderPojo2 getServicedata() {
        return servicedata;
    }

    public void setServicedata(AddOrderPojo2 servicedata) {
        this.servicedata = servicedata;
    }

}
