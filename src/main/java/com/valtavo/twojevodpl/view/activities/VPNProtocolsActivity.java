/*
 * A settings screen where the user picks one of three VPN protocol preferences: automatic, OpenVPN
 * or IKEv2. The saved choice is shown by making exactly one of three check images visible. In
 * onCreate the activity binds to the OpenVPN service and the IKEv2 VpnStateService, and keeps the
 * bound references. When a row is tapped while either tunnel is up or connecting, a confirmation
 * dialog stops that tunnel before the new choice is stored through SharedPref. Because binding is
 * asynchronous, both service fields can still be null right after onCreate. Callers check for
 * that, and isConnected() then reports false.
 */
package com.valtavo.twojevodpl.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;
import com.valtavo.twojevodpl.presenter.ServicesPresenter;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.data.VpnType;
import org.strongswan.android.logic.VpnStateService;

public class VPNProtocolsActivity extends AppCompatActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener, VpnStateService.VpnStateListener, ServicesInterface {

    /**
     * Filled by ButterKnife.bind in onCreate. These three images act as check marks, and
     * setProtocolType leaves exactly one of them visible after a recognised protocol is chosen.
     */
    @BindView
    ImageView automaticIV, openVPNIV, iKeyv2;

    /**
     * Each of these text views gets a bold-prefixed HTML description in init().
     */
    @BindView
    TextView automaticDetailsTV, openVPNDetailsTV, ikeyV2TV;

    /**
     * These are the tappable rows: one per protocol, plus the back row. Each also gets a focus
     * listener in setFocus().
     */
    @BindView
    RelativeLayout rl_automatic, rl_open_vpn, rl_ikev2, rl_backpess;

    @BindView
    Toolbar toolbar;

    private Context context = this;
    private Activity activity = this;
    private bottomsheet.BottomSheetDialog mAnimatedBottomSheetDialog;
    private Unbinder unbinder;
    private Handler handler = new Handler();
    /**
     * Holds the "loginPrefs" store, opened in init(). The editor below is kept so that logout can
     * wipe the whole store through clearPref().
     */
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor;
    private boolean re_connect = false;
    private boolean mVisible;
    private String mTransientAuthPW;
    private String mGateway, mUsername, mPassword;
    private String mTransientCertOrPCKS12PW;
    private de.blinkt.openvpn.VpnProfile mSelectedProfile;

    private VpnType mVpnType = VpnType.IKEV2_EAP;

    private VpnProfile mProfile;
    private VpnProfileDataSource mDataSource;
    private VpnStateService mService_IKEV2;
    private IOpenVPNServiceInternal mService_OpenVPN;
    private ServicesPresenter servicesPresenter;
    private VPNProfileDatabase vpnProfileDatabase;
    private String mName;
    SharedPref sharedPref;
    String whmcsUser = "";

