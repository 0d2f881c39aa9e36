// Stand-in for strongSwan's VPN profile (device-level IKEv2 engine, not served by any registry): the settings the app gives an IKEv2 connection, kept in VpnProfileDataSource.
package org.strongswan.android.data;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Holds far fewer settings than strongSwan's profile, which also carries options such as the MTU,
 * the port and the remote identity.
 */
public class VpnProfile {

    /**
     * Has no value for sending only the selected apps through the tunnel, although strongSwan's
     * profile offers that choice.
     */
    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE,
        SELECTED_APPS_EXCLUDE
    }

    private long mId = -1;
    private UUID mUUID;
    private String mName;
    private String mGateway;
    private VpnType mVpnType;
    private String mUsername;
    private String mPassword;
    private String mCertificate;
    private SelectedAppsHandling mSelectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
    private SortedSet<String> mSelectedApps = new TreeSet<>();

    public VpnProfile() {
        mUUID = UUID.randomUUID();
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public UUID getUUID() {
        return mUUID;
    }

    public void setUUID(UUID uuid) {
        mUUID = uuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getGateway() {
        return mGateway;
    }

    public void setGateway(String gateway) {
        mGateway = gateway;
    }

    public VpnType getVpnType() {
        return mVpnType;
    }

    public void setVpnType(VpnType type) {
        mVpnType = type;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getCertificateAlias() {
        return mCertificate;
    }

    public void setCertificateAlias(String alias) {
        mCertificate = alias;
    }

    public SelectedAppsHandling getSelectedAppsHandling() {
        return mSelectedAppsHandling;
    }

    public void setSelectedAppsHandling(SelectedAppsHandling selectedAppsHandling) {
        mSelectedAppsHandling = selectedAppsHandling;
    }

    public SortedSet<String> getSelectedApps() {
        return mSelectedApps;
    }

    public void setSelectedApps(SortedSet<String> selectedApps) {
        mSelectedApps = new TreeSet<>(selectedApps);
    }
}
