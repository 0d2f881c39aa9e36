/*
 * Runs on its own thread and builds a form from the api key in "sharedprefremberme", the user id
 * in "loginPrefs", a new random number and an MD5 signature over them. It posts the form
 * synchronously to api.php under the Retrofit base URL and keeps the body only on a successful
 * answer. Every failure, including a missing Retrofit object or any exception, ends with null, and
 * the result is always delivered on the main looper.
 */
package com.valtavo.twojevodpl.misc.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.valtavo.twojevodpl.view.interfaces.ServerListener;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/* Asks the panel for the server list and hands the answer's body, or null, to its listener on the main thread. */
public class JsonParser extends Thread {
    /**
     * Sent as the form's "action" field.
     */
    public static final String ACTION_SERVER_LIST = "getservers";

    private Context context;
    private String user;
    private ServerListener serverListener;

    public JsonParser(Context context, String user, String extra) {
        this.context = context;
        this.user = user;
    }

    /**
     * The field is read on the main thread when the result arrives; if it is still null then, the
     * result is dropped.
     */
    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    @Override
    public void run() {
        String body = null;
        try {
            Retrofit retrofit = Utils.retrofitObject(context);
            // With no Retrofit object the request is skipped and the listener receives null.
            if (retrofit != null) {
                SharedPreferences loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
                String apiKey = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE).getString("api_key", "");
                // Stored in AppConst so that the same number is still available after this
                // request.
                AppConst.RANDOM_NUMBER = Utils.getRandomNumber();
                // Hashes the user, a fixed text, the api key and the random number, in that order,
                // with '-' after the last two; the server must build the same string to compare.
                String sc = Utils.md5(user + "*Njh0&$@ZH098GP-" + apiKey + "-" + AppConst.RANDOM_NUMBER + "-");
                FormBody form = new FormBody.Builder()
                        .add("action", ACTION_SERVER_LIST)
                        .add("a", apiKey)
                        .add("e", user)
                        .add("r", AppConst.RANDOM_NUMBER)
                        .add("sc", sc)
                        .add("u", String.valueOf(loginPreferencesAfterLogin.getInt("user_id_int", -1)))
                        .build();
                // resolve() works relative to the base URL, so a base ending in "/" gets api.php
                // appended, while one without it loses its last path segment.
                Request request = new Request.Builder().url(retrofit.baseUrl().resolve("api.php")).post(form).build();
                // try-with-resources closes the response and its body, even when the status is an
                // error.
                try (Response response = retrofit.callFactory().newCall(request).execute()) {
                    // A non-2xx status or a missing body leaves body null.
                    if (response.isSuccessful() && response.body() != null) {
                        body = response.body().string();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Copied into a final local so the main-thread runnable can capture it.
        final String result = body;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (serverListener != null) {
                    serverListener.onResponse(result);
                }
            }
        });
    }
}
