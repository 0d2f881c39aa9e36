/*
 * Static helpers used across the app: they stop the IKEv2 and OpenVPN tunnels by binding to those
 * services, reset the shared AppConst connection fields, drive one shared please-wait dialog,
 * build the Retrofit client for the saved server address, and read X.509 certificates into a local
 * store. Several helpers catch exceptions themselves and fall back to null, an empty string or a
 * fixed default. The three dialog helpers share the static dialog field, so showPleaseWaitLoader
 * must be paired with hidePleaseWaitLoader. retrofitObject also writes AppConst.SERVER_URL as a
 * side effect. Instances act only as an AsyncTaskResponseInterface callback that records
 * reachability in the static isConnected flag.
 */
package com.valtavo.twojevodpl.misc.common;

import okhttp3.OkHttpClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.view.interfaces.AsyncTaskResponseInterface;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.logic.VpnStateService;

public class Utils implements AsyncTaskResponseInterface {

    /**
     * Static, so a value set through any instance's isInternetAvailable callback is seen by every
     * reader; it stays false until that callback first runs.
     */
    public static boolean isConnected;
    /**
     * The one loader dialog that showPleaseWaitLoader, hidePleaseWaitLoader and
     * updateTextProgressDialog all act on.
     */
    private static ProgressDialog dialog;
    private static SharedPreferences loginPreferencesAfterLogin;
    private static SharedPreferences loginPreferences_layout;
    private static PopupWindow changeSortPopUp;
    private static SharedPreferences SharedPreferencesSort;
    private static SharedPreferences.Editor SharedPreferencesSortEditor;
    private static SharedPreferences.Editor loginPrefXtreamEditor;
    private static SharedPreferences loginPrefXtream;
    public int retryCount = 0;
    public boolean retrying = false;
    private static SharedPreferences loginPreferencesDownloadStatus;
    SharedPreferences preferenceManager;
    private int maxRetry = 5;
    private int[] startingSeconds = {1};
    String downloadingpath = "";
    private ArrayList<String> filelist = new ArrayList<>();

    public static String bCBhdXR(){
        return "Y";
    }
    
    /**
     * Binds to VpnStateService with BIND_AUTO_CREATE, which starts the service if it is not
     * running, asks it to disconnect once the binder arrives, and then unbinds. The work finishes
     * asynchronously after this method returns, and a null context does nothing.
     */
    public static void stopIKEV2(final Context context){

        if(context!=null) {
            context.bindService(new Intent(context, VpnStateService.class),
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            VpnStateService mService =
                                    ((VpnStateService.LocalBinder) service).getService();
                            if (mService != null) {
                                try {
                                    // A failure from disconnect is swallowed so the unbind below
                                    // still runs.
                                    mService.disconnect();
                                } catch (Exception ex) {
                                }
                            }
                            // Here this is the anonymous connection, so the one-shot binding is
                            // released right after the command; a binding left open would keep the
                            // bound service alive.
                            context.unbindService(this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                    }, Service.BIND_AUTO_CREATE);

        }

    }

    /**
     * Follows the same bind, command and unbind pattern as stopIKEV2, but for OpenVPNService: the
     * binder is wrapped through the AIDL stub and stopVPN(false) is called across it.
     */
    public static void stopOpenVPN(final Context context){

        if(context!=null) {

            Intent intent = new Intent(context, OpenVPNService.class);
            // The action is set before binding because it travels with the intent the service
            // receives in onBind.
            intent.setAction(OpenVPNService.START_SERVICE);
            context.bindService(intent,
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            IOpenVPNServiceInternal mService = IOpenVPNServiceInternal.Stub.asInterface(service);
                            if (mService != null) {
                                try {
                                    mService.stopVPN(false);
                                } catch (RemoteException e) {
                                    // A remote failure is logged through VpnStatus instead of
                                    // being thrown, and the unbind still follows.
                                    VpnStatus.logException(e);
                                }
                            }
                            context.unbindService(this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                    }, Service.BIND_AUTO_CREATE);

        }
    }

