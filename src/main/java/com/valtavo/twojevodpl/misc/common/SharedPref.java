/*
 * Typed getters and setters over the private preferences file "sharedpref_vpn". It holds the
 * chosen VPN protocol, the current server group and the service login. Each setter saves with
 * apply(), which writes asynchronously, and each getter returns a fixed default for a key that was
 * never written.
 */
package com.valtavo.twojevodpl.misc.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    /**
     * Renaming this file or any key below leaves earlier saved values unread.
     */
    private static final String PREF_NAME = "sharedpref_vpn";
    private static final String VPN_PROTOCOL = "vpn_protocol";
    private static final String VPN_PROTOCOL_LAST_USED = "vpn_protocol_last_used";
    private static final String CURRENT_GROUP_NAME = "current_group_name";
    private static final String CURRENT_GROUP_INDEX = "current_group_index";
    private static final String SERVICE_USERNAME = "service_username";
    private static final String SERVICE_PASSWORD = "service_password";
    private static final String SERVICE_GATEWAY = "service_gateway";
    private static final String NEXT_DUE_DATE = "next_due_date";

    /**
     * Opened once in the constructor; every method reads and writes through it.
     */
    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getVPNProtocolPref(Context context) {
        // Returns "vpnprotocolautomatic" when no protocol has been saved.
        return preferences.getString(VPN_PROTOCOL, "vpnprotocolautomatic");
    }

    /**
     * Both keys are written in one editor, so they are saved together.
     */
    public void setVPNProtocolPref(Context context, String protocol, String lastUsed) {
        preferences.edit().putString(VPN_PROTOCOL, protocol).putString(VPN_PROTOCOL_LAST_USED, lastUsed).apply();
    }

    public String getCurrentConnectedServerGroupName(Context context) {
        return preferences.getString(CURRENT_GROUP_NAME, "");
    }

    public int getCurrentConnectedServerGroupIndex(Context context) {
        // Defaults to 0 when no group has been saved, the same value as a saved first index.
        return preferences.getInt(CURRENT_GROUP_INDEX, 0);
    }

    /**
     * Name and index are written in one apply() so that they stay paired.
     */
    public void setCurrentConnectedServerGroupNamePref(Context context, String groupName, int index) {
        preferences.edit().putString(CURRENT_GROUP_NAME, groupName).putInt(CURRENT_GROUP_INDEX, index).apply();
    }

    public String getServiceUsername(Context context) {
        // An empty string when no username has been saved, the same default the password uses.
        return preferences.getString(SERVICE_USERNAME, "");
    }

    public void setServiceUsername(Context context, String username) {
        preferences.edit().putString(SERVICE_USERNAME, username).apply();
    }

    public String getServicePassword(Context context) {
        return preferences.getString(SERVICE_PASSWORD, "");
    }

    public void setServicePassword(Context context, String password) {
        preferences.edit().putString(SERVICE_PASSWORD, password).apply();
    }

    public void setServiceGateway(Context context, String gateway) {
        preferences.edit().putString(SERVICE_GATEWAY, gateway).apply();
    }

    public void setNextDueDatePref(Context context, String nextDueDate) {
        preferences.edit().putString(NEXT_DUE_DATE, nextDueDate).apply();
    }
}
