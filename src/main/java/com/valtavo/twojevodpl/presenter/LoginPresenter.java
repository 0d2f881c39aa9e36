/*
 * Sends sign-up, validateGPA and login requests and reports each outcome to the view through
 * ValidateUserInterface. Each public method follows the same path: it gets a Retrofit instance
 * from Utils, reads the stored api_key, draws a fresh AppConst.RANDOM_NUMBER, hashes the email,
 * key and number into sc, and enqueues the matching RetrofitPost call. A success passes the parsed
 * body to the view, while non-2xx responses and transport failures become one generic error
 * string. A null Retrofit instance instead hides the loader, starts NoInternetActivity and
 * finishes the current activity.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginPresenter {

    /**
     * Must be an Activity, because the no-Retrofit branch casts it in order to finish it. The
     * callbacks also use it to read string resources.
     */
    private Context context;
    int random = 0;
    /**
     * Every request method overwrites this before it builds its call, so it holds the signature of
     * the latest request.
     */
    String sc = "";
    /**
     * api_key is read from here on each request rather than cached, so a key stored after
     * construction is still picked up.
     */
    private SharedPreferences loginPreferencesRemember;
    private ValidateUserInterface validateUserInterface;

    public LoginPresenter(ValidateUserInterface validateUserInterface, Context context) {
        this.validateUserInterface = validateUserInterface;
        this.context = context;
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    /**
     * Returns at once. The result reaches signUP or onFailed later, from Retrofit's callback. If
     * the stored api_key is empty, the method calls onFailed and sends no request.
     */
    public void signUpRequest(String email, String password) {
        Retrofit retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            String api_key = loginPreferencesRemember.getString("api_key", "");

            if (api_key.equals("")) {
                if (context != null) {
                    validateUserInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                }
            } else {
                // Must be assigned before acc is built, because the same value is both hashed into
                // sc and sent as the r field; drawing a new value per request keeps the two
                // matched. Since it is a static, the new value also replaces whatever an earlier
                // request left there.
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                String acc = email + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
                sc = Utils.md5(acc);
                // Arguments map positionally after the header and action: api_key becomes a, email
                // becomes e, password becomes p, the number becomes r, and sc becomes sc.
                retrofit.create(RetrofitPost.class)
                        .signUp("application/x-www-form-urlencoded",
                                "signup",
                                api_key,
                                email,
                                password,
                                AppConst.RANDOM_NUMBER,
                                sc)
                        .enqueue(new Callback<SignUpCallback>() {
                            @Override
                            public void onResponse(Call<SignUpCallback> call, Response<SignUpCallback> response) {
                                // A 2xx response with no body passes null on to signUP.
                                if (response.isSuccessful()) {
                                    validateUserInterface.signUP(response.body());
                                } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                    // This branch is reached for any non-2xx status, not just 404,
                                    // 301 and 302. Retrofit leaves body() null on unsuccessful
                                    // responses, so the null test catches every other code too.
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(Call<SignUpCallback> call, Throwable t) {
                                // Network errors, timeouts and body-parsing failures all end up
                                // here with the same message.
                                validateUserInterface.onFailed(
                                        context.getResources().getString(R.string.something_went_wrong));
                            }
                        });
            }
        } else {
            // No call is enqueued on this branch, so no callback will follow; the loader is
            // therefore hidden here.
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            // Starts NoInternetActivity and then finishes the caller. The cast on the next line
            // throws ClassCastException if context is not an Activity.
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    /**
     * Follows the same flow as signUpRequest, with action validategpa and GPA sent as g in place
     * of a password. The parsed body goes to validateUserInterface.validateGPA.
     */
    public void validateGPA(String email, String GPA) {
        Retrofit retrofit = Utils.retrofitObject(context);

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
                retrofit.create(RetrofitPost.class)
                        .validateGPA("application/x-www-form-urlencoded",
                                "validategpa",
                                api_key,
                                email,
                                GPA,
                                AppConst.RANDOM_NUMBER,
                                sc)
                        .enqueue(new Callback<ValidateGPACallback>() {
                            @Override
                            public void onResponse(Call<ValidateGPACallback> call, Response<ValidateGPACallback> response) {
                                if (response.isSuccessful()) {
                                    validateUserInterface.validateGPA(response.body());
                                } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(Call<ValidateGPACallback> call, Throwable t) {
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

    /**
     * Follows the same flow again. The user string is hashed in the email position and sent as e,
     * along with the password as p and GPA as g. The result goes to validateUser.
     */
    public void validateLogin(String user, String password, String GPA) {
        Retrofit retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            String api_key = loginPreferencesRemember.getString("api_key", "");

            if (api_key.equals("")) {
                if (context != null) {
                    validateUserInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                }
            } else {
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                // Because user takes the email's place in the signed text, it must be the same
                // string that is sent as e.
                String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
                sc = Utils.md5(acc);
                retrofit.create(RetrofitPost.class)
                        .validateLogin("application/x-www-form-urlencoded",
                                "ValidateLogin",
                                api_key,
                                user,
                                password,
                                AppConst.RANDOM_NUMBER,
                                sc,
                                GPA)
                        .enqueue(new Callback<GetValidateWhmcsUserCallback>() {
                            @Override
                            public void onResponse(Call<GetValidateWhmcsUserCallback> call, Response<GetValidateWhmcsUserCallback> response) {
                                if (response.isSuccessful()) {
                                    validateUserInterface.validateUser(response.body());
                                } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                    validateUserInterface.onFailed(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(Call<GetValidateWhmcsUserCallback> call, Throwable t) {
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