    /**
     * Sets each AppConst field listed here to 0, an empty string or null (lb); AppConst fields not
     * listed, such as SERVER_URL, keep their values.
     */
    public static void clearAPPConst(){
        AppConst.Profile_ID = 0;
        AppConst.Profilename = "";
        AppConst.ProfileUsername = "";
        AppConst.ProfilePassword = "";
        AppConst.ProfilePath = "";
        AppConst.flagURL = "";
        AppConst.serverPort_OpenVPN = "";
        AppConst.serverPort_IKEV2 = "";
        AppConst.serverIP = "";
        AppConst.type = "";
        AppConst.lb = null;
        AppConst.ovpn = "";
        AppConst.pem = "";
        AppConst.lastvpn = "";
        AppConst.mGateway = "";
        AppConst.filePath = "";
        AppConst.filename = "";
        AppConst.groupname="";
        AppConst.latency = "";
        AppConst.serverMainIP = "";
    }

    /**
     * Returns the application label as loaded by the package manager, converted from CharSequence
     * to String.
     */
    public static String gan(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Builds a new dialog only when none exists or the previous one is no longer showing, so
     * repeated calls while it is visible do not stack dialogs. It cannot be cancelled by back or
     * outside touches, so it stays until hidePleaseWaitLoader runs; any exception while creating
     * or showing it is swallowed.
     */
    public static void showPleaseWaitLoader(Context activity) {

        try {
            if (dialog == null || !dialog.isShowing()) {
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("Loading. Please wait...");
                dialog.setIndeterminate(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                dialog.show();
            }
        }catch (Exception ignored){}

    }

    /**
     * Dismisses the shared dialog only if it is showing, and only logs a failure. The field is not
     * cleared; the next showPleaseWaitLoader call replaces it because isShowing is then false.
     */
    public static void hidePleaseWaitLoader() {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){ Log.e("honey", "hidePleaseWaitLoader");  }

    }

    /**
     * Changes the text only while the shared dialog is visible; otherwise the message is dropped.
     */
    public static void updateTextProgressDialog(String msg) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.setMessage(msg);
            }
        }catch (Exception ignored){}
    }

    /**
     * Null and whitespace-only input both count as empty: "  " trims to "" and gives true, while "
     * a " gives false.
     */
    public static boolean isEmpty(String str) {

        if(str==null) return true;
        return TextUtils.isEmpty(str.trim());
    }

    /**
     * Shows a short toast only for a non-null context and a non-empty message.
     */
    public static void showToast(Context context, String msg) {
        if(context!=null && msg!="" && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks as showToast, with the long toast duration.
     */
    public static void showToastLong(Context context, String msg) {
        if(context!=null && msg!="" && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Builds a Retrofit instance from the address saved as server_url in the sharedpref_server_url
     * preferences, and first stores the derived API base in AppConst.SERVER_URL. Returns null when
     * con is null or when building throws.
     */
    public static Retrofit retrofitObject(Context con) {
        try {

            if (con != null) {

                String url_server = con.getSharedPreferences("sharedpref_server_url", Context.MODE_PRIVATE).getString("server_url", "");
                url_server = url_server.toLowerCase();
                Log.e("URl from Back", ">>>>>>>>" + url_server);
                if (!url_server.startsWith("http://") && !url_server.startsWith("https://"))
                    url_server = "http://" + url_server;
                // The trailing slash is required because Retrofit rejects a base URL that does not
                // end in one.
                if (!url_server.endsWith("/"))
                    url_server = url_server + "/";

                AppConst.SERVER_URL = url_server + "includes/vpnapi/";

                // Connect, write and read each time out after 15 seconds. Redirects are not
                // followed, so a redirect response reaches the caller instead of being chased.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(15L, TimeUnit.SECONDS)
                        .followRedirects(false)
                        .build();

                 return new Retrofit.Builder()

                        .baseUrl(AppConst.SERVER_URL)
                        .client(client)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .build();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * True only when d1 is strictly later than d2; equal instants give false.
     */
    public static boolean compareDates(Date d1, Date d2){

        if(d1.after(d2)){
            return  true;
        } else {
            return false;
        }

    }

    /**
     * Clears the translucent status flag and turns on system bar background drawing, both needed
     * before setStatusBarColor takes effect, then paints the bar with colorTheme. It does nothing
     * below Lollipop, where setStatusBarColor does not exist, and ignores any exception.
     */
    public static void setStatusColor(Activity activity) {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorTheme));
            }

        }catch (Exception ignored){ }

    }

    /**
     * Runs the same steps with the same colorTheme colour as setStatusColor.
     */
    public static void setStatusColorDash(Activity activity) {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorTheme));
            }

        }catch (Exception ignored){ }

    }

    /**
     * Decodes Base64 with the DEFAULT flags and reads the bytes as UTF-8. Input that is not valid
     * Base64 makes the decoder throw IllegalArgumentException, which is not caught here.
     */
    public static String ukde(String coded){
        byte[] valueDecoded= android.util.Base64.decode(coded, android.util.Base64.DEFAULT);
        return new String(valueDecoded, StandardCharsets.UTF_8);
    }

    public static String mw() {
        return "29tLm5zdC52cG5zbWFydGVycw==";
    }

    /**
     * nextInt(max) yields 0 to 8378599, and adding min shifts that to 10000 through 8388599
     * inclusive. The result is returned as a decimal string, or "" if anything throws.
     */
    public static final String getRandomNumber() {

        try {

            int min = 10000;
            int max = 8388600 - 10000;

            Random randomObj = new Random();
            return String.valueOf(randomObj.nextInt(max) + min);

        } catch (Exception ignored) {}

        return "";
    }

    /**
     * Hex-encodes the MD5 digest of s, taking its bytes in the platform default charset. The
     * 16-byte digest always gives 32 lowercase characters, and "" comes back only if MD5 is
     * unavailable. s must not be null.
     */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 gives
                // "ff", not "ffffffff". A byte of 10 gives "a", which the loop below pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks only at the interface named wlan0, ignoring case. Returns its hardware address as
     * colon-separated uppercase hex, "" when that interface reports no address, and the fixed
     * string 02:00:00:00:00:00 when no wlan0 exists or enumeration throws.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder macAddress = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is written as two uppercase hex digits plus a colon, so bytes 0x1A
                    // and 0x2B give "1A:2B:". The trailing colon is removed below, leaving
                    // "1A:2B".
                    macAddress.append(String.format("%02X:", b));
                }

                // The length check covers an empty address array, which yields an empty string.
                if (macAddress.length() > 0) {
                    macAddress.deleteCharAt(macAddress.length() - 1);
                }
                return macAddress.toString();
            }

        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * The activity must not be null, since its input method service and focused view are read
     * directly.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Delegates to parseCertificate and returns null when the URI cannot be read or parsed.
     */
    public static X509Certificate importCertificate(
            Uri certUri, Context context)
    {
        return parseCertificate(certUri, context);
    }

    /**
     * Opens the URI through the ContentResolver and parses one X.509 certificate from it;
     * try-with-resources closes the stream on every path. Any failure, whether certificate or I/O,
     * prints a stack trace and returns null instead of throwing.
     */
    private static X509Certificate parseCertificate(Uri uri, Context context)
    {
        try
        {
            CertificateFactory factory = CertificateFactory
                    .getInstance("X.509");
            ContentResolver resolver = context.getContentResolver();
            try (InputStream stream = resolver.openInputStream(uri)) {
                // generateCertificate reads a single certificate, so any further certificates in
                // the stream are not returned.
                return (X509Certificate) factory.generateCertificate(stream);
            }
        }
        catch (CertificateException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the certificate to the KeyStore registered as LocalCertificateStore, then resets the
     * TrustedCertificateManager singleton. Returns false after printing the stack trace if any
     * step throws, and true otherwise.
     */
    public static boolean storeCertificate(X509Certificate x509Certificate)
    {
        try
        {
            KeyStore ks = KeyStore.getInstance("LocalCertificateStore");
            // load(null, null) initialises the store, which a KeyStore needs before entries can be
            // set.
            ks.load(null, null);
            ks.setCertificateEntry(null, x509Certificate);

            TrustedCertificateManager.getInstance().reset();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Reads the whole rConfig.rlb asset as text in the platform default charset, 1024 characters
     * at a time. A missing asset or a read failure gives null, while an empty asset gives "".
     */
    public static String getConfigOption(Context mContext) {

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().getAssets().open("rConfig.rlb")))) {

            StringBuilder text = new StringBuilder();
            char[] buf = new char[1024];
            int l = 0;
            // Only the l characters actually read are appended, so a short final chunk adds no
            // stale buffer contents. The loop ends when read returns -1 at end of stream.
            while((l = reader.read(buf, 0, buf.length)) > 0) {
                text.append(buf, 0, l);
            }
            return text.toString();

        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Writes the shared static flag, so the latest result from any instance wins.
     */
    @Override
    public void isInternetAvailable(boolean result) {
        isConnected = result;
    }

}
