package com.valtavo.twojevodpl.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.webrequest.RetrofitPost;
import com.valtavo.twojevodpl.view.activities.NoInternetActivity;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;

import m9.b_2;
import m9.d_2;
import m9.y_2;
import m9.z_2;

public class ServicesPresenter {

    private Context context;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesRemember;
    private ServicesInterface servicesInterface;

    public ServicesPresenter(ServicesInterface vdt, Context cx) {
        this.servicesInterface = vdt;
        context = cx;
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    public void getUserServices(String user) {
        z_2 retrofit = Utils.retrofitObject(context);
        int userID;
        String api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);


        if (retrofit != null) {
            retrofit.b(RetrofitPost.class)
                    .getServices("application/x-www-form-urlencoded",
                            "getvpndetails",
                            user,
                            AppConst.RANDOM_NUMBER,
                            api_key,
                            sc,
                            userID,
                            "google")
                    .H(new d_2<GetServiceDetailsCallback>() {
                        @Override
                        public void onResponse(b_2<GetServiceDetailsCallback> call, y_2<GetServiceDetailsCallback> response) {
                            if (response.d()) {
                                servicesInterface.getUserServices(response.a());
                            } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                servicesInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(b_2<GetServiceDetailsCallback> call, Throwable t) {
                            Utils.hidePleaseWaitLoader();
                            servicesInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));

                        }
                    });
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public void maxconnection(String user) {
        int userID;
        String api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);

        z_2 retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            retrofit.b(RetrofitPost.class)
                    .getConnection(
                            "connectDisconnect",
                            api_key,
                            user,
                            AppConst.RANDOM_NUMBER,
                            sc,
                            userID
                    )
                    .H(new d_2<GetMaxConnectionCallback>() {
                        @Override
                        public void onResponse(b_2<GetMaxConnectionCallback> call, y_2<GetMaxConnectionCallback> response) {
                            if (response.d()) {
                                servicesInterface.getMaxConnectionReached(response.a());
                            } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                servicesInterface.getMaxConnectionReachedError(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(b_2<GetMaxConnectionCallback> call, Throwable t) {
                            servicesInterface.getMaxConnectionReachedError(context.getResources().getString(R.string.something_went_wrong));

                        }
                    });
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public void maxconnectionWithStatus(String user, String status, String macAddress) {
        int userID;
        String api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);
        z_2 retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            retrofit.b(RetrofitPost.class)
                    .getConnectionWithStatus(
                            "connectDisconnect",
                            api_key,
                            status,
                            user,
                            AppConst.RANDOM_NUMBER,
                            macAddress,
                            sc,
                            userID
                    )
                    .H(new d_2<GetMaxConnectionCallback>() {
                        @Override
                        public void onResponse(b_2<GetMaxConnectionCallback> call, y_2<GetMaxConnectionCallback> response) {
                            if (response.d()) {
                                servicesInterface.getMaxConnection(response.a());
                            } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                            }
                        }

                        @Override
                        public void onFailure(b_2<GetMaxConnectionCallback> call, Throwable t) {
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
