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

import m9.b_2;
import m9.d_2;
import m9.y_2;
import m9.z_2;

public class SubscriptionPresenter {

    private Context context;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesRemember;
    private SubscriptionInterface subscriptionInterface;

    public SubscriptionPresenter(SubscriptionInterface vdt, Context cx) {
        this.subscriptionInterface = vdt;
        context = cx;
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    public void addOrder(String sku, String type, String detail, String GPA, String token) {
        z_2 retrofit = Utils.retrofitObject(context);
        int userID;
        String email, api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        email = loginPreferencesAfterLogin.getString("username", "");
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = email + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);

        if (retrofit != null) {
            retrofit.b(RetrofitPost.class)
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
                    .H(new d_2<AddOrderWhmcsCallback>() {
                        @Override
                        public void onResponse(b_2<AddOrderWhmcsCallback> call, y_2<AddOrderWhmcsCallback> response) {
                            if (response.d()) {
                                subscriptionInterface.addOrder(response.a());
                            } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                subscriptionInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(b_2<AddOrderWhmcsCallback> call, Throwable t) {
                            subscriptionInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));

                        }
                    });
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
}
