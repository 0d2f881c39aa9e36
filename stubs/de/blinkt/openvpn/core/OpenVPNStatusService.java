// Stand-in for the OpenVPN engine's status service (device-level VPN engine, not served by any registry): takes the password the app hands over for a profile.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNStatusService extends Service {

    // password types the callers pass: 3 the auth (user/pass) password, 2 the certificate / PKCS12 password
    public static final int AUTHPASSWORD = 3;

    private final IServiceStatus.Stub mBinder = new IServiceStatus.Stub() {
        @Override
        public void setCachedPassword(String uuid, int type, String password) {
            VpnProfile profile = ProfileManager.get(OpenVPNStatusService.this, uuid);
            if (profile != null && type == AUTHPASSWORD) {
                // kept on the profile for the run that asked for it
                profile.mPassword = password;
            }
            // the stand-in's profiles carry no key, so a certificate / PKCS12 password has nothing to unlock
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
