// Stand-in for the OpenVPN engine's tunnel service (device-level VPN engine, not served by any registry): no tunnel is built; a started profile only moves VpnStatus from CONNECTING to CONNECTED, stopVPN moves it to NOPROCESS.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valtavo.twojevodpl.R;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends Service {

    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    // the steps a tunnel goes through, one main-looper message each
    private static final String[] STEPS = {"CONNECTING", "WAIT", "AUTH", "GET_CONFIG", "CONNECTED"};
    private static final ConnectionStatus[] LEVELS = {
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED,
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED,
            ConnectionStatus.LEVEL_CONNECTED};

    // counts starts and stops; a step of an earlier run is dropped
    private static int sRun;

    private final IOpenVPNServiceInternal.Stub mBinder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stopTunnel();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return mBinder;
        }
        return null;
    }

    static void startTunnel(VpnProfile profile, Context context) {
        final int run;
        synchronized (OpenVPNService.class) {
            run = ++sRun;
        }
        ProfileManager.setConnectedVpnProfile(context, profile);
        VpnStatus.setConnectedVPNProfile(profile.getUUIDString());
        step(run, 0);
    }

    private static void step(final int run, final int index) {
        synchronized (OpenVPNService.class) {
            if (run != sRun) {
                return;
            }
        }
        // a state set from outside (AUTH_FAILED, a stop) ends this run
        if (index > 0 && !STEPS[index - 1].equals(VpnStatus.getLastState())) {
            return;
        }
        int resId = index == STEPS.length - 1 ? R.string.state_connected : R.string.state_connecting;
        VpnStatus.updateStateString(STEPS[index], "", resId, LEVELS[index]);
        if (index + 1 < STEPS.length) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    step(run, index + 1);
                }
            });
        }
    }

    private static boolean stopTunnel() {
        final int run;
        synchronized (OpenVPNService.class) {
            run = ++sRun;
        }
        if (!VpnStatus.isVPNActive()) {
            return false;
        }
        // the tunnel ends a moment later, as a process would
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (OpenVPNService.class) {
                    if (run != sRun) {
                        return;
                    }
                }
                VpnStatus.updateStateString("NOPROCESS", "No process running.", R.string.state_not_running,
                        ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        });
        return true;
    }
}
