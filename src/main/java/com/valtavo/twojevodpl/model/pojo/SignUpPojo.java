package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class SignUpPojo {

    @a_2
    @c_2("clientid")
    private Integer clientid;

    /**
     * @return The clientid
     */
    public Integer getClientid() {
        return clientid;
    }

    /**
     * @param clientid The clientid
     */
    public void setClientid(Integer clientid) {
        this.clientid = clientid;
    }

}
