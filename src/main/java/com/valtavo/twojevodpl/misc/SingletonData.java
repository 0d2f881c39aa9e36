/*
 * Process-wide store shared between screens, holding the server list and handles to the OpenVPN
 * and IKEv2 services. Each value stays null until some caller sets it. Only getInstance is
 * synchronized; the getters and setters are plain field accesses.
 */
package com.valtavo.twojevodpl.misc;

import com.valtavo.twojevodpl.model.ServerListModel;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import org.strongswan.android.logic.VpnStateService;

import java.util.ArrayList;

public class SingletonData {
    private static SingletonData instance;
    /**
     * Holds the list that was passed in, so changes made through either reference are seen by
     * both.
     */
    private ArrayList<ServerListModel> serverList;
    private IOpenVPNServiceInternal openVPNService;
    private VpnStateService iKEV2Service;

    private SingletonData() {
    }

    /**
     * Creates the single instance on first use; synchronized so that two threads calling at once
     * get the same object.
     */
    public static synchronized SingletonData getInstance() {
        if (instance == null) {
            instance = new SingletonData();
        }
        return instance;
    }

    public ArrayList<ServerListModel> getServerList() {
        return serverList;
    }

    public void setServerList(ArrayList<ServerListModel> serverList) {
        this.serverList = serverList;
    }

    public IOpenVPNServiceInternal getOpenVPNService() {
        return openVPNService;
    }

    public void setOpenVPNService(IOpenVPNServiceInternal openVPNService) {
        this.openVPNService = openVPNService;
    }

    public VpnStateService getIKEV2Service() {
        return iKEV2Service;
    }

    public void setIKEV2Service(VpnStateService iKEV2Service) {
        this.iKEV2Service = iKEV2Service;
    }
}
