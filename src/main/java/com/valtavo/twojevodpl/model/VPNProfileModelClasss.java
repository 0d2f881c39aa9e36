/*
 * Plain holder for one VPN profile: its file name and path, profile name, login, flag and server
 * address. Every value is set and read through accessors with no checks.
 */
package com.valtavo.twojevodpl.model;

public class VPNProfileModelClasss {
    private int id;
    private String filename;
    private String profilename;
    private String filepath;
    private String username;
    private String password;
    private String flag;
    private String serverIP;

    public void setId(int id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getProfilename() {
        return profilename;
    }

    public void setProfilename(String profilename) {
        this.profilename = profilename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Reads the serverIP field set by setServerIP below; the two method names differ in case.
     */
    public String getServerip() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }
}