    /**
     * Converts the raw binder into the OpenVPN AIDL interface. onServiceDisconnected resets the
     * field to null so that the null checks before stopVPN catch a dead service.
     */
    private ServiceConnection mServiceConnection_OpenVPN = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService_OpenVPN = IOpenVPNServiceInternal.Stub.asInterface(service);


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService_OpenVPN = null;
        }
    };

    /**
     * The cast to LocalBinder works because VpnStateService hands back its own local binder,
     * giving direct access to the service object. The field is null until this callback runs.
     */
    private final ServiceConnection mServiceConnection_IKEV2 = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService_IKEV2 = ((VpnStateService.LocalBinder) service).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService_IKEV2 = null;
        }
    };


    /**
     * Removes every key in "loginPrefs", not only the username. apply() writes the change
     * asynchronously. This does nothing if init() has not yet created the editor.
     */
    private void clearPref() {
        if (loginPreferencesAfterLoginEditor != null) {
            loginPreferencesAfterLoginEditor.clear();
            loginPreferencesAfterLoginEditor.apply();
        }
    }

    /**
     * Maps a stored protocol key to the label used in dialog titles, ignoring case. For example,
     * "VPNProtocolOpenVPN" gives "OpenVPN Protocol". An unrecognised key gives "", which makes the
     * title read just "Disconnect from ".
     */
    private String getlastConnected(String protocol) {
        if (protocol.equalsIgnoreCase("vpnprotocolautomatic")) {
            return "Automatic Protocol";
        } else if (protocol.equalsIgnoreCase("vpnprotocolopenvpn")) {
            return "OpenVPN Protocol";
        } else if (protocol.equalsIgnoreCase("vpnprotocolikeyv2")) {
            return "IKEv2 Protocol";
        } else {
            return "";
        }

    }

    /**
     * sharedPref must be created before setLastSavedProtocol reads from it. The bound views must
     * already exist, which is why onCreate calls this after ButterKnife.bind. The profile data
     * source opened here is closed in onDestroy.
     */
    private void init() {
        context = VPNProtocolsActivity.this;
        sharedPref = new SharedPref(activity);

        setLastSavedProtocol();

        automaticDetailsTV.setText(Html.fromHtml("<b>Automatic (recommended): </b>App will automatically pick the protocol most appropriate for your network."));
        openVPNDetailsTV.setText(Html.fromHtml("<b>OpenVPN : </b>Best combination of speed and security, but may not work on all networks."));
        ikeyV2TV.setText(Html.fromHtml("<b>IKEv2 : </b>May not work on all networks"));

        mDataSource = new VpnProfileDataSource(this);
        vpnProfileDatabase = new VPNProfileDatabase(context);
        mDataSource.open();

        // whmcsUser falls back to "" when no username has been stored.
        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        whmcsUser = loginPreferencesAfterLogin.getString("username", "");
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();

    }

    /**
     * This only asks the IKEv2 service. It reports true for both CONNECTED and CONNECTING, so a
     * handshake still in progress also triggers the confirm dialog. It returns false while the
     * service is not yet bound. OpenVPN state is checked separately through
     * VpnStatus.isVPNActive().
     */
    private boolean isConnected() {


        if (mService_IKEV2 == null) {
            return false;
        }

        if (mService_IKEV2.getState() == VpnStateService.State.CONNECTED || mService_IKEV2.getState() == VpnStateService.State.CONNECTING)
            return true;
        return false;
    }

    /**
     * Shows a non-cancelable bottom-sheet confirmation. Only "Yes" signs out; "No" just dismisses
     * the sheet.
     */
    private void logout() {
        mAnimatedBottomSheetDialog = (bottomsheet.BottomSheetDialog) new bottomsheet.BottomSheetDialog.Builder(activity)
                .setTitle("Sign Out?").setMessage("Are you sure want to Sign Out?")
                .setCancelable(false).setPositiveButton("Yes", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface dialog, int which) {
                        // Stored login data and the app-wide constants in Utils are cleared first,
                        // so the login screen starts from an empty state.
                        clearPref();
                        Utils.clearAPPConst();

                        // Failures from either tunnel are swallowed so that sign-out always goes
                        // on to the login screen, even if a service call throws.
                        try {
                            if (mService_IKEV2 != null)
                                mService_IKEV2.disconnect();
                        } catch (Exception e) {
                        }

                        if (mService_OpenVPN != null) {
                            try {
                                mService_OpenVPN.stopVPN(false);
                            } catch (Exception e) {
                            }
                        }

                        dialog.dismiss();
                        // finish() removes this screen from the back stack after LoginActivity is
                        // started.
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("No", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        mAnimatedBottomSheetDialog.show();
    }

    /**
     * Keeps the row it was built for and picks that row's background from its tag. Tags "1" to "3"
     * get the login-field selector, tag "4" gets the checkbox drawable, and other tags leave the
     * background untouched. The row must carry a non-null tag, or equals() is called on null.
     */
    public class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;

        public OnFocusChangeAccountListener(View v) {
            this.view = v;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // Both the focused and unfocused branches set the same drawables. The selector
                // resource itself is what tells the states apart visually.
                if (this.view.getTag().equals("1") || this.view.getTag().equals("2") || this.view.getTag().equals("3")) {
                    this.view.setBackgroundResource(R.drawable.selector_login_fields);
                } else if (this.view.getTag().equals("4")) {
                    this.view.setBackgroundResource(R.drawable.vpn_checkbox);
                }

            } else if (hasFocus) {
                return;
            } else {
                if (this.view.getTag().equals("1") || this.view.getTag().equals("2") || this.view.getTag().equals("3")) {
                    this.view.setBackgroundResource(R.drawable.selector_login_fields);
                } else if (this.view.getTag().equals("4")) {
                    this.view.setBackgroundResource(R.drawable.vpn_checkbox);
                }
            }
        }
    }

    /**
     * Each row gets its own listener instance, because the listener styles the view it was
     * constructed with rather than the view passed to onFocusChange.
     */
    private void setFocus() {
        rl_automatic.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_automatic));
        rl_open_vpn.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_open_vpn));
        rl_ikev2.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_ikev2));
        rl_backpess.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_backpess));

    }

    /**
     * Shows the check mark for the stored protocol. If the stored value matches none of the three
     * keys, the images keep their layout visibility. Java throws NullPointerException when a
     * switch is made on a null string, so the preference must be non-null.
     */
    private void setLastSavedProtocol() {
        switch (sharedPref.getVPNProtocolPref(context)) {
            case "vpnprotocolautomatic":
                automaticIV.setVisibility(View.VISIBLE);
                openVPNIV.setVisibility(View.GONE);
                iKeyv2.setVisibility(View.GONE);
                break;
            case "vpnprotocolopenvpn":
                automaticIV.setVisibility(View.GONE);
                openVPNIV.setVisibility(View.VISIBLE);
                iKeyv2.setVisibility(View.GONE);
                break;
            case "vpnprotocolikeyv2":
                automaticIV.setVisibility(View.GONE);
                openVPNIV.setVisibility(View.GONE);
                iKeyv2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the protocol key with the given server name, which every shown call passes as "", and
     * then moves the check mark. For an unknown protocol string, the recent table is still emptied
     * but nothing else changes.
     */
    private void setProtocolType(String protocol, String serverName) {

        // The recent-connections table is cleared on every protocol change, so stored recents
        // never outlive the protocol they were made with.
        if(vpnProfileDatabase!=null)
            vpnProfileDatabase.emptyVPNRecentTable();

        switch (protocol) {
            case "vpnprotocolautomatic":
                sharedPref.setVPNProtocolPref(activity, "vpnprotocolautomatic", serverName);
                automaticIV.setVisibility(View.VISIBLE);
                openVPNIV.setVisibility(View.GONE);
                iKeyv2.setVisibility(View.GONE);
                break;
            case "vpnprotocolopenvpn":
                sharedPref.setVPNProtocolPref(activity, "vpnprotocolopenvpn", serverName);
                automaticIV.setVisibility(View.GONE);
                openVPNIV.setVisibility(View.VISIBLE);
                iKeyv2.setVisibility(View.GONE);
                break;
            case "vpnprotocolikeyv2":
                sharedPref.setVPNProtocolPref(activity, "vpnprotocolikeyv2", serverName);
                automaticIV.setVisibility(View.GONE);
                openVPNIV.setVisibility(View.GONE);
                iKeyv2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The toolbar is installed as the support action bar so that onCreateOptionsMenu and
     * onOptionsItemSelected are served through it. The title goes into the separate toolbar_logout
     * text view.
     */
    private void setTitle() {
        toolbar.Q();
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_logout);
        toolbarTitle.setText("VPN Protocols");
    }

    /**
     * The presenter callbacks below are required by ServicesInterface but left empty, so this
     * screen ignores those results.
     */
    @Override
    public void atStart() {

    }

    @Override
    public void getMaxConnection(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void getMaxConnectionReached(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void getMaxConnectionReachedError(String errorMessage) {

    }

    @Override
    public void onFinish(String message) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback) {

    }





    /**
     * The VPN state and byte-count callbacks are empty too; updates reaching them change nothing
     * on this screen.
     */
    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {

    }

    @Override
    public void setConnectedVPN(String uuid) {

    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {

    }

    /**
     * This empty IKEv2 state callback means the screen does not refresh when the tunnel state
     * changes. Tunnel state is only read at the moment a row is tapped.
     */
    @Override
    public void stateChanged() {

    }

    /**
     * The order matters here. The layout is set, then views are bound, then setTitle and init use
     * those views, then the services are bound, and focus listeners come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vpnprotocols);
        // Fills the @BindView fields and wires the @OnClick handler to this activity.
        ButterKnife.bind(this);

        Utils.setStatusColorDash(VPNProtocolsActivity.this);

        setTitle();
        init();

        // BIND_AUTO_CREATE starts each service if needed. Both connections are unbound in
        // onDestroy, which keeps these calls paired.
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        bindService(intent, mServiceConnection_OpenVPN, Context.BIND_AUTO_CREATE);

        Intent vpnStateServiceIntent = new Intent(context, VpnStateService.class);
        bindService(vpnStateServiceIntent, mServiceConnection_IKEV2, Context.BIND_AUTO_CREATE);

        setFocus();





    }

    /**
     * Inflates the white menu and then adjusts the toolbar layout. Returning true makes the menu
     * display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white, menu);
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr
                .actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context
                    .getResources().getDisplayMetrics());
        }
        // Scans the toolbar's children for the ActionMenuView and sets its gravity to
        // CENTER_VERTICAL in place. This works only after the menu view has been added to the
        // toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Center the action menu vertically in the toolbar
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                Toolbar.LayoutParams layoutParams = (Toolbar
                        .LayoutParams) toolbar.getChildAt(i)
                        .getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
        }

        return true;
    }

    /**
     * Releases what onCreate and init acquired: the profile data source and both service bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mDataSource != null) mDataSource.close();
        if (mServiceConnection_IKEV2 != null) unbindService(mServiceConnection_IKEV2);
        if (mServiceConnection_OpenVPN != null) unbindService(mServiceConnection_OpenVPN);


    }

    /**
     * The logout item opens the sign-out confirmation. The settings item acts as back navigation.
     * Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.manu_logout:
                logout();
                return true;

            case R.id.menu_settings:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles every row tap. A row that is already checked is ignored. Otherwise any active tunnel
     * must be stopped through a confirm dialog before the choice is stored. When no tunnel is up,
     * the choice is stored at once. Either way, the app constants in Utils are cleared after
     * storing.
     */
    @OnClick
    public void onclick(View view) {

        // Read before the switch so that the dialog can name the protocol currently stored, for
        // example "Disconnect from IKEv2 Protocol".
        String lastConnectedProtocol = sharedPref.getVPNProtocolPref(context);
        String lastConnected;

        switch (view.getId()) {

            case R.id.rl_automatic:
                lastConnected = getlastConnected(lastConnectedProtocol);
                // Returning early means re-selecting the current protocol does not empty the
                // recent table or clear the app constants.
                if (automaticIV.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The automatic and OpenVPN rows check IKEv2 first and OpenVPN second. Only one
                // dialog is shown, even if both were active.
                if (isConnected()) {

                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // mService_IKEV2 is non-null here, because isConnected()
                                    // returned true only after checking it.
                                    mService_IKEV2.disconnect();
                                    setProtocolType("vpnprotocolautomatic", "");
                                    Utils.clearAPPConst();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (VpnStatus.isVPNActive()) {
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The profile is marked disconnected before the stop call. The
                                    // preference changes only if the OpenVPN service is bound and
                                    // stopVPN does not throw. Otherwise the exception is logged
                                    // and the old choice stays.
                                    ProfileManager.setConntectedVpnProfileDisconnected(context);
                                    if (mService_OpenVPN != null) {
                                        try {
                                            mService_OpenVPN.stopVPN(false);
                                            setProtocolType("vpnprotocolautomatic", "");
                                            Utils.clearAPPConst();
                                        } catch (RemoteException e) {
                                            VpnStatus.logException(e);
                                        }
                                    }

                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // This is the idle path: no tunnel is up, so the choice is stored without
                    // confirmation.
                    setProtocolType("vpnprotocolautomatic", "");
                    Utils.clearAPPConst();
                }
                break;

            case R.id.rl_open_vpn:
                lastConnected = getlastConnected(lastConnectedProtocol);
                if (openVPNIV.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (isConnected()) {
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mService_IKEV2.disconnect();
                                    setProtocolType("vpnprotocolopenvpn", "");
                                    Utils.clearAPPConst();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else if (VpnStatus.isVPNActive()) {

                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ProfileManager.setConntectedVpnProfileDisconnected(context);
                                    if (mService_OpenVPN != null) {
                                        try {
                                            mService_OpenVPN.stopVPN(false);
                                            setProtocolType("vpnprotocolopenvpn", "");
                                            Utils.clearAPPConst();
                                        } catch (RemoteException e) {
                                            VpnStatus.logException(e);
                                        }
                                    }

                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    setProtocolType("vpnprotocolopenvpn", "");
                    Utils.clearAPPConst();
                }
                break;

            case R.id.rl_ikev2:
                lastConnected = getlastConnected(lastConnectedProtocol);
                if (iKeyv2.getVisibility() == View.VISIBLE) {
                    return;
                }

                // The IKEv2 row reverses the order of the checks, asking OpenVPN first. An active
                // OpenVPN tunnel is therefore the one offered for disconnection.
                if (VpnStatus.isVPNActive()) {
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ProfileManager.setConntectedVpnProfileDisconnected(context);
                                    if (mService_OpenVPN != null) {
                                        try {
                                            mService_OpenVPN.stopVPN(false);
                                            setProtocolType("vpnprotocolikeyv2", "");
                                            Utils.clearAPPConst();
                                        } catch (RemoteException e) {
                                            VpnStatus.logException(e);
                                        }
                                    }

                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else if (isConnected()) {
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle("Disconnect from " + lastConnected)
                            .setMessage("Device is already connected with " + lastConnected + ",Are you sure you want to stop this?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mService_IKEV2.disconnect();
                                    setProtocolType("vpnprotocolikeyv2", "");
                                    Utils.clearAPPConst();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    setProtocolType("vpnprotocolikeyv2", "");
                    Utils.clearAPPConst();
                }
                break;

            // The back row and the back icon both just close this screen.
            case R.id.rl_backpess:
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
