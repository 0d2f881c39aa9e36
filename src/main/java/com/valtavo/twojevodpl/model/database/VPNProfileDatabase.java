/*
 * Keeps the app's local VPN state in one SQLite file through SQLiteOpenHelper, with four tables:
 * saved profiles, package names excluded from the VPN, a snapshot of recently used servers, and
 * favourite group names. Every query or write method opens the database through
 * getReadableDatabase or getWritableDatabase, runs one statement or transaction, and catches the
 * exception. Failures are therefore logged or ignored and surface only as default return values.
 * Most methods also reassign the shared db field, and the write methods close the handle after a
 * write that finishes without an exception. onCreate builds all four tables, and onUpgrade brings
 * older files up to DATABASE_VERSION step by step.
 */
package com.valtavo.twojevodpl.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.VPNProfileModelClasss;

import java.util.ArrayList;

public class VPNProfileDatabase extends SQLiteOpenHelper {

    /**
     * Table names are public so other code can refer to them. The id column name KEY_ID is shared
     * by the profile, recent and favourite tables.
     */
    public static final String VPNTABLE = "vpntable";
    public static final String TABLEVPNDISALLOWEDAPPS = "vpndisallowedappstable";
    public static final String VPNRECENTTABLE = "vpnrecenttable";
    public static final String VPN_FAV_TABLE = "vpn_fav_table";
    public static final String DATABASE_NAME = "vpndatabase.db";
    private static final String KEY_ID_APPS = "keyidapps";
    private static final String KEY_PKG_NAME = "pkagname";
    private static final String KEY_APP_NAME = "appname";
    private static final String KEY_IS_ALLOWED = "isallowed";
    private static final String KEY_ID = "id";
    private static final String KEY_FILE_NAMe = "filename";
    private static final String KEY_File_Path = "filepath";
    private static final String KEY_Username = "username";
    private static final String KEY_Password = "userPassword";
    private static final String KEY_Flag = "userflag";
    private static final String KEY_SERVER_IP = "server_ip";
    private static final String KEY_PROFILE_NAME = "profilename";
    /**
     * This is a column of the recent table. It is distinct from KEY_PROFILE_NAME, which belongs to
     * the profile table.
     */
    private static final String KEY_RECENT_PROFILE_NAME = "Profilename";
    private static final String KEY_RECENT_FLAG_URL = "flagURL";
    private static final String KEY_RECENT_SERVER_IP = "serverIP";
    private static final String KEY_RECENT_SERVER_PORT_OPENVPN = "serverPort_OpenVPN";
    private static final String KEY_RECENT_SERVER_PORT_IKEV2 = "serverPort_IKEV2";
    private static final String KEY_RECENT_TYPE = "type";
    private static final String KEY_RECENT_OVPN = "ovpn";
    private static final String KEY_RECENT_PEM = "pem";
    private static final String KEY_RECENT_GROUP_NAME = "groupname";
    private static final String KEY_RECENT_FILEPATH = "filePath";
    private static final String KEY_GROUP_NAME = "groupName";
    /**
     * Raising this number makes the helper call onUpgrade with the file's stored version, so every
     * new schema step must be added there behind an oldVersion guard.
     */
    private static final int DATABASE_VERSION = 8;
    /**
     * The table holds only an id and a package name. Duplicate package names are not rejected, and
     * checkPkgExists is how callers test for one.
     */
    String CREATE_VPN_DISALLOWED_APPS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLEVPNDISALLOWEDAPPS + "(" + KEY_ID_APPS + " INTEGER PRIMARY KEY,"
            + KEY_PKG_NAME + " TEXT" + ")";
    /**
     * Columns later added by ALTER TABLE go after the existing ones, so on an upgraded file
     * server_ip is not in this position. That is why getAllVPNProfile reads only the first two
     * columns by position and looks up the rest by name.
     */
    String CREATE_VPN_TABLE = "CREATE TABLE IF NOT EXISTS " + VPNTABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FILE_NAMe + " TEXT,"
            + KEY_File_Path + " TEXT," + KEY_Username + " TEXT,"
            + KEY_Password + " TEXT," + KEY_Flag + " TEXT,"
            + KEY_SERVER_IP + " TEXT,"
            + KEY_PROFILE_NAME + " TEXT" + ")";
    String CREATE_VPN_FAV_TABLE = "CREATE TABLE IF NOT EXISTS " + VPN_FAV_TABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_GROUP_NAME + " TEXT)";
    /**
     * getAllVPNRecent reads columns 1 to 10 by position in exactly this order, so any new column
     * must go at the end and the reader must be extended to match.
     */
    String CREATE_VPN_RECENT_TABLE = "CREATE TABLE IF NOT EXISTS " + VPNRECENTTABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_RECENT_PROFILE_NAME + " TEXT," + KEY_RECENT_FLAG_URL + " TEXT,"
            + KEY_RECENT_SERVER_IP + " TEXT," + KEY_RECENT_SERVER_PORT_OPENVPN + " TEXT,"
            + KEY_RECENT_SERVER_PORT_IKEV2 + " TEXT," + KEY_RECENT_TYPE + " TEXT,"
            + KEY_RECENT_OVPN + " TEXT," + KEY_RECENT_PEM + " TEXT," + KEY_RECENT_GROUP_NAME + " TEXT," + KEY_RECENT_FILEPATH + " TEXT" +
            ")";
    /**
     * This handle is shared and reassigned by most methods. Some methods use a local variable with
     * the same name instead.
     */
    private SQLiteDatabase db;
    /**
     * Run only from onUpgrade, for files older than version 6.
     */
    private String ALTER_VPN_TABLE_1 = "ALTER TABLE " + VPNTABLE + " ADD COLUMN " + KEY_SERVER_IP + " TEXT;";
    /**
     * Used only to show a Toast in getProfileID.
     */
    private Context context;

