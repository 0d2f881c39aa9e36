package com.valtavo.twojevodpl.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;
import com.valtavo.twojevodpl.model.webrequest.RetrofitPost;
import com.valtavo.twojevodpl.view.activities.NoInternetActivity;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

import m9.b_2;
import m9.d_2;
import m9.y_2;
import m9.z_2;

public class LoginPresenter {

    private Context context;
    int random = 0;
    String sc = "";
    private SharedPreferences loginPreferencesRemember;
    private ValidateUserInterface validateUserInterface;

    public LoginPresenter(ValidateUserInterface vdt, Context cx) {
        this.validateUserInterface = vdt;
        context = cx;
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    public void signUpRequest(String email, String password) {
        z_2 retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            String api_key = loginPreferencesRemember.getString("api_key", "");

            if (api_key.equals("")) {
                if (context != null) {
                    validateUserInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                }
            } else {
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                String acc = email + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
                sc = Utils.md5(acc);
                retrofit.b(RetrofitPost.class)
                        .signUp("application/x-www-form-urlencoded",
                                "signup",
                                api_key,
                                email,
                                password,
                                AppConst.RANDOM_NUMBER,
                                sc)
                        .H(new d_2<SignUpCallback>() {
                            @Override
                            public void onResponse(b_2<SignUpCallback> call, y_2<SignUpCallback> response) {
                                if (response.d()) {
                                    validateUserInterface.signUP(response.a());
                                } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(b_2<SignUpCallback> call, Throwable t) {
                                validateUserInterface.onFailed(
                                        context.getResources().getString(R.string.something_went_wrong));
                            }
                        });
            }
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public void validateGPA(String email, String GPA) {
        z_2 retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            String api_key = loginPreferencesRemember.getString("api_key", "");

            if (api_key.equals("")) {
                if (context != null) {
                    validateUserInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                }
            } else {
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                String acc = email + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
                sc = Utils.md5(acc);
                retrofit.b(RetrofitPost.class)
                        .validateGPA("application/x-www-form-urlencoded",
                                "validategpa",
                                api_key,
                                email,
                                GPA,
                                AppConst.RANDOM_NUMBER,
                                sc)
                        .H(new d_2<ValidateGPACallback>() {
                            @Override
                            public void onResponse(b_2<ValidateGPACallback> call, y_2<ValidateGPACallback> response) {
                                if (response.d()) {
                                    validateUserInterface.validateGPA(response.a());
                                } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(b_2<ValidateGPACallback> call, Throwable t) {
                                validateUserInterface.onFailed(
                                        context.getResources().getString(R.string.something_went_wrong));
                            }
                        });
            }
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    public void validateLogin(String user, String password, String GPA) {
        z_2 retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            String api_key = loginPreferencesRemember.getString("api_key", "");

            if (api_key.equals("")) {
                if (context != null) {
                    validateUserInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                }
            } else {
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
                sc = Utils.md5(acc);
                retrofit.b(RetrofitPost.class)
                        .validateLogin("application/x-www-form-urlencoded",
                                "ValidateLogin",
                                api_key,
                                user,
                                password,
                                AppConst.RANDOM_NUMBER,
                                sc,
                                GPA)
                        .H(new d_2<GetValidateWhmcsUserCallback>() {
                            @Override
                            public void onResponse(b_2<GetValidateWhmcsUserCallback> call, y_2<GetValidateWhmcsUserCallback> response) {
                                if (response.d()) {
                                    validateUserInterface.validateUser(response.a());
                                } else if (response.b() == 404 || response.b() == 301 || response.b() == 302 || response.a() == null) {
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(b_2<GetValidateWhmcsUserCallback> call, Throwable t) {
                                validateUserInterface.onFailed(
                                        context.getResources().getString(R.string.something_went_wrong));
                            }
                        });
            }
        } else {
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
}
