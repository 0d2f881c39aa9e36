/*
 * Keeps the running Application in a static field so any code can read string resources without a
 * Context of its own.
 */
package com.valtavo.twojevodpl.misc;

import android.app.Application;

public class VPNBillingApplIcation extends Application {
    private static VPNBillingApplIcation instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Works only after onCreate has run; before that, instance is null and the call throws
     * NullPointerException.
     */
    public static String resString(int id) {
        return instance.getString(id);
    }
}