    public VPNProfileDatabase(Context context) {
        // A null CursorFactory means default cursors. The file is not opened or created until the
        // first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;


    }

    /**
     * Inserts one package name without checking for an existing row. Exceptions are swallowed with
     * no log.
     */
    public void addDisallowedApps(AppsListModel appsListModel) {
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_PKG_NAME, appsListModel.getPkgName());
            db.insert(TABLEVPNDISALLOWEDAPPS, null, values);
            db.close();
        } catch (SQLiteException e) {

        }
    }

    /**
     * All inserts run in one transaction, so the batch is committed together. One ContentValues is
     * reused because each pass overwrites its single key before inserting. An empty list commits
     * an empty transaction.
     */
    public void addDisallowedApps(ArrayList<AppsListModel> list) {

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            int arrSize = list.size();
            if (arrSize != 0) {

                for (int i = 0; i < arrSize; i++) {
                    values.put(KEY_PKG_NAME, list.get(i).getPkgName());
                    db.insert(TABLEVPNDISALLOWEDAPPS, null, values);

                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }

    }

    /**
     * Returns the new row id narrowed to int. SQLiteDatabase.insert returns -1 when the row is not
     * inserted, and the method returns 0 if an exception is thrown before the insert. The server
     * IP and flag are stored here as well, beside the names and credentials.
     */
    public int addVpnProfile(VPNProfileModelClasss vpnProfileModelClasss) {
        int inserted_id = 0;
        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_FILE_NAMe, vpnProfileModelClasss.getFilename());
            values.put(KEY_PROFILE_NAME, vpnProfileModelClasss.getProfilename());
            values.put(KEY_File_Path, vpnProfileModelClasss.getFilepath());
            values.put(KEY_Username, vpnProfileModelClasss.getUsername());
            values.put(KEY_Password, vpnProfileModelClasss.getPassword());
            values.put(KEY_Flag, vpnProfileModelClasss.getFlag());
            values.put(KEY_SERVER_IP, vpnProfileModelClasss.getServerip());
            inserted_id = (int) db.insert(VPNTABLE, null, values);
            db.close();

        } catch (SQLiteException e) {

        }
        return inserted_id;
    }


    /**
     * Returns true when at least one row matches. String.valueOf turns a null name into the text
     * "null", so a null argument looks for that literal value.
     */
    public boolean checkPkgExists(String pkgName) {
        boolean checkpkg = false;
        String selectString = "SELECT  * FROM " + TABLEVPNDISALLOWEDAPPS + " WHERE " +
                " " + KEY_PKG_NAME + "=?";
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectString, new String[]{String.valueOf(pkgName)});
            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                checkpkg = true;
            }

        } catch (SQLiteException e) {
        }
        return checkpkg;
    }


    /**
     * All four values must match exactly on the same row. The config name is compared against the
     * filename column, not profilename.
     */
    public boolean checkProfile(final String mConfigname, final String mUsername, final String
            mPassword, final String mAddress) {
        boolean flag = false;
        String selectString = "SELECT  * FROM " + VPNTABLE + " WHERE " +
                " " + KEY_FILE_NAMe + "=?" +
                " " + " AND " + KEY_Username + "=?" +
                " AND " + KEY_Password + "=?" +
                " AND " + KEY_SERVER_IP + "=?";

        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectString, new String[]{String.valueOf(mConfigname),
                    String.valueOf(mUsername), String.valueOf(mPassword), String.valueOf(mAddress)});

            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                flag = true;
            }

        } catch (SQLiteException e) {
        }

        return flag;
    }

    /**
     * Matches a group name exactly in the favourites table. This method catches every Exception,
     * not only SQLite ones.
     */
    public boolean checkFavExists(String groupName) {
        boolean checkGroup = false;
        String selectString = "SELECT  * FROM " + VPN_FAV_TABLE + " WHERE " +
                " " + KEY_GROUP_NAME + "=?";
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectString, new String[]{String.valueOf(groupName)});
            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                checkGroup = true;
            }

        } catch (Exception e) {
        }
        return checkGroup;
    }

    /**
     * Returns null on any exception, whereas the other readers return an empty list, so callers
     * must check for null. The id is read as text and parsed back with Integer.parseInt.
     */
    public ArrayList<AppsListModel> getDisallowedApps() {
        ArrayList<AppsListModel> list = new ArrayList<>();
        try {
            String selectQuery = "SELECT  * FROM " + TABLEVPNDISALLOWEDAPPS;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            AppsListModel appsListModel;
            if (cursor.moveToFirst()) {
                do {
                    appsListModel = new AppsListModel();
                    appsListModel.setId(Integer.parseInt(cursor.getString(0)));
                    appsListModel.setPkgName(cursor.getString(1));
                    list.add(appsListModel);
                } while (cursor.moveToNext());
            }

            cursor.close();


        } catch (Exception e) {
            return null;
        }
        return list;
    }

    /**
     * Only the id, filename, profilename, filepath, username and password are copied into each
     * model; the flag and server IP columns are not read here. An exception returns the rows
     * gathered so far.
     */
    public ArrayList<VPNProfileModelClasss> getAllVPNProfile() {
        ArrayList<VPNProfileModelClasss> list = new ArrayList<>();

        try {

            String selectQuery = "SELECT  * FROM " + VPNTABLE;
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);


            if (cursor.moveToFirst()) {

                do {
                    VPNProfileModelClasss vpnProfileModelClasss = new VPNProfileModelClasss();
                    vpnProfileModelClasss.setId(cursor.getInt(0));
                    vpnProfileModelClasss.setFilename(cursor.getString(1));
                    vpnProfileModelClasss.setProfilename(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_NAME)));
                    vpnProfileModelClasss.setFilepath(cursor.getString(cursor.getColumnIndex(KEY_File_Path)));
                    vpnProfileModelClasss.setUsername(cursor.getString(cursor.getColumnIndex(KEY_Username)));
                    vpnProfileModelClasss.setPassword(cursor.getString(cursor.getColumnIndex(KEY_Password)));
                    list.add(vpnProfileModelClasss);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLiteException e) {
        }
        return list;
    }

    /**
     * Drops only the profile table and rebuilds it through onCreate. The other three tables
     * survive because their CREATE statements use IF NOT EXISTS.
     */
    public void deleteAndRecreateVPNProfile() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + VPNTABLE);
            onCreate(db);

            db.close();

        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public void emptyAppListTable() {
        try {

            this.getReadableDatabase();


            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + TABLEVPNDISALLOWEDAPPS);
            db.close();

        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }

    }

    /**
     * Clears the recent table. Call it before addVPNRecent to replace the snapshot, because
     * addVPNRecent only appends.
     */
    public void emptyVPNRecentTable() {
        try {

            this.getReadableDatabase();


            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + VPNRECENTTABLE);
            db.close();

        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }

    }

    /**
     * Returns the new row id, -1 if the insert fails, or 0 if an exception is thrown. The same
     * group can be added twice; checkFavExists lets callers test for it first.
     */
    public int addFav(String groupName) {
        int inserted_id = 0;
        try {

            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_GROUP_NAME, groupName);
            inserted_id = (int) db.insert(VPN_FAV_TABLE, null, values);
            db.close();
        } catch (Exception e) {

        }
        return inserted_id;
    }

    /**
     * Deletes every row with this group name, so any duplicates disappear together.
     */
    public void removeFav(String groupName) {
        try {

            db = this.getWritableDatabase();

            db.delete(VPN_FAV_TABLE, KEY_GROUP_NAME + "=?", new String[]{String.valueOf(groupName)});
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Column 0, the id, is skipped. Columns 1 to 10 map to the model in the order defined by
     * CREATE_VPN_RECENT_TABLE.
     */
    public ArrayList<ServerListModel> getAllVPNRecent() {
        ArrayList<ServerListModel> list = new ArrayList<>();

        try {

            String selectQuery = "SELECT  * FROM " + VPNRECENTTABLE;
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {

                do {
                    ServerListModel serverListModel = new ServerListModel();
                    serverListModel.setServerName(cursor.getString(1));
                    serverListModel.setFlagURL(cursor.getString(2));
                    serverListModel.setServerIP(cursor.getString(3));
                    serverListModel.setServerPort_OpenVPN(cursor.getString(4));
                    serverListModel.setServerPort_IKEV2(cursor.getString(5));
                    serverListModel.setType(cursor.getString(6));
                    serverListModel.setOVPN(cursor.getString(7));
                    serverListModel.setPem(cursor.getString(8));
                    serverListModel.setGroupName(cursor.getString(9));
                    serverListModel.setServerFilePath(cursor.getString(10));
                    list.add(serverListModel);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLiteException e) {
        }
        return list;
    }

    /**
     * Appends the whole list in one transaction. The single ContentValues can be reused because
     * all ten keys are overwritten on every pass, so no value from one server leaks into the next.
     */
    public void addVPNRecent(ArrayList<ServerListModel> list) {

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            int arrSize = list.size();
            if (arrSize != 0) {

                for (int i = 0; i < arrSize; i++) {
                    values.put(KEY_RECENT_PROFILE_NAME, list.get(i).getServerName());
                    values.put(KEY_RECENT_FLAG_URL, list.get(i).getFlagURL());
                    values.put(KEY_RECENT_SERVER_IP, list.get(i).getServerIP());
                    values.put(KEY_RECENT_SERVER_PORT_OPENVPN, list.get(i).getServerPort_OpenVPN());
                    values.put(KEY_RECENT_SERVER_PORT_IKEV2, list.get(i).getServerPort_IKEV2());
                    values.put(KEY_RECENT_TYPE, list.get(i).getType());
                    values.put(KEY_RECENT_OVPN, list.get(i).getOVPN());
                    values.put(KEY_RECENT_PEM, list.get(i).getPem());
                    values.put(KEY_RECENT_GROUP_NAME, list.get(i).getGroupName());
                    values.put(KEY_RECENT_FILEPATH, list.get(i).getServerFilePath());
                    db.insert(VPNRECENTTABLE, null, values);

                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }

    }

    /**
     * Each returned model carries only the group name taken from column 1.
     */
    public ArrayList<ServerListModel> getAllFav() {
        ArrayList<ServerListModel> list = new ArrayList<>();

        try {

            String selectQuery = "SELECT  * FROM " + VPN_FAV_TABLE;
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {

                do {
                    ServerListModel serverListModel = new ServerListModel();
                    serverListModel.setGroupName(cursor.getString(1));
                    list.add(serverListModel);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Looks up a profile by name, server IP, username and password. If several rows match, the
     * loop keeps the last one: ids 3 and 7 give "7". No match returns "" and a database error
     * returns "-1".
     */
    public String getProfileID(VPNProfileModelClasss vpnProfileModelClasss) {
        String profileId = "";
        try {
            String selectQuery = "SELECT id FROM " + VPNTABLE + " " +
                    "WHERE profilename = ? AND " + KEY_SERVER_IP + " = ? " +
                    "AND username = ? " +
                    "AND userPassword = ?";
            String[] selectionArgs = new String[]{String.valueOf(vpnProfileModelClasss.getProfilename()),
                    String.valueOf(vpnProfileModelClasss.getServerip()),
                    String.valueOf(vpnProfileModelClasss.getUsername()),
                    String.valueOf(vpnProfileModelClasss.getPassword())};

            SQLiteDatabase db = this.getReadableDatabase();
            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (null != cursor) {


                if (cursor.moveToFirst()) {
                    do {
                        // The value goes through Integer.parseInt and back to a string, which
                        // normalises the id text.
                        profileId = String.valueOf(Integer.parseInt(cursor.getString(
                                cursor.getColumnIndex(KEY_ID))));
                    } while (cursor.moveToNext());
                }
            } else {
                if (context != null) {
                    Toast.makeText(context, "cursor is null", Toast.LENGTH_LONG).show();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");
            return "-1";
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
            return "-1";
        }

        return profileId;
    }

    /**
     * Counts every row in the profile table. COUNT(*) always yields one row, so moveToFirst
     * succeeds even when the table is empty and the result is then 0.
     */
    public int getVpnProfileCount(String s) {
        Cursor cursor = null;
        int profileCount = 0;
        try {

            String selectCountQuery = "SELECT  COUNT(*) FROM " + VPNTABLE;
            db = this.getReadableDatabase();
            cursor = db.rawQuery(selectCountQuery, null);
            cursor.moveToFirst();
            profileCount = cursor.getInt(0);
            cursor.close();
        } catch (SQLiteException e) {

        }
        return profileCount;
    }

    /**
     * Deletes every row holding this package name.
     */
    public void removeFromDisallowedList(AppsListModel appsListModel) {
        String pkgName = appsListModel.getPkgName();
        try {
            db = this.getWritableDatabase();
            db.delete(TABLEVPNDISALLOWEDAPPS, KEY_PKG_NAME + "=?", new String[]{String.valueOf(pkgName)});
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Deletes each listed package name inside one transaction, so the removals are committed
     * together.
     */
    public void removeDisallowedApps(ArrayList<String> preferencesList) {
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            int arrSize = preferencesList.size();
            if (arrSize != 0) {

                for (int i = 0; i < arrSize; i++) {

                    db.delete(TABLEVPNDISALLOWEDAPPS, KEY_PKG_NAME + "=?", new String[]{String.valueOf(preferencesList.get(i))});

                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    /**
     * The id is inserted into the clause as quoted text. For example, 5 becomes id='5', and SQLite
     * converts that to a number when comparing it with the integer key, so row 5 still matches.
     */
    public void deleteVpnProfile(int id) {
        try {

            db = this.getWritableDatabase();

            db.delete(VPNTABLE, KEY_ID + "='" + id + "'", null);
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Called by the helper only when the file does not exist yet. It creates all four tables at
     * the current schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_VPN_TABLE);
        db.execSQL(CREATE_VPN_DISALLOWED_APPS_TABLE);
        db.execSQL(CREATE_VPN_RECENT_TABLE);
        db.execSQL(CREATE_VPN_FAV_TABLE);
    }

    /**
     * The steps are cumulative, each guarded by the old version. A file at version 5 runs all
     * three in order, while a file at version 7 only creates the favourites table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 6) {
            db.execSQL(ALTER_VPN_TABLE_1);
        }
        if (oldVersion < 7) {
            db.execSQL(CREATE_VPN_RECENT_TABLE);
        }
        if (oldVersion < 8) {
            db.execSQL(CREATE_VPN_FAV_TABLE);
        }
    }
}
