// Stand-in for the OpenVPN engine's connection entry (device-level VPN engine, not served by any registry): pnm() feeds hidden text, so it gives none.
package de.blinkt.openvpn.core;

public class Connection {

    public static String pnm() {
        return "";
    }
}
