// Stand-in for strongSwan's VPN state service (device-level IKEv2 engine, not served by any registry): no tunnel is built; a connection only moves through CONNECTING, CONNECTED, DISCONNECTING, DISABLED and tells the listeners; errors are set from the host's side with setError().
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valtavo.twojevodpl.R;

import org.strongswan.android.data.VpnProfile;

import java.util.ArrayList;
import java.util.List;

public class VpnStateService extends Service {

    private final List<VpnStateListener> mListeners = new ArrayList<>();
    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mConnectionID = 0;
    private VpnProfile mProfile;
    private State mState = State.DISABLED;
    private ErrorState mError = ErrorState.NO_ERROR;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        PEER_AUTH_FAILED,
        LOOKUP_FAILED,
        UNREACHABLE,
        GENERIC_ERROR,
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void unregisterListener(VpnStateListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public synchronized long getConnectionID() {
        return mConnectionID;
    }

    public synchronized VpnProfile getProfile() {
        return mProfile;
    }

    public synchronized State getState() {
        return mState;
    }

    public synchronized ErrorState getErrorState() {
        return mError;
    }

    public synchronized int getErrorText() {
        switch (mError) {
            case AUTH_FAILED:
                return R.string.error_auth_failed;
            case PEER_AUTH_FAILED:
                return R.string.error_peer_auth_failed;
            case LOOKUP_FAILED:
                return R.string.error_lookup_failed;
            case UNREACHABLE:
                return R.string.error_unreachable;
            case GENERIC_ERROR:
                return R.string.error_generic;
            default:
                return R.string.no_error_found;
        }
    }

    /**
     * Starts a new connection with the profile: CONNECTING now, CONNECTED a moment later unless an error is set
     * or it is disconnected before.
     */
    public void connect(VpnProfile profile) {
        final long connectionID;
        synchronized (this) {
            mProfile = profile;
            mConnectionID++;
            mError = ErrorState.NO_ERROR;
            mState = State.CONNECTING;
            connectionID = mConnectionID;
        }
        notifyListeners();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (VpnStateService.this) {
                    if (connectionID != mConnectionID || mState != State.CONNECTING || mError != ErrorState.NO_ERROR) {
                        return;
                    }
                    mState = State.CONNECTED;
                }
                notifyListeners();
            }
        });
    }

    /**
     * Ends the connection: DISCONNECTING now, DISABLED a moment later. An error stays until the next connect().
     */
    public void disconnect() {
        synchronized (this) {
            if (mState == State.DISABLED || mState == State.DISCONNECTING) {
                return;
            }
            mState = State.DISCONNECTING;
        }
        notifyListeners();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (VpnStateService.this) {
                    if (mState != State.DISCONNECTING) {
                        return;
                    }
                    mState = State.DISABLED;
                }
                notifyListeners();
            }
        });
    }

    /**
     * Sets the error of the current connection, as the engine would report it (used by the host's side).
     */
    public void setError(ErrorState error) {
        synchronized (this) {
            mError = error;
        }
        notifyListeners();
    }

    private void notifyListeners() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<VpnStateListener> listeners;
                synchronized (mListeners) {
                    listeners = new ArrayList<>(mListeners);
                }
                for (VpnStateListener listener : listeners) {
                    listener.stateChanged();
                }
            }
        });
    }
}
