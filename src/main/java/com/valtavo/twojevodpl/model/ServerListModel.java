/*
 * Mutable holder for one VPN server entry: its name, two address fields, IKEv2 and OpenVPN ports,
 * type, credentials and auth flag, flag image URL, ovpn and pem text, load balancers as a
 * JSONArray, latency, group and connection counts. Each accessor reads or writes one field with no
 * validation or copying, so getLB returns the same JSONArray instance that was set. Several field
 * names match the AppConst values that Utils.clearAPPConst resets.
 */
package com.valtavo.twojevodpl.model;

import org.json.JSONArray;

public class ServerListModel {

    private String serverName;
    private String userName;
    private String passeword;
    private boolean isAuthRequired;
    private String serverFilePath;
    private String serverIP;
    /**
     * IP and serverIP are separate fields with their own accessors; setting one does not change
     * the other.
     */
    private String IP;
    private String serverPort_IKEV2;
    private String serverPort_OpenVPN;
    private String type;
    private JSONArray loadBalancers;
    private String flagURL;
    private String ovpn;
    private String pem;
    /**
     * Stored as a primitive while its accessors use Float, so the value is boxed on read and
     * unboxed on write.
     */
    private float latency;
    private String groupName;
    /**
     * maxConnection and onlineUsers are kept as text rather than numbers, so callers parse them if
     * they need counts.
     */
    private String maxConnection;
    private String onlineUsers;

    /**
     * Every String field starts as "" and isAuthRequired as false, so the text getters return
     * non-null values on a fresh object. loadBalancers stays null and latency stays 0 until they
     * are set.
     */
    public ServerListModel(){

        serverName       = "";
        userName         = "";
        passeword        = "";
        isAuthRequired   = false;
        serverFilePath   = "";
        serverIP         = "";
        IP               = "";
        serverPort_IKEV2 = "";
        serverPort_OpenVPN = "";
        type             = "";
        flagURL          = "";
        ovpn             = "";
        pem              = "";
        groupName        = "";
        maxConnection    = "";
        onlineUsers      = "";

    }

    public String getFlagURL() {
        return flagURL;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIP() {
        return IP;
    }

    public JSONArray getLB() {
        return loadBalancers;
    }

    /**
     * Boxes the stored primitive, so the result is never null; a fresh object gives 0.0.
     */
    public Float getLatency() {
        return latency;
    }

    public String getMaxConnection() {
        return maxConnection;
    }

    public String getOVPN() {
        return ovpn;
    }

    public String getOnlineUsers() {
        return onlineUsers;
    }

    public String getPasseword() {
        return passeword;
    }

    public String getPem() {
        return pem;
    }

    public String getServerFilePath() {
        return serverFilePath;
    }

    public String getServerIP() {
        return serverIP;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerPort_IKEV2() {
        return serverPort_IKEV2;
    }

    public String getServerPort_OpenVPN() {
        return serverPort_OpenVPN;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAuthRequired() {
        return isAuthRequired;
    }

    public void setAuthRequired(boolean authRequired) {
        isAuthRequired = authRequired;
    }

    public void setFlagURL(String flagURL) {
        this.flagURL = flagURL;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setLB(JSONArray loadBalancers) {
        this.loadBalancers = loadBalancers;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setLatency(Float latency) {
        this.latency = latency;
    }

    public void setMaxConnection(String maxConnection) {
        this.maxConnection = maxConnection;
    }

    public void setOVPN(String ovpn) {
        this.ovpn = ovpn;
    }

    public void setOnlineUsers(String onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public void setPasseword(String passeword) {
        this.passeword = passeword;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }

    public void setServerFilePath(String serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerPort_IKEV2(String serverPort_IKEV2) {
        this.serverPort_IKEV2 = serverPort_IKEV2;
    }

    public void setServerPort_OpenVPN(String serverPort_OpenVPN) {
        this.serverPort_OpenVPN = serverPort_OpenVPN;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
