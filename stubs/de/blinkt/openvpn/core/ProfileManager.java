// Stand-in for the OpenVPN engine's profile store (device-level VPN engine, not served by any registry): profiles in memory, each saved to a file, their UUIDs listed in shared preferences.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Keeps profiles in a map keyed by their UUID strings, each serialized to a <uuid>.vp file in the
 * app's files folder, with the UUIDs listed in the VPNList preferences. getInstance loads them
 * once. saveProfile rewrites that list only after a successful write, and removeProfile rewrites
 * it after deleting the file.
 */
public class ProfileManager {

    private static final String PREFS_NAME = "VPNList";
    private static final String VPN_LIST = "vpnlist";
    private static final String LAST_CONNECTED_PROFILE = "lastConnectedProfile";

    private static ProfileManager instance;

    private final LinkedHashMap<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            instance.loadVPNList(context);
        }
        return instance;
    }

    public static VpnProfile get(Context context, String profileUUID) {
        return getInstance(context).getProfileByUUID(profileUUID);
    }

    public static void updateLRU(Context c, VpnProfile profile) {
        profile.mLastUsed = System.currentTimeMillis();
        getInstance(c).saveProfile(c, profile);
    }

    public static void setConnectedVpnProfile(Context c, VpnProfile connectedProfile) {
        Preferences.getDefaultSharedPreferences(c).edit()
                .putString(LAST_CONNECTED_PROFILE, connectedProfile.getUUIDString()).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context c) {
        Preferences.getDefaultSharedPreferences(c).edit().remove(LAST_CONNECTED_PROFILE).apply();
    }

    public synchronized VpnProfile getProfileByName(String name) {
        for (VpnProfile vpnProfile : profiles.values()) {
            if (vpnProfile.mName != null && vpnProfile.mName.equals(name)) {
                return vpnProfile;
            }
        }
        return null;
    }

    private synchronized VpnProfile getProfileByUUID(String uuid) {
        return uuid == null ? null : profiles.get(uuid);
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public synchronized void saveProfile(Context context, VpnProfile profile) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(profileFile(context, profile.getUUIDString())));
            out.writeObject(profile);
            out.close();
        } catch (Exception e) {
            VpnStatus.logException("saving VPN profile", e);
            return;
        }
        saveProfileList(context);
    }

    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUIDString());
        profileFile(context, profile.getUUIDString()).delete();
        saveProfileList(context);
    }

    private void saveProfileList(Context context) {
        SharedPreferences sharedprefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedprefs.edit().putStringSet(VPN_LIST, new HashSet<>(profiles.keySet())).apply();
    }

    private void loadVPNList(Context context) {
        SharedPreferences listpref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> vlist = listpref.getStringSet(VPN_LIST, new HashSet<String>());
        for (String uuid : vlist) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(profileFile(context, uuid)));
                VpnProfile vp = (VpnProfile) in.readObject();
                in.close();
                profiles.put(vp.getUUIDString(), vp);
            } catch (Exception e) {
                Log.w("ProfileManager", "profile " + uuid + " could not be read", e);
            }
        }
    }

    private static File profileFile(Context context, String uuid) {
        return new File(context.getFilesDir(), uuid + ".vp");
    }
}
