/*
 * Mutable holder for one application row: an id, a display name, a package name, an icon and a
 * checked marker kept as a String. The constructor sets id to -1 and the three text fields to
 * empty strings, and leaves the icon null until setAppIcon is called. Getters and setters read and
 * write the fields directly.
 */
package com.valtavo.twojevodpl.model;

import android.graphics.drawable.Drawable;

public class AppsListModel {

    private int id;
    private String appName;
    private String pkgName;
    private Drawable appIcon;
    private String isChecked;

    public AppsListModel(){
        id              = -1;
        appName         = "";
        isChecked       = "";
        pkgName         = "";

    }
    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public int getId() {
        return id;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
