// Stand-in for butterknife.internal.DebouncingOnClickListener (AAR-only library): runs doClick once for the clicks that come in the same frame.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // Posted when a click is taken; while it waits in the main queue (the same frame) further clicks are dropped
    private static final Runnable CLICK_TAKEN = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public final void onClick(View v) {
        if (MAIN_HANDLER.hasCallbacks(CLICK_TAKEN)) {
            return;
        }
        MAIN_HANDLER.post(CLICK_TAKEN);
        doClick(v);
    }

    public abstract void doClick(View v);
}
