/*
 * Places an order for the logged-in user and reports the result to a SubscriptionInterface view.
 * addOrder reads the user id and username from loginPrefs and the api_key from sharedprefremberme,
 * signs the username, key and a fresh AppConst.RANDOM_NUMBER into sc, and enqueues
 * RetrofitPost.addOrder. A 2xx reply goes to subscriptionInterface.addOrder, while HTTP errors and
 * transport failures become one generic message through onFailed.
 */
package com.valtavo.twojevodpl.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.twojevodpl.model.webrequest.RetrofitPost;
import com.valtavo.twojevodpl.view.activities.NoInternetActivity;
import com.valtavo.twojevodpl.view.interfaces.SubscriptionInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SubscriptionPresenter {

    /**
     * Must be an Activity, because the no-Retrofit branch casts it in order to finish it.
     */
    private Context context;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesRemember;
    private SubscriptionInterface subscriptionInterface;

    public SubscriptionPresenter(SubscriptionInterface subscriptionInterface, Context context) {
        this.subscriptionInterface = subscriptionInterface;
        this.context = context;
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    /**
     * sku is sent as sku, type as type, detail as d, GPA as g and token as token, and the platform
     * value is fixed. Login must already have stored username and user_id_int; otherwise an empty
     * e and a u of -1 are sent. The api_key is not checked for emptiness.
     */
    public void addOrder(String sku, String type, String detail, String GPA, String token) {
        Retrofit retrofit = Utils.retrofitObject(context);
        int userID;
        String email, api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        // The stored username plays the email role, both in the signed text and in field e.
        email = loginPreferencesAfterLogin.getString("username", "");
        api_key = loginPreferencesRemember.getString("api_key", "");
        // Drawn before acc is built, so the same number is hashed into sc and sent as r.
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = email + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);

        if (retrofit != null) {
            retrofit.create(RetrofitPost.class)
                    .addOrder("application/x-www-form-urlencoded",
                            "addorder",
                            email,
                            AppConst.RANDOM_NUMBER,
                            api_key,
                            sc,
                            userID,
                            sku,
                            type,
                            detail,
                            GPA,
                            "google",
                            token)
                    .enqueue(new Callback<AddOrderWhmcsCallback>() {
                        @Override
                        public void onResponse(Call<AddOrderWhmcsCallback> call, Response<AddOrderWhmcsCallback> response) {
                            if (response.isSuccessful()) {
                                // A 2xx response with no body passes null to the view.
                                subscriptionInterface.addOrder(response.body());
                            } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                // Any non-2xx response lands here, because Retrofit leaves body()
                                // null when a response is unsuccessful.
                                subscriptionInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<AddOrderWhmcsCallback> call, Throwable t) {
                            // Transport and parsing failures share the HTTP-error message, and the
                            // loader is left to the view.
                            subscriptionInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));

                        }
                    });
        } else {
            // No request is sent on this branch. The loader is hidden, NoInternetActivity is
            // started, and context, which must be an Activity, is finished.
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
}
