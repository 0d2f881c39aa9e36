/*
 * Reads the active network from ConnectivityManager and passes the result straight back to the
 * Context, cast to AsyncTaskResponseInterface. Despite the name execute, the check is synchronous,
 * and the callback runs on the caller's thread before execute returns.
 */
package com.valtavo.twojevodpl.misc.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtavo.twojevodpl.view.interfaces.AsyncTaskResponseInterface;

/* Tells the calling screen at once whether the device has a connected network. */
public class MyInternetCheckerConnectivity {
    private Context context;

    public MyInternetCheckerConnectivity(Context context) {
        this.context = context;
    }

    /**
     * The Context must implement AsyncTaskResponseInterface, or the cast throws
     * ClassCastException.
     */
    public void execute() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and a missing active network both count as no internet.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isInternetAvailable = activeNetwork != null && activeNetwork.isConnected();
        ((AsyncTaskResponseInterface) context).isInternetAvailable(isInternetAvailable);
    }
}
