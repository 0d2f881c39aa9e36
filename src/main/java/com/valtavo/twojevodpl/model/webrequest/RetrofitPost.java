package com.valtavo.twojevodpl.model.webrequest;

import com.valtavo.twojevodpl.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetOvpnCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;

import m9.b_2;

import o9.c_2;
import o9.e_2;
import o9.i_2;
import o9.o_2;

public interface RetrofitPost {

    @o_2("api.php")
    @e_2
    b_2<AddOrderWhmcsCallback> addOrder(@i_2("Content-Type") String json, @c_2("action") String action, @c_2("e") String email, @c_2("r") String randomString, @c_2("a") String accessKey, @c_2("sc") String sc, @c_2("u") int whmcsUserID, @c_2("sku") String itemID, @c_2("type") String type, @c_2("d") String os, @c_2("g") String foo, @c_2("platform") String platform, @c_2("token") String paystackTransactionID);

    @o_2("api.php")
    @e_2
    b_2<SignUpCallback> signUp(@i_2("Content-Type") String json, @c_2("action") String action, @c_2("a") String accessKey, @c_2("e") String email, @c_2("p") String password, @c_2("r") String randomString, @c_2("sc") String sc);

    @o_2("api.php")
    @e_2
    b_2<GetServiceDetailsCallback> getServices(@i_2("Content-Type") String json, @c_2("action") String action, @c_2("e") String email, @c_2("r") String randomString, @c_2("a") String accessKey, @c_2("sc") String sc, @c_2("u") int whmcsUserID, @c_2("platform") String platform);

    @o_2("api.php")
    @e_2
    b_2<ValidateGPACallback> validateGPA(@i_2("Content-Type") String json, @c_2("action") String action, @c_2("a") String accessKey, @c_2("e") String email, @c_2("g") String GPA, @c_2("r") String randomString, @c_2("sc") String sc);

    @o_2("api.php")
    @e_2
    b_2<GetMaxConnectionCallback> getConnection(@c_2("action") String action, @c_2("a") String accessKey, @c_2("e") String email, @c_2("r") String randomString, @c_2("sc") String sc, @c_2("u") int whmcsUserID);

    @o_2("api.php")
    @e_2
    b_2<GetMaxConnectionCallback> getConnectionWithStatus(@c_2("action") String action, @c_2("a") String accessKey, @c_2("conDisconStatus") String conDisconStatus, @c_2("e") String email, @c_2("r") String randomString, @c_2("macAddress") String macAddress, @c_2("sc") String sc, @c_2("u") int whmcsUserID);


    @o_2("api.php")
    @e_2
    b_2<GetOvpnCallback> getOvpn(@c_2("action") String action, @c_2("a") String accessKey, @c_2("r") String randomString, @c_2("e") String email, @c_2("sc") String sc);

    @o_2("api.php")
    @e_2
    b_2<GetValidateWhmcsUserCallback> validateLogin(@i_2("Content-Type") String json, @c_2("action") String action, @c_2("a") String accessKey, @c_2("e") String email, @c_2("p") String password, @c_2("r") String randomString, @c_2("sc") String sc, @c_2("g") String GPA);

}
