/*
 * Fetches a user's service details and connection state and reports them to a ServicesInterface
 * view. Each method reads the stored user id from loginPrefs and the api_key from
 * sharedprefremberme, draws a fresh AppConst.RANDOM_NUMBER, signs the user, key and number into
 * sc, and enqueues the matching RetrofitPost call. Unlike LoginPresenter, it does not check for an
 * empty api_key, so the request is sent either way. Each call reports its result through its own
 * interface method, and a null Retrofit instance opens NoInternetActivity and finishes the current
 * activity.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;

public class ServicesPresenter {

    /**
     * Must be an Activity, because the no-Retrofit branches cast it in order to finish it.
     */
    private Context context;
    /**
     * Source of user_id_int. If that entry is missing, every request sends -1 as u.
     */
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesRemember;
    private ServicesInterface servicesInterface;

    public ServicesPresenter(ServicesInterface servicesInterface, Context context) {
        this.servicesInterface = servicesInterface;
        this.context = context;
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
    }

    /**
     * Sends getvpndetails with a fixed platform value. The parsed body goes to getUserServices,
     * and errors go to onFailed.
     */
    public void getUserServices(String user) throws IOException {
        Retrofit retrofit = Utils.retrofitObject(context);
        int userID;
        String api_key;
        // Defaults to -1 when user_id_int was never saved.
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        // The signature is computed before the Retrofit check, so a number is drawn even when no
        // request follows.
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        // Uses the same signed text as LoginPresenter: the user, the fixed string, then the key
        // and the number, each followed by '-'.
        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);


        if (retrofit != null) {
            // The order matches getServices: user becomes e, the number becomes r, and api_key
            // becomes a, followed by sc and userID.
            retrofit.create(RetrofitPost.class)
                    .getServices("application/x-www-form-urlencoded",
                            "getvpndetails",
                            user,
                            AppConst.RANDOM_NUMBER,
                            api_key,
                            sc,
                            userID,
                            "google")
                    .enqueue(new Callback<GetServiceDetailsCallback>() {
                        @Override
                        public void onResponse(Call<GetServiceDetailsCallback> call, Response<GetServiceDetailsCallback> response) {
                            if (response.isSuccessful()) {
                                // A 2xx response with no body hands null to getUserServices.
                                servicesInterface.getUserServices(response.body());
                            } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                // Any non-2xx response ends up here, because Retrofit gives such
                                // responses a null body.
                                servicesInterface.onFailed(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetServiceDetailsCallback> call, Throwable t) {
                            // Only this transport-failure path hides the loader. A success or an
                            // HTTP error leaves the loader to the view.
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

    /**
     * Queries connectDisconnect without a status or MAC address. A parsed body goes to
     * getMaxConnectionReached, and every error goes to getMaxConnectionReachedError rather than
     * onFailed.
     */
    public void maxconnection(String user) throws IOException {
        int userID;
        String api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);

        Retrofit retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            // getConnection takes no header argument; the order here is action, a, e, r, sc, u.
            retrofit.create(RetrofitPost.class)
                    .getConnection(
                            "connectDisconnect",
                            api_key,
                            user,
                            AppConst.RANDOM_NUMBER,
                            sc,
                            userID
                    )
                    .enqueue(new Callback<GetMaxConnectionCallback>() {
                        @Override
                        public void onResponse(Call<GetMaxConnectionCallback> call, Response<GetMaxConnectionCallback> response) {
                            if (response.isSuccessful()) {
                                servicesInterface.getMaxConnectionReached(response.body());
                            } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                // Any non-2xx status reaches this branch, because body() is null
                                // for unsuccessful responses.
                                servicesInterface.getMaxConnectionReachedError(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetMaxConnectionCallback> call, Throwable t) {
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

    /**
     * Uses the same action as maxconnection but also sends status as conDisconStatus and the MAC
     * address. A success is routed to getMaxConnection rather than getMaxConnectionReached, while
     * errors share getMaxConnectionReachedError with maxconnection.
     */
    public void maxconnectionWithStatus(String user, String status, String macAddress) {
        int userID;
        String api_key;
        userID = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        api_key = loginPreferencesRemember.getString("api_key", "");
        AppConst.RANDOM_NUMBER = Utils.getRandomNumber();

        String acc = user + "*Njh0&$@ZH098GP-" + api_key + "-" + AppConst.RANDOM_NUMBER + "-";
        String sc = Utils.md5(acc);
        Retrofit retrofit = Utils.retrofitObject(context);

        if (retrofit != null) {
            // The order follows getConnectionWithStatus: status sits between a and e, and
            // macAddress sits between r and sc.
            retrofit.create(RetrofitPost.class)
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
                    .enqueue(new Callback<GetMaxConnectionCallback>() {
                        @Override
                        public void onResponse(Call<GetMaxConnectionCallback> call, Response<GetMaxConnectionCallback> response) {
                            if (response.isSuccessful()) {
                                servicesInterface.getMaxConnection(response.body());
                            } else if (response.code() == 404 || response.code() == 301 || response.code() == 302 || response.body() == null) {
                                servicesInterface.getMaxConnectionReachedError(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetMaxConnectionCallback> call, Throwable t) {
                            // Unlike getUserServices, neither failure path in the two connection
                            // methods hides the loader.
                            servicesInterface.getMaxConnectionReachedError(context.getResources().getString(R.string.something_went_wrong));
                        }
                    });
        } else {
            // No request is sent on this branch. The loader is hidden here, and the Activity cast
            // fails if context is anything else.
            Utils.hidePleaseWaitLoader();
            Intent intent = new Intent(context, NoInternetActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
}
