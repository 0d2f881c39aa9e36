// Stand-in for the OpenVPN engine's launcher (device-level VPN engine, not served by any registry): starts the profile's tunnel run in OpenVPNService.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {

    public static void startOpenVpn(VpnProfile startprofile, Context context) {
        OpenVPNService.startTunnel(startprofile, context);
    }
}
