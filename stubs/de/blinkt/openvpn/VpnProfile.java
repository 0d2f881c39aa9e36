// Stand-in for the OpenVPN engine's profile (device-level VPN engine, not served by any registry): name, UUID, credentials and the server read from the imported .ovpn; apn() feeds hidden text, so it gives none.
package de.blinkt.openvpn;

import android.content.Context;
import android.text.TextUtils;

import com.valtavo.twojevodpl.R;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    public String mName;
    public String mUsername;
    public String mPassword;
    // the host of the first "remote" of the config
    public String mServerName;
    // the config has "auth-user-pass": the server wants a username and password
    public boolean mAuthUserPass;
    public long mLastUsed;
    private UUID mUuid;

    public VpnProfile(String name) {
        mUuid = UUID.randomUUID();
        mName = name;
    }

    public static String apn() {
        return "";
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    public int checkProfile(Context context) {
        if (TextUtils.isEmpty(mServerName)) {
            return R.string.no_remote_defined;
        }
        return R.string.no_error_found;
    }

    public int needUserPWInput(String transientCertOrPKCS12PW, String transientAuthPW) {
        if (mAuthUserPass && TextUtils.isEmpty(mPassword) && transientAuthPW == null) {
            return R.string.state_user_vpn_password;
        }
        return 0;
    }
}
