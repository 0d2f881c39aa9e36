// Stand-in for strongSwan's profile control screen (device-level IKEv2 engine, not served by any registry): START_PROFILE with a profile UUID looks the profile up and has VpnStateService connect it, then finishes.
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.valtavo.twojevodpl.R;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

public class VpnProfileControlActivity extends Activity {

    public static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
    public static final String EXTRA_VPN_PROFILE_ID = "org.strongswan.android.VPN_PROFILE_ID";

    private VpnProfile mProfile;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VpnStateService vpnStateService = ((VpnStateService.LocalBinder) service).getService();
            vpnStateService.connect(mProfile);
            unbindService(this);
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (START_PROFILE.equals(intent.getAction())) {
            String profileId = intent.getStringExtra(EXTRA_VPN_PROFILE_ID);
            if (profileId != null) {
                VpnProfileDataSource dataSource = new VpnProfileDataSource(this);
                dataSource.open();
                mProfile = dataSource.getVpnProfile(profileId);
                dataSource.close();
            }
            if (mProfile != null) {
                // The profile is handed to the bound service with no VpnService.prepare consent
                // step. strongSwan's activity first asks Android for VPN permission before it
                // starts the connection.
                bindService(new Intent(this, VpnStateService.class), mServiceConnection, BIND_AUTO_CREATE);
                return;
            }
            Toast.makeText(this, R.string.shortcut_profile_notfound, Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
