/*
 * Lists the packages that have a launcher activity and looks up each one's label and icon through
 * the package manager of the Context given at construction. GetAllInstalledApkInfo supplies the
 * package names, and GetAppName and getAppIconByPackageName then take one of those names, falling
 * back when the package can no longer be found.
 */
package com.valtavo.twojevodpl.misc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/* The launchable apps on the device: their packages, names and icons. */
public class ApkInfoExtractor {
    private Context context;

    public ApkInfoExtractor(Context context) {
        this.context = context;
    }

    /**
     * Queries every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER; the order follows
     * what the package manager returns.
     */
    public List<String> GetAllInstalledApkInfo() {
        List<String> packages = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            // A package with two launcher activities is listed once; contains() scans the list, so
            // this loop grows quadratically with the number of apps.
            if (!packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    public Drawable getAppIconByPackageName(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package is not installed, so callers must handle a missing icon.
            return null;
        }
    }

    public String GetAppName(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name itself, so an unknown package still gets a non-null
            // name.
            return packageName;
        }
    }
}
