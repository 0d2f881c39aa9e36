/*
 * Signs a user in by scanning a QR code, then loads the VPN server list and opens the VPN launch
 * screen. onCreate asks for camera permission, onResume starts the scanner, and handleResult
 * checks the signed JSON payload. It then writes the credentials to the "loginPrefs" and
 * "sharedprefremberme" preference files and starts a JsonParser with this activity as its
 * listener. onResponse clears the app's files directory and hands the reply to addServer, which
 * checks the reply's own signature, builds the server list into SingletonData and closes the task.
 * Failure paths hide the loader, show a toast and restart the camera with this activity as
 * handler, so the user can scan again.
 */
package com.valtavo.twojevodpl.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.JsonParser;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;
import com.valtavo.twojevodpl.presenter.LoginPresenter;
import com.valtavo.twojevodpl.presenter.ServicesPresenter;
import com.valtavo.twojevodpl.view.interfaces.ServerListener;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.google.zxing.Result;
import com.stealthcopter.networktools.Ping;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import static android.Manifest.permission.CAMERA;

public class QrCodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler,
        ValidateUserInterface, ServerListener, ServicesInterface {
    /**
     * Reassigned to this again in onResponse; used for preferences, presenters, toasts and
     * intents.
     */
    private Context            context=this;
    /**
     * Holds only the most recently shown loader, so hidePleaseWaitLoader can dismiss just that
     * one.
     */
    ProgressDialog     dialog;
    /**
     * Request code matched in onRequestPermissionsResult; only this code is handled there.
     */
    private static final int REQUEST_CAMERA = 1;
    private ZXingScannerView mScannerView;
    /**
     * The first file holds the active session; the second holds the "remember me" copy and the
     * "api_key" used to check the server-list signature.
     */
    private SharedPreferences loginPreferencesAfterLogin, loginPreferencesRemember;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor,loginPreferencesRememberEditor;
    SharedPref sharedPref;
    /**
     * Static and not assigned in this class, so every startCamera call here passes its default
     * value 0.
     */
    private static int camId;
    LoginPresenter loginPresenter;
    private ServicesPresenter servicesPresenter;
    JsonParser jsonParser=null;
    /**
     * Read once in onCreate; handleResult switches on it to decide whether to fetch servers after
     * a good scan.
     */
    String lastSavedProtocol;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Utils.setStatusColor(this);
        try {
            // A failure to set the transition animation is ignored so the screen still opens.
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        }catch (Exception e){}
        setContentView(R.layout.activity_qr_code_scanner);
        mScannerView = findViewById(R.id.zx_view);
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();
        loginPreferencesRememberEditor = loginPreferencesRemember.edit();
        loginPresenter=new LoginPresenter(this,context);
        servicesPresenter=new ServicesPresenter(this, context);
        sharedPref=new SharedPref(context);
        // Read before the scan so handleResult can branch without reading preferences again.
        lastSavedProtocol = sharedPref.getVPNProtocolPref(context);

        int currentapiVersion = Build.VERSION.SDK_INT;
        // Runtime permission requests exist only from Android M onward; the camera itself is
        // started later in onResume.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
    }
    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA) == PackageManager.PERMISSION_GRANTED);
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{CAMERA},REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty results array means the request was interrupted, so nothing is shown.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0]==PackageManager.PERMISSION_GRANTED;
                    if (!cameraAccepted){
                        Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access and camera", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The explanation dialog appears only when the system says a rationale
                            // should be shown; after a permanent denial only the toast appears.
                            if (shouldShowRequestPermissionRationale(CAMERA)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Tapping OK repeats the same request code, so the
                                                    // answer comes back into this method.
                                                    requestPermissions(new String[]{CAMERA},
                                                            REQUEST_CAMERA);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
        }
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    @Override
    public void onResume() {
        super.onResume();
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // Falls back to a scanner built in code, used as the whole content view, if the
                // view field is null.
                if (mScannerView == null) {
                    mScannerView = new ZXingScannerView(this);
                    setContentView(mScannerView);
                }
                // The handler must be set again before each start, because handleResult and every
                // error path re-register it before restarting the camera.
                mScannerView.setResultHandler(this);
                mScannerView.startCamera(camId);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the camera and then drops the reference so the view is not used after destruction.
        mScannerView.stopCamera();
        mScannerView = null;
    }
    @Override
    public void handleResult(Result rawResult) {
        try {
            // The loader stays up through the server fetch and is hidden only on success in
            // addServer or on one of the error paths.
            showPleaseWaitLoader();
            // strip the fixed prefix and suffix around the encoded payload
            String result = rawResult.toString();
            // Drops the first 11 characters, then the last 7; e.g. a 30-character scan keeps
            // characters 11 to 22, a 12-character payload. Text shorter than 18 characters makes
            // substring throw, which the outer catch turns into the retry path.
            result = result.substring(11);
            int lengthRemove = result.length()-7;
            result = result.substring(0,lengthRemove);
            // The trimmed text goes through Utils.ukde and must then parse as a JSON object with
            // keys "sc", "e", "r" and "u"; a missing key throws JSONException.
            result = Utils.ukde(result);
            if (result != null && !result.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String sc = jsonObject.getString("sc");
                    String e = jsonObject.getString("e");
                    String r = jsonObject.getString("r");
                    int user_id = jsonObject.getInt("u");
                    String testingLogin = e;

                    // The expected signature is Utils.md5 of "e", the fixed constant, "r" and a
                    // trailing "-", in that order; the scan is accepted only if it equals "sc"
                    // exactly.
                    String scMatch = Utils.md5(testingLogin + "<QR_CODE_SALT>" + r + "-");
                    if (scMatch != null) {
                        if (!scMatch.isEmpty() && scMatch.equals(sc)) {
                            loginPreferencesAfterLoginEditor.putString("username", e);
                            loginPreferencesAfterLoginEditor.putString("password", "<QR_CODE_LOGIN_PASSWORD>");
                            // A user id of -1 in the payload leaves any stored "user_id_int"
                            // unchanged.
                            if (user_id!=-1) {
                                loginPreferencesAfterLoginEditor.putInt("user_id_int", user_id);
                            }
                            // apply() writes in the background, so getServerList can read
                            // "username" straight back from the same preferences object.
                            loginPreferencesAfterLoginEditor.apply();
                            // The remembered copy is overwritten only if "remember me" was already
                            // on; otherwise only the session file changes.
                            if (Boolean.valueOf(loginPreferencesRemember.getBoolean("rememberMe", false))) {
                                loginPreferencesRememberEditor.putBoolean("rememberMe", true);
                                loginPreferencesRememberEditor.putString("username", e);
                                loginPreferencesRememberEditor.putString("password", "<QR_CODE_LOGIN_PASSWORD>");
                                if (user_id!=-1) {
                                    loginPreferencesRememberEditor.putInt("user_id_int", user_id);
                                }
                                loginPreferencesRememberEditor.apply();
                            }
                            // Only these three protocol values go on to fetch servers; any other
                            // value ends the scan handling here.
                            switch (lastSavedProtocol) {
                                case "vpnprotocolopenvpn":
                                case "vpnprotocolikeyv2":
                                case "vpnprotocolautomatic":
                                    getServerList();
                                    break;
                            }
                        } else {
                            // A signature mismatch goes down the same retry path as a parse error.
                            hidePleaseWaitLoader();
                            Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
                            mScannerView.setResultHandler(this);
                            mScannerView.startCamera(camId);
                        }
                    }
                }catch (JSONException e){
                    hidePleaseWaitLoader();
                    Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
                    mScannerView.setResultHandler(this);
                    mScannerView.startCamera(camId);
                }
            }
        }catch (Exception e){
            hidePleaseWaitLoader();
            Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
            mScannerView.setResultHandler(this);
            mScannerView.startCamera(camId);
        }
    }
    private void getServerList() {
        String loginuserName = loginPreferencesAfterLogin.getString("username", "");
        // The parser is given the stored username and an empty second argument, and it reports
        // back through onResponse or onFailed.
        jsonParser=new JsonParser(context,loginuserName,"");
        jsonParser.setServerListener(this);
        jsonParser.start();
    }
    private void deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their parent because File.delete removes a directory only
        // when it is empty; listFiles returning null makes requireNonNull throw.
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);

        fileOrDirectory.delete();
    }
    @Override
    public void onResponse(String result) {
        context = this;
        // The whole files directory, itself included, is cleared before the new server list is
        // stored.
        File dir = new File(context.getFilesDir().toString());
        deleteRecursive(dir);
        addServer(result);
    }
        /**
         * Reads the stream as text in 4096-character chunks until read returns -1; the limit is
         * checked against characters gathered, not bytes. With maximumBytes 5000, the first chunk
         * (4096) passes and a second full chunk (8192) throws FileTooLarge; zero or a negative
         * value turns the limit off.
         */
        public static String readStream(InputStream is,
                                        long maximumBytes, String LOG_TAG) throws IOException {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                char[] buf = new char[4096];
                int read = 0;
                for (; ; ) {
                    read = reader.read(buf, 0, buf.length);
                    if (read <= 0) {
                        break;
                    }
                    builder.append(buf, 0, read);
                    if (maximumBytes > 0 && builder.length() > maximumBytes)
                        throw new SplashActivity.FileTooLarge(LOG_TAG, maximumBytes);
                }
                return builder.toString();
            }
            finally {
                is.close();
            }
        }

    private void addServer(String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String result=jsonObject.getString("result");
            // Each rejected check below ends in showMessage, which shows "no server found" and
            // rearms the scanner.
            if (result!=null && !result.isEmpty()){
                if (result.equalsIgnoreCase("success")) {
                    String sc=jsonObject.getString("sc");
                    if (sc!=null && !sc.isEmpty()) {
                        // The reply's "sc" must equal Utils.md5 of the remembered "api_key" (empty
                        // if absent), the fixed constant and AppConst.RANDOM_NUMBER.
                        String scMach = Utils.md5(loginPreferencesRemember.getString("api_key", "") + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
                        if (!sc.isEmpty() && sc.equals(scMach)) {
                            if (jsonObject.getJSONObject("data") != null) {
                                JSONObject servers = jsonObject.getJSONObject("data").getJSONObject("Servers");
                                ArrayList<ServerListModel> serverListModelArrayList = new ArrayList<>();
                                // Each key under "data.Servers" is a group name whose value is an
                                // array of servers; the key becomes each model's group name.
                                Iterator<String> iter = servers.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    JSONArray ja;
                                    ja = servers.getJSONArray(key);
                                    if (ja != null && ja.length() != 0) {
                                        for (int i = 0; i < ja.length(); i++) {
                                            ServerListModel serverListModel = new ServerListModel();
                                            // A server missing any of these fields is skipped
                                            // through continue rather than failing the whole list.
                                            try {
                                                serverListModel.setServerName(String.valueOf(ja.getJSONObject(i).get("Name")));
                                                serverListModel.setFlagURL(String.valueOf(ja.getJSONObject(i).get("Flag")));
                                                serverListModel.setServerIP(String.valueOf(ja.getJSONObject(i).get("IP")));
                                                serverListModel.setServerPort_OpenVPN(String.valueOf(ja.getJSONObject(i).get("openvpnPort")));
                                                serverListModel.setServerPort_IKEV2(String.valueOf(ja.getJSONObject(i).get("ikevPort")));
                                                serverListModel.setType(String.valueOf(ja.getJSONObject(i).get("type")));
                                                serverListModel.setOVPN(String.valueOf(ja.getJSONObject(i).get("ovpn")));
                                                serverListModel.setPem(String.valueOf(ja.getJSONObject(i).get("pem")));
                                                serverListModel.setGroupName(key);
                                                serverListModel.setMaxConnection(String.valueOf(ja.getJSONObject(i).get("max_con")));
                                                serverListModel.setOnlineUsers(String.valueOf(ja.getJSONObject(i).get("onlineusers")));
                                                serverListModel.setLB(ja.getJSONObject(i).getJSONArray("LB"));
                                                try {
                                                    // Each server is pinged in turn with
                                                    // AppConst.latencyTimeOut as the timeout, so a long
                                                    // list adds up the waits before the screen moves on.
                                                    serverListModel.setLatency(Ping.onAddress(String.valueOf(ja.getJSONObject(i).get("IP")))
                                                            .setTimeOutMillis(AppConst.latencyTimeOut).doPing().getTimeTaken());
                                                } catch (Exception e) {
                                                    // A failed ping records 0.0f as latency instead of
                                                    // dropping the server.
                                                    serverListModel.setLatency(0.0f);
                                                }
                                            } catch (Exception e) {
                                                continue;
                                            }
                                            serverListModelArrayList.add(serverListModel);
                                        }
                                    }
                                }
                                // SingletonData is how the list reaches LaunchVPN_IKEV2; the list
                                // may be empty if every entry was skipped.
                                SingletonData.getInstance().setServerList(serverListModelArrayList);
                                hidePleaseWaitLoader();
                                startActivity(new Intent(context, LaunchVPN_IKEV2.class));
                                // finishAffinity closes this and every activity below it in the
                                // task, so Back from the VPN screen does not return here.
                                finishAffinity();
                            } else {
                                showMessage();
                            }
                        } else {
                            showMessage();
                        }
                    } else {
                        showMessage();
                    }
                } else {
                    showMessage();
                }
            } else {
                showMessage();
            }
        } catch (Exception e) {
            // JSON errors, such as a missing "result" or "data" key, land here and rearm the
            // scanner.
            hidePleaseWaitLoader();
            Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
            mScannerView.setResultHandler(this);
            mScannerView.startCamera(camId);
        }
    }


    /**
     * These interface callbacks do nothing here; this activity acts on results only through
     * onResponse and onFailed.
     */
    @Override
    public void signUP(SignUpCallback signUpCallback) {

    }

    @Override
    public void validateGPA(ValidateGPACallback validateGPACallback) {

    }

    @Override
    public void validateUser(GetValidateWhmcsUserCallback validateUserResult) {

    }

    @Override
    public void onBackPressed() {
        // Back always goes to LoginActivity in a fresh task and closes this task, rather than to
        // the previous screen.
        Intent backIntent = new Intent(context, LoginActivity.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
        finishAffinity();
    }

    @Override
    public void getMaxConnection(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void getMaxConnectionReached(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void getMaxConnectionReachedError(String result) {

    }

    @Override
    public void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback) {

    }

    @Override
    public void onProgressChanged(boolean progress) {

    }

    @Override
    public void atStart() {

    }

    @Override
    public void onFinish(String result) {

    }

    public void showPleaseWaitLoader() {
        // A new dialog is made on each call and replaces the field, so a loader shown earlier is
        // no longer reachable by hidePleaseWaitLoader.
        dialog = new ProgressDialog(QrCodeScannerActivity.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Loading. Please wait...");
        dialog.setIndeterminate(true);
        // Outside touches cannot dismiss the loader while the scan is being processed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    public void hidePleaseWaitLoader() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    @Override
    public void onFailed(String error) {
        // A failed server fetch uses the same recovery as a bad scan: hide the loader, show a
        // toast, and scan again.
        hidePleaseWaitLoader();
        Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(camId);
    }
    public void showMessage() {
        hidePleaseWaitLoader();
        // The scanner is rearmed before the toast, so the user can scan another code at once.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(camId);
        Utils.showToastLong(context, getResources().getString(R.string.no_server_found));
    }
}
