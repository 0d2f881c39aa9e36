/*
 * Declares the form-encoded POST calls that the presenters make, all against the same relative
 * path api.php on the base URL of whichever Retrofit instance creates the proxy. Each method
 * returns an unexecuted Call whose response body is parsed into its callback model type, and the
 * presenters enqueue these calls. The methods differ only in the action value they are given and
 * in the fields they send. Every method sends the a, e, r and sc fields, and the account-bound
 * ones also send the integer u.
 */
package com.valtavo.twojevodpl.model.webrequest;

import com.valtavo.twojevodpl.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetOvpnCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitPost {

    /**
     * The parameter order differs from the order the presenter builds its values in, so arguments
     * must line up positionally: email comes before the random string and the access key, the
     * presenter's detail argument fills field d, and the int u is sent as its decimal text.
     */
    @POST("api.php")
    @FormUrlEncoded
    Call<AddOrderWhmcsCallback> addOrder(@Header("Content-Type") String contentType, @Field("action") String action, @Field("e") String email, @Field("r") String randomString, @Field("a") String accessKey, @Field("sc") String sc, @Field("u") int whmcsUserID, @Field("sku") String itemID, @Field("type") String type, @Field("d") String os, @Field("g") String GPA, @Field("platform") String platform, @Field("token") String paystackTransactionID);

    /**
     * Sends the password as field p and no u, since no account id is used in this call.
     */
    @POST("api.php")
    @FormUrlEncoded
    Call<SignUpCallback> signUp(@Header("Content-Type") String contentType, @Field("action") String action, @Field("a") String accessKey, @Field("e") String email, @Field("p") String password, @Field("r") String randomString, @Field("sc") String sc);

    @POST("api.php")
    @FormUrlEncoded
    Call<GetServiceDetailsCallback> getServices(@Header("Content-Type") String contentType, @Field("action") String action, @Field("e") String email, @Field("r") String randomString, @Field("a") String accessKey, @Field("sc") String sc, @Field("u") int whmcsUserID, @Field("platform") String platform);

    @POST("api.php")
    @FormUrlEncoded
    Call<ValidateGPACallback> validateGPA(@Header("Content-Type") String contentType, @Field("action") String action, @Field("a") String accessKey, @Field("e") String email, @Field("g") String GPA, @Field("r") String randomString, @Field("sc") String sc);

    @POST("api.php")
    @FormUrlEncoded
    Call<GetMaxConnectionCallback> getConnection(@Field("action") String action, @Field("a") String accessKey, @Field("e") String email, @Field("r") String randomString, @Field("sc") String sc, @Field("u") int whmcsUserID);

    @POST("api.php")
    @FormUrlEncoded
    Call<GetMaxConnectionCallback> getConnectionWithStatus(@Field("action") String action, @Field("a") String accessKey, @Field("conDisconStatus") String conDisconStatus, @Field("e") String email, @Field("r") String randomString, @Field("macAddress") String macAddress, @Field("sc") String sc, @Field("u") int whmcsUserID);


    @POST("api.php")
    @FormUrlEncoded
    Call<GetOvpnCallback> getOvpn(@Field("action") String action, @Field("a") String accessKey, @Field("r") String randomString, @Field("e") String email, @Field("sc") String sc);

    /**
     * Takes the same credentials as signUp and also sends g after sc.
     */
    @POST("api.php")
    @FormUrlEncoded
    Call<GetValidateWhmcsUserCallback> validateLogin(@Header("Content-Type") String contentType, @Field("action") String action, @Field("a") String accessKey, @Field("e") String email, @Field("p") String password, @Field("r") String randomString, @Field("sc") String sc, @Field("g") String GPA);

}
