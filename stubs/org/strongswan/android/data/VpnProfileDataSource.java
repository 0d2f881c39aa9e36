// Stand-in for strongSwan's profile store (device-level IKEv2 engine, not served by any registry): VPN profiles in an SQLite table.
package org.strongswan.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.UUID;

public class VpnProfileDataSource {

    private static final String DATABASE_NAME = "strongswan.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_VPNPROFILE = "vpnprofile";

    private static final String KEY_ID = "_id";
    private static final String KEY_UUID = "_uuid";
    private static final String KEY_NAME = "name";
    private static final String KEY_GATEWAY = "gateway";
    private static final String KEY_VPN_TYPE = "vpn_type";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_CERTIFICATE = "certificate";
    private static final String KEY_SELECTED_APPS = "selected_apps";
    private static final String KEY_SELECTED_APPS_LIST = "selected_apps_list";

    private static final String DATABASE_CREATE_VPNPROFILE =
            "CREATE TABLE " + TABLE_VPNPROFILE + " (" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_UUID + " TEXT UNIQUE," +
                    KEY_NAME + " TEXT NOT NULL," +
                    KEY_GATEWAY + " TEXT NOT NULL," +
                    KEY_VPN_TYPE + " TEXT NOT NULL," +
                    KEY_USERNAME + " TEXT," +
                    KEY_PASSWORD + " TEXT," +
                    KEY_CERTIFICATE + " TEXT," +
                    KEY_SELECTED_APPS + " TEXT," +
                    KEY_SELECTED_APPS_LIST + " TEXT" +
                    ");";

    private final Context mContext;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(DATABASE_CREATE_VPNPROFILE);
        }

        /**
         * Version 1 with an empty onUpgrade means this schema is never migrated, and the table has
         * only a few of strongSwan's profile columns. strongSwan's helper carries a higher version
         * and alters its table step by step in onUpgrade.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public VpnProfileDataSource(Context context) {
        mContext = context;
    }

    public VpnProfileDataSource open() {
        if (mDbHelper == null) {
            mDbHelper = new DatabaseHelper(mContext);
            mDatabase = mDbHelper.getWritableDatabase();
        }
        return this;
    }

    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
            mDbHelper = null;
            mDatabase = null;
        }
    }

    public VpnProfile insertProfile(VpnProfile profile) {
        // SQLiteDatabase.insert gives -1 when the row cannot be written. This stub stores that -1
        // as the id and still returns the profile, unlike strongSwan, which returns null on a
        // failed insert.
        long insertId = mDatabase.insert(TABLE_VPNPROFILE, null, contentValuesFromVpnProfile(profile));
        profile.setId(insertId);
        return profile;
    }

    public boolean updateVpnProfile(VpnProfile profile) {
        return mDatabase.update(TABLE_VPNPROFILE, contentValuesFromVpnProfile(profile),
                KEY_ID + " = ?", new String[]{String.valueOf(profile.getId())}) > 0;
    }

    /**
     * Whether a profile for this gateway with these credentials is stored.
     */
    public boolean checkProfile(String gateway, String username, String password) {
        return getProfileID(gateway, username, password) != null;
    }

    /**
     * The stored profile for this gateway with these credentials, or null.
     */
    public VpnProfile getProfileID(String gateway, String username, String password) {
        return queryOne(KEY_GATEWAY + " = ? AND " + KEY_USERNAME + " = ? AND " + KEY_PASSWORD + " = ?",
                new String[]{gateway, username, password});
    }

    public VpnProfile getVpnProfile(String uuid) {
        return queryOne(KEY_UUID + " = ?", new String[]{uuid});
    }

    private VpnProfile queryOne(String selection, String[] selectionArgs) {
        VpnProfile profile = null;
        Cursor cursor = mDatabase.query(TABLE_VPNPROFILE, null, selection, selectionArgs, null, null, null);
        if (cursor.moveToFirst()) {
            profile = vpnProfileFromCursor(cursor);
        }
        cursor.close();
        return profile;
    }

    private VpnProfile vpnProfileFromCursor(Cursor cursor) {
        VpnProfile profile = new VpnProfile();
        profile.setId(cursor.getLong(cursor.getColumnIndexOrThrow(KEY_ID)));
        String uuid = cursor.getString(cursor.getColumnIndexOrThrow(KEY_UUID));
        profile.setUUID(uuid != null ? UUID.fromString(uuid) : null);
        profile.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
        profile.setGateway(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GATEWAY)));
        // The type is parsed with valueOf, so it must be the enum name that
        // contentValuesFromVpnProfile writes. strongSwan instead stores and parses the type's own
        // identifier string.
        profile.setVpnType(VpnType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VPN_TYPE))));
        profile.setUsername(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USERNAME)));
        profile.setPassword(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PASSWORD)));
        profile.setCertificateAlias(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CERTIFICATE)));
        String handling = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SELECTED_APPS));
        if (handling != null) {
            profile.setSelectedAppsHandling(VpnProfile.SelectedAppsHandling.valueOf(handling));
        }
        String apps = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SELECTED_APPS_LIST));
        if (!TextUtils.isEmpty(apps)) {
            profile.setSelectedApps(new TreeSet<>(Arrays.asList(apps.split(" "))));
        }
        return profile;
    }

    private ContentValues contentValuesFromVpnProfile(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put(KEY_UUID, profile.getUUID() != null ? profile.getUUID().toString() : null);
        values.put(KEY_NAME, profile.getName());
        values.put(KEY_GATEWAY, profile.getGateway());
        values.put(KEY_VPN_TYPE, profile.getVpnType().name());
        values.put(KEY_USERNAME, profile.getUsername());
        values.put(KEY_PASSWORD, profile.getPassword());
        values.put(KEY_CERTIFICATE, profile.getCertificateAlias());
        values.put(KEY_SELECTED_APPS, profile.getSelectedAppsHandling().name());
        values.put(KEY_SELECTED_APPS_LIST, TextUtils.join(" ", profile.getSelectedApps()));
        return values;
    }
}
