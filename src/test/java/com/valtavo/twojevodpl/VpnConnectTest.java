/*
 * Drives the main screen, LaunchVPN_IKEV2, through connecting and disconnecting against the panel
 * server on 127.0.0.1. Each test first calls openMainScreen, which clears statics, saves the login
 * and the protocol choice, grants VPN permission, sets the panel's active connection count to zero
 * and waits until four servers are loaded. chooseLocation picks a group in the locations pop-up.
 * OpenVPN progress is followed through VpnStatus's last state, while IKEv2 is followed through the
 * strongSwan start intent the screen asks for, which the test launches by hand, and then through
 * the service state. The screen is destroyed after each test.
 */
package com.valtavo.twojevodpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.VPNProfileModelClasss;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;

import de.blinkt.openvpn.LaunchVPN_IKEV2;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.ui.VpnProfileControlActivity;

import panel.PanelServer;

/** Connecting and disconnecting by OpenVPN and IKEv2 from the main screen, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {

    /**
     * Used both for the saved login and for the panel requests' e parameter and sc hash, so the
     * two have to match.
     */
    private static final String USER = "demo@example.com";
    /**
     * Under this choice the server's own type decides whether OpenVPN or IKEv2 is used.
     */
    private static final String AUTOMATIC = "vpnprotocolautomatic";

    private Application app;
    private ActivityController<LaunchVPN_IKEV2> controller;

    @After
    public void closeScreen() {
        // The controller is null when a test failed before openMainScreen built the screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void openVpnServerConnectsByOpenVpn() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);

        // Under the automatic protocol the Netherlands group connects by OpenVPN.
        chooseLocation(screen, "Netherlands");
        awaitOpenVpn("CONNECTED");

        assertTrue(new File(app.getFilesDir(), "Amsterdam 1127.0.0.5.ovpn").exists());
        VpnProfile imported = ProfileManager.getInstance(app).getProfileByName("Amsterdam 1");
        assertEquals("127.0.0.5", imported.mServerName);
        assertEquals("vpnpass1", imported.mPassword);
        // The same name, credentials and IP are stored in the app's profile table as well.
        assertTrue(new VPNProfileDatabase(app).checkProfile("Amsterdam 1", "vpnuser1", "vpnpass1", "127.0.0.5"));
        VPNProfileModelClasss saved = new VPNProfileDatabase(app).getAllVPNProfile().get(0);
        assertEquals(Arrays.asList("Amsterdam 1", "vpnuser1", "vpnpass1"),
                Arrays.asList(saved.getProfilename(), saved.getUsername(), saved.getPassword()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_connected_server_box).getVisibility());
        List<String> shown = AppHost.texts(screen.findViewById(R.id.ll_connected_server_box));
        assertTrue(shown.toString(), shown.contains("Amsterdam 1") && shown.contains("127.0.0.5"));
        // The recent location reads as the group and the server joined by " - ".
        assertEquals("Netherlands - Amsterdam 1", text(screen, R.id.tv_recent_location));
    }

    @Test
    public void ikev2ServerConnectsByStrongSwanExcludingTheTickedApps() throws Exception {
        // A ticked app is stored before the screen opens, so the IKEv2 profile built on connect
        // has to pick it up.
        AppsListModel ticked = new AppsListModel();
        ticked.setPkgName("com.example.mail");
        new VPNProfileDatabase(RuntimeEnvironment.getApplication()).addDisallowedApps(ticked);
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);

        chooseLocation(screen, "Germany");
        // The Germany server is started through strongSwan's control activity, whose start intent
        // the test catches instead of running it.
        Intent start = awaitStarted(screen);

        org.strongswan.android.data.VpnProfile profile = strongSwanProfile(start);
        assertEquals("127.0.0.4:500", profile.getGateway());
        assertEquals("vpnuser1", profile.getUsername());
        assertEquals("vpnpass1", profile.getPassword());
        assertNotNull("the server's CA certificate", profile.getCertificateAlias());
        assertEquals(org.strongswan.android.data.VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE,
                profile.getSelectedAppsHandling());
        // The excluded set is the ticked package plus the app's own package.
        assertEquals(new TreeSet<>(Arrays.asList("com.example.mail", "com.valtavo.twojevodpl")), profile.getSelectedApps());
        // Launching the caught intent by hand is what brings the IKEv2 tunnel up.
        AppHost.launch(start);
        AppHost.await(() -> ikev2().getState() == VpnStateService.State.CONNECTED);
        AppHost.await(() -> screen.findViewById(R.id.ll_connected_server_box).getVisibility() == View.VISIBLE);
        assertEquals("Frankfurt 1", text(screen, R.id.tvCountryName));
        assertEquals("127.0.0.4", text(screen, R.id.tvCountryIP));
        // OpenVPN stays inactive while IKEv2 carries the connection.
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void automaticProtocolStartsOpenVpnAndFallsBackToIkev2() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);

        chooseLocation(screen, "Poland");
        awaitOpenVpn("CONNECTED");
        assertEquals("Warsaw 1", text(screen, R.id.tvCountryName));
        assertNull(AppHost.nextStarted(screen));

        // A tap while connected stops the OpenVPN tunnel, after which the status returns to
        // NOPROCESS.
        tapConnectButton(screen);
        awaitOpenVpn("NOPROCESS");
        // the panel now gives Warsaw 1 a config with no server in it: its OpenVPN profile fails the check
        server("Warsaw 1").setOVPN("client\ndev tun\nauth-user-pass\n");
        // The same group is chosen again, now with a config that has no server, so OpenVPN cannot
        // be used.
        chooseLocation(screen, "Poland");
        Intent start = awaitStarted(screen);

        assertEquals(app.getString(R.string.no_remote_defined), ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.2:500", strongSwanProfile(start).getGateway());
        AppHost.launch(start);
        AppHost.await(() -> ikev2().getState() == VpnStateService.State.CONNECTED
                && screen.findViewById(R.id.ll_connected_server_box).getVisibility() == View.VISIBLE);
        assertEquals("Warsaw 1", text(screen, R.id.tvCountryName));
    }

    @Test
    public void connectButtonWhileConnectedStopsTheTunnel() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);
        // This label is hidden while a tunnel is up and shown again with "VPN not connected" after
        // a stop.
        View notConnected = screen.findViewById(R.id.tv_vpn_not_connected);

        chooseLocation(screen, "Netherlands");
        awaitOpenVpn("CONNECTED");
        assertEquals(View.GONE, notConnected.getVisibility());
        tapConnectButton(screen);
        awaitOpenVpn("NOPROCESS");
        assertEquals(View.VISIBLE, notConnected.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_connected_server_box).getVisibility());

        chooseLocation(screen, "Germany");
        // The second half repeats the stop for an IKEv2 tunnel, which is stopped through the
        // service rather than VpnStatus.
        AppHost.launch(awaitStarted(screen));
        AppHost.await(() -> ikev2().getState() == VpnStateService.State.CONNECTED && notConnected.getVisibility() == View.GONE);
        tapConnectButton(screen);
        AppHost.await(() -> ikev2().getState() == VpnStateService.State.DISABLED);
        assertEquals(View.VISIBLE, notConnected.getVisibility());
        assertEquals("VPN not connected", ((TextView) notConnected).getText().toString());
    }

    @Test
    public void openVpnAuthFailureTriesTheNextServerOfTheGroupThenGivesUp() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);
        chooseLocation(screen, "Poland");
        awaitOpenVpn("CONNECTED");

        authFailed();
        AppHost.await(() -> "CONNECTED".equals(VpnStatus.getLastState()) && "127.0.0.3".equals(AppConst.serverIP));
        AppHost.await(() -> "Warsaw 2".equals(text(screen, R.id.tvCountryName)));
        // A second failure, with no server of the group left to try, ends in the "Connection
        // Failed!" dialog with OpenVPN down.
        authFailed();

        AlertDialog failed = awaitDialog("Connection Failed!");
        assertEquals("Please try again later", shadowOf(failed).getMessage().toString());
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void ikev2ErrorAtTheConnectionLimitShowsTheLimitMessage() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen(AUTOMATIC);
        chooseLocation(screen, "Germany");
        AppHost.launch(awaitStarted(screen));
        AppHost.await(() -> ikev2().getState() == VpnStateService.State.CONNECTED);
        try {
            // With the panel counting two active connections, an IKEv2 auth error is shown as the
            // connection limit message; the finally block sets the count back to zero for later
            // tests.
            setActiveConnections(2);

            ikev2().setError(VpnStateService.ErrorState.AUTH_FAILED);

            AlertDialog failed = awaitDialog("Connection Failed!");
            assertEquals("Error: Max Connections Limit Reached", shadowOf(failed).getMessage().toString());
            assertEquals(app.getString(R.string.error_auth_failed), text(screen, R.id.tv_touch_status));
        } finally {
            setActiveConnections(0);
        }
    }

    @Test
    public void chosenProtocolOverridesTheServerType() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("vpnprotocolikeyv2");

        chooseLocation(screen, "Netherlands");

        assertEquals("127.0.0.5:500", strongSwanProfile(awaitStarted(screen)).getGateway());
        assertFalse(new File(app.getFilesDir(), "Amsterdam 1127.0.0.5.ovpn").exists());
        assertEquals("NOPROCESS", VpnStatus.getLastState());
    }

    // ------------------------------------------------------------------ the host's and the user's part

    /** The main screen as the app opens it for a saved user, with the servers from the panel loaded. */
    private LaunchVPN_IKEV2 openMainScreen(String protocol) throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // what the login screen writes
        AppHost.saveLogin(USER, "demo1234", 1);
        // The same value is passed as both arguments of the protocol preference.
        new SharedPref(app).setVPNProtocolPref(app, protocol, protocol);
        // statics left by earlier runs in this sandbox: no tunnel, no server chosen, no list
        Utils.clearAPPConst();
        // Without this reset a CONNECTED state left by another test would make the screen think a
        // tunnel is up.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_not_running, ConnectionStatus.LEVEL_NOTCONNECTED);
        // A null list makes the screen load the servers again, and the wait below depends on that
        // load.
        SingletonData.getInstance().setServerList(null);
        // the user has granted the VPN permission before
        ShadowVpnService.setPrepareResult(null);
        // Clears counts left on the panel by earlier tests, so the connection limit is not hit by
        // accident.
        setActiveConnections(0);

        controller = Robolectric.buildActivity(LaunchVPN_IKEV2.class).setup();
        // The screen is ready once the list from the panel holds four servers.
        AppHost.await(() -> SingletonData.getInstance().getServerList() != null
                && SingletonData.getInstance().getServerList().size() == 4);
        return controller.get();
    }

    /** Taps the server box and, in the locations pop-up, the group's row (its first server). */
    private void chooseLocation(LaunchVPN_IKEV2 screen, String group) {
        // Tapping the server box opens the locations pop-up, read here as the latest pop-up
        // window.
        screen.findViewById(R.id.ll_list_server_box).performClick();
        ViewGroup rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view_group);
        // The four servers fall into three groups; Poland holds two, Warsaw 1 and Warsaw 2.
        AppHost.await(() -> rows.getChildCount() == 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(group)) {
                rows.getChildAt(i).performClick();
                AppHost.await(() -> true);
                return;
            }
        }
        // Reached only when no row shows the group's name.
        fail("no row for " + group);
    }

    private static void tapConnectButton(LaunchVPN_IKEV2 screen) {
        // The same button connects when idle and disconnects while a tunnel is up.
        screen.findViewById(R.id.determinate).performClick();
    }

    private static void awaitOpenVpn(String state) {
        AppHost.await(() -> state.equals(VpnStatus.getLastState()));
    }

    private static void authFailed() {
        // Reports an auth failure through VpnStatus, the same way a failing OpenVPN login is
        // reported.
        VpnStatus.updateStateString("AUTH_FAILED", "", R.string.error_auth_failed, ConnectionStatus.LEVEL_AUTH_FAILED);
    }

    private static VpnStateService ikev2() {
        return SingletonData.getInstance().getIKEV2Service();
    }

    /** The strongSwan start that the screen asks for (strongSwan's control screen is not started by Robolectric). */
    private static Intent awaitStarted(LaunchVPN_IKEV2 screen) {
        // A one-slot array lets the lambda hand the found intent back to this method.
        Intent[] started = new Intent[1];
        AppHost.await(() -> {
            Intent next = AppHost.nextStarted(screen);
            // Started intents for other components are skipped; only the one for strongSwan's
            // control activity is kept.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(VpnProfileControlActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The intent must ask the control activity to start a profile.
        assertEquals(VpnProfileControlActivity.START_PROFILE, started[0].getAction());
        return started[0];
    }

    private org.strongswan.android.data.VpnProfile strongSwanProfile(Intent start) {
        // Looks the profile up by the id carried in the start intent and closes the data source
        // even when the assertion fails.
        VpnProfileDataSource profiles = new VpnProfileDataSource(app).open();
        try {
            org.strongswan.android.data.VpnProfile profile =
                    profiles.getVpnProfile(start.getStringExtra(VpnProfileControlActivity.EXTRA_VPN_PROFILE_ID));
            assertNotNull(profile);
            return profile;
        } finally {
            profiles.close();
        }
    }

    private static ServerListModel server(String name) {
        // Returns the object held in the shared server list, so changes made to it, such as a new
        // config, reach the screen.
        for (ServerListModel server : SingletonData.getInstance().getServerList()) {
            if (name.equals(server.getServerName())) {
                return server;
            }
        }
        throw new AssertionError("no server " + name);
    }

    private static AlertDialog awaitDialog(String title) {
        AlertDialog[] found = new AlertDialog[1];
        AppHost.await(() -> {
            // Scans every dialog shown so far and keeps a showing AlertDialog whose title matches
            // exactly.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(LaunchVPN_IKEV2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets how many connections the panel counts as active for the account, as its other devices would. */
    private static void setActiveConnections(int active) throws Exception {
        // Two disconnects come first, enough for the highest count these tests set, then one
        // connect for each active connection; a count of 2 sends four requests.
        for (int i = 0; i < 2; i++) {
            panelConnectDisconnect("disconnect");
        }
        for (int i = 0; i < active; i++) {
            panelConnectDisconnect("connect");
        }
    }

    private static void panelConnectDisconnect(String status) throws Exception {
        String key = "local-test-api-key";
        String r = "4711";
        // The form carries the action, the key, the encoded user, user id 1, r and the status,
        // signed by sc, an md5 over the user, a fixed string, the key and r.
        String form = "action=connectDisconnect&a=" + key + "&e=" + URLEncoder.encode(USER, "UTF-8") + "&u=1&r=" + r
                + "&conDisconStatus=" + status + "&sc=" + PanelServer.md5(USER + "*Njh0&$@ZH098GP-" + key + "-" + r + "-");
        // Posts to the local panel at PanelServer's port and path.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PanelServer.PORT + PanelServer.PATH)
                .openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the answer completes the request; an answer without "success" in quotes fails
        // the test and shows the answer as the message.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        assertTrue(answer, answer.contains("\"success\""));
    }
}
