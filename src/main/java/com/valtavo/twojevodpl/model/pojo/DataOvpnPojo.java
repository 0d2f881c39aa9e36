package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class DataOvpnPojo {

    @a_2
    @c_2("ovpn")
    public String ovpn;

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }
}
