// Stand-in for the OpenVPN engine's status hub (device-level VPN engine, not served by any registry): keeps the last state and level, tells the listeners, logs to logcat.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.util.Log;

import com.valtavo.twojevodpl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte-count listeners are only stored: nothing in this class ever notifies them, and a new one is
 * not sent a current count, whereas the engine passes them the tunnel's traffic totals.
 */
public class VpnStatus {

    private static final String TAG = "VpnStatus";

    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();

    private static String mLastState = "NOPROCESS";
    private static String mLastStateMessage = "";
    private static int mLastStateResId = R.string.state_not_running;
    private static ConnectionStatus mLastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public static void addStateListener(StateListener sl) {
        String state;
        String message;
        int resId;
        ConnectionStatus level;
        synchronized (VpnStatus.class) {
            if (stateListeners.contains(sl)) {
                return;
            }
            stateListeners.add(sl);
            state = mLastState;
            message = mLastStateMessage;
            resId = mLastStateResId;
            level = mLastLevel;
        }
        // a new listener learns the current state at once
        sl.updateState(state, message, resId, level, null);
    }

    public static synchronized void removeStateListener(StateListener sl) {
        stateListeners.remove(sl);
    }

    public static synchronized void addByteCountListener(ByteCountListener bcl) {
        if (!byteCountListeners.contains(bcl)) {
            byteCountListeners.add(bcl);
        }
    }

    public static synchronized void removeByteCountListener(ByteCountListener bcl) {
        byteCountListeners.remove(bcl);
    }

    public static void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            mLastState = state;
            mLastStateMessage = msg;
            mLastStateResId = resid;
            mLastLevel = level;
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener sl : listeners) {
            sl.updateState(state, msg, resid, level, null);
        }
    }

    public static void setConnectedVPNProfile(String uuid) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener sl : listeners) {
            sl.setConnectedVPN(uuid);
        }
    }

    public static synchronized String getLastState() {
        return mLastState;
    }

    public static synchronized boolean isVPNActive() {
        return mLastLevel != ConnectionStatus.LEVEL_AUTH_FAILED && mLastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    /**
     * Writes only to logcat, with the resource id in place of its text, whereas the engine adds
     * the error to its own log.
     */
    public static void logError(int resourceId) {
        Log.e(TAG, "error (string resource " + resourceId + ")");
    }

    public static void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }

    public static void logException(String context, Exception e) {
        Log.e(TAG, context, e);
    }

    public static void clearLog() {
        // the log is written to logcat only; nothing is kept here to clear
    }
}
