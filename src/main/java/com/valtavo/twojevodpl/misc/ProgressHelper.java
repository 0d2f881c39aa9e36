/*
 * Wraps a FabButton so that any thread can switch its indeterminate spinner on or off. Each call
 * posts the view changes to the UI thread through the Activity, while the started flag changes on
 * the caller's thread at once.
 */
package com.valtavo.twojevodpl.misc;

import android.app.Activity;

import mbanje.kurt.fabbutton.FabButton;

/* Shows the connecting progress on the FAB button. */
public class ProgressHelper {
    private final FabButton button;
    private final Activity activity;
    /**
     * Reflects the last call made, even if that call's UI runnable has not run yet.
     */
    private boolean started = false;

    public ProgressHelper(FabButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    public void startIndeterminate() {
        started = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                button.showProgress(true);
                button.setIndeterminate(true);
            }
        });
    }

    public void stopIndeterminate() {
        started = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Indeterminate mode is turned off before the progress is hidden, the reverse of
                // the order used in startIndeterminate.
                button.setIndeterminate(false);
                button.showProgress(false);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }
}
