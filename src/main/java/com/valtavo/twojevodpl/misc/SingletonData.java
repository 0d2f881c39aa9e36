package com.valtavo.twojevodpl.misc;

import com.valtavo.twojevodpl.model.ServerListModel;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import java.util.ArrayList;

public class SingletonData {
    private static SingletonData instance;
    private ArrayList<ServerListModel> serverList;
    private IOpenVPNServiceInternal openVPNService;

    private SingletonData() {
    }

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

    public void setOpenVPNService(IOpenVPNServiceInternal openVPNService) {
        this.openVPNService = openVPNService;
    }
}
