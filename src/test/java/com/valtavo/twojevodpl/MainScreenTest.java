/*
 * Robolectric tests that drive the main VPN screen and check what it saves, fetches, pings and
 * shows after the panel answers. Each test opens the screen with openMainScreen, which saves a
 * login through AppHost and builds the activity, then calls awaitServers to poll until the server
 * list and the smart-location box are ready. State is shared through statics: AppConst, the
 * SingletonData server list and the VpnStatus tunnel state. resetAppState resets them before each
 * test, and tests null the server list again before opening a second screen or sending a new
 * answer, so the next await waits for fresh data. Every controller opened is kept in opened and
 * torn down after the test.
 */
package com.valtavo.twojevodpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;
import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.SettingsActivity;

import de.blinkt.openvpn.LaunchVPN_IKEV2;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.strongswan.android.logic.VpnStateService;

/** The main screen (LaunchVPN_IKEV2) against the panel stand-in: service details, server list, locations, sign out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Filled by openMainScreen, so that closeScreens can take every screen a test opened through
     * its remaining lifecycle.
     */
    private final List<ActivityController<LaunchVPN_IKEV2>> opened = new ArrayList<>();

    @Before
    public void resetAppState() {
        // Clears the AppConst values left by an earlier test, such as serverMainIP and
        // RANDOM_NUMBER.
        Utils.clearAPPConst();
        // A null list is what every await on getServerList() != null waits to see change.
        SingletonData.getInstance().setServerList(null);
        // The tunnel must start as not connected: with a connected tunnel the screen reads servers
        // back from its file instead of fetching them, as withLiveTunnelServersAreReadBackFromFile
        // shows.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_not_running, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    @After
    public void closeScreens() {
        for (ActivityController<LaunchVPN_IKEV2> screen : opened) {
            try {
                // Each screen is closed in its own try, so a failure on one still lets the others
                // be closed.
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
    }

    @Test
    public void activeServiceIsSavedAndServersLoad_noServiceIsShown() throws Exception {
        // User id 1 is the account with an active service; its details are checked in the
        // "sharedpref_vpn" file below.
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);
        SharedPreferences vpn = screen.getSharedPreferences("sharedpref_vpn", Context.MODE_PRIVATE);
        assertEquals("vpnuser1", vpn.getString("service_username", ""));
        assertEquals("vpnpass1", vpn.getString("service_password", ""));
        assertEquals("stripe", vpn.getString("service_gateway", ""));
        assertEquals("2027-12-31", vpn.getString("next_due_date", ""));
        // Four servers in three groups, Poland holding two of them.
        assertEquals(4, SingletonData.getInstance().getServerList().size());

        // Nulled so that the assertNull below can only reflect what the second screen did.
        SingletonData.getInstance().setServerList(null);
        // User id 2 has no service, so the screen shows a toast and never loads a list.
        openMainScreen("noservice@example.com", 2);
        AppHost.await(() -> "No Service Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SingletonData.getInstance().getServerList());
    }

    @Test
    public void serverListIsGroupedPingedSavedAndSmartLocationShown() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);

        // The file holds a JSON array of groups, and each group is an array of server objects
        // carrying groupName.
        JSONArray groups = new JSONArray(readServersFile(screen));
        assertEquals(3, groups.length());
        assertEquals("Poland", groups.getJSONArray(0).getJSONObject(0).getString("groupName"));
        assertEquals(2, groups.getJSONArray(0).length());
        ServerListModel warsaw2 = server("Warsaw 2");
        // Only the first server of each group is pinged, so the second Poland entry keeps latency
        // 0.
        assertEquals(0f, warsaw2.getLatency(), 0f);
        ServerListModel smart = null;
        for (String name : new String[]{"Warsaw 1", "Frankfurt 1", "Amsterdam 1"}) {
            ServerListModel pinged = server(name);
            assertTrue(name + " pinged", pinged.getLatency() > 0);
            // The strict less-than keeps the earlier server on a tie. Example: Warsaw 1 at 12,
            // Frankfurt 1 at 8 and Amsterdam 1 at 20 make Frankfurt 1 the smart server, shown as
            // its group name, " - ", then its server name.
            if (smart == null || pinged.getLatency() < smart.getLatency()) {
                smart = pinged;
            }
        }
        assertEquals(smart.getGroupName() + " - " + smart.getServerName(), text(screen, R.id.tv_smart_location));
    }

    @Test
    public void withLiveTunnelServersAreReadBackFromFile() throws Exception {
        LaunchVPN_IKEV2 first = openMainScreen("demo@example.com", 1);
        awaitServers(first);
        // mark the saved list so that a list read back from the file can be told from a fetched one
        String saved = readServersFile(first);
        // Every groupName gets a "Saved " prefix, so a smart-location text starting with "Saved "
        // can only come from the file.
        writeServersFile(first, saved.replace("\"groupName\":\"", "\"groupName\":\"Saved "));

        SingletonData.getInstance().setServerList(null);
        // A connected tunnel makes the newly opened screen read the list from the file instead of
        // asking the panel.
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
        LaunchVPN_IKEV2 second = openMainScreen("demo@example.com", 1);
        awaitServers(second);
        assertEquals(4, SingletonData.getInstance().getServerList().size());
        assertTrue(text(second, R.id.tv_smart_location).startsWith("Saved "));
        // The address must survive the write and read back unchanged.
        assertEquals("127.0.0.3", server("Warsaw 2").getServerIP());
    }

    @Test
    public void serverListAnswerFailingItsChecksIsRefused_aFailedLastPingStillSavesTheList() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);
        SingletonData.getInstance().setServerList(null);
        // The check code is the md5 of the api key, the salt and AppConst.RANDOM_NUMBER, the
        // number held from the screen's last server-list request.
        String rightCode = Utils.md5(screen.getString(R.string.api_key) + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
        String germany = "\"Germany\":[" + serverJson("Frankfurt 1", "127.0.0.4") + "]";

        ShadowToast.reset();
        // Result "error" is refused even though the code matches.
        screen.onResponse(serversAnswer("error", rightCode, germany));
        assertEquals("No Server Found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Result "success" is refused when the code does not match.
        screen.onResponse(serversAnswer("success", Utils.md5("another code"), germany));
        assertEquals("No Server Found", ShadowToast.getTextOfLatestToast());
        // The main looper is idled so that any work posted by the refused answers has run before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SingletonData.getInstance().getServerList());

        // the last group's address cannot be resolved: its ping fails, the list is saved all the same
        screen.onResponse(serversAnswer("success", rightCode, germany + ",\"Lost\":[" + serverJson("Lost 1", "[::1") + "]"));
        // The list is saved only after pinging, so the test waits for it.
        AppHost.await(() -> SingletonData.getInstance().getServerList() != null);
        // The failed ping leaves latency at 0 rather than dropping the server.
        assertEquals(0f, server("Lost 1").getLatency(), 0f);
        assertTrue(server("Frankfurt 1").getLatency() > 0);

        // the last entry lacks its LB list: it is left out, the rest is saved
        SingletonData.getInstance().setServerList(null);
        screen.onResponse(serversAnswer("success", rightCode, "\"Germany\":[" + serverJson("Frankfurt 1", "127.0.0.4") + ","
                + serverJson("Frankfurt 2", "127.0.0.6").replace(",\"LB\":[]", "") + "]"));
        AppHost.await(() -> SingletonData.getInstance().getServerList() != null);
        // Only Frankfurt 1 is left, since its entry kept the LB list.
        assertEquals(1, SingletonData.getInstance().getServerList().size());
    }

    @Test
    public void locationsPopUpSearchFavouritesAndRefresh() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);
        // Tapping the server box opens a PopupWindow, taken below as the latest one shown.
        screen.findViewById(R.id.ll_list_server_box).performClick();
        View popUp = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup all = popUp.findViewById(R.id.recycler_view_group);
        // One row per group, filled in asynchronously.
        AppHost.await(() -> all.getChildCount() == 3);
        assertEquals(List.of("Poland", "Germany", "Netherlands"), rowNames(all));
        int green = screen.getResources().getColor(R.color.colorGreen);
        // Each row shows its group's latency as digits followed by "ms", in the green colour.
        for (int i = 0; i < all.getChildCount(); i++) {
            TextView latency = all.getChildAt(i).findViewById(R.id.tv_latency);
            assertTrue(latency.getText().toString().matches("\\d+ms"));
            assertEquals(green, latency.getCurrentTextColor());
        }

        EditText search = popUp.findViewById(R.id.et_seach_view);
        // Search filters rows by group name, so "Ger" leaves only Germany.
        search.setText("Ger");
        AppHost.await(() -> rowNames(all).equals(List.of("Germany")));
        // Clearing the search brings back all three rows.
        search.setText("");
        AppHost.await(() -> all.getChildCount() == 3);

        // Favourites are stored by group name in VPNProfileDatabase, so the test checks them
        // there.
        VPNProfileDatabase database = new VPNProfileDatabase(screen);
        // The heart on the first row, Poland, adds that group to favourites.
        all.getChildAt(0).findViewById(R.id.iv_fav_unfav).performClick();
        assertTrue(database.checkFavExists("Poland"));
        // button_2 switches the pop-up to its favourites list.
        popUp.findViewById(R.id.button_2).performClick();
        ViewGroup favourites = popUp.findViewById(R.id.recycler_view_group_favourites);
        AppHost.await(() -> favourites.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Poland"), rowNames(favourites));
        // Tapping the heart in the favourites list removes the group again.
        favourites.getChildAt(0).findViewById(R.id.iv_fav_unfav).performClick();
        assertFalse(database.checkFavExists("Poland"));

        // Nulled so that awaitServers waits for the list fetched by the refresh.
        SingletonData.getInstance().setServerList(null);
        popUp.findViewById(R.id.rl_refresh_servers).performClick();
        // The refresh only starts once the confirmation sheet is answered with Yes.
        clickDialogButton("Refresh Servers?", "Yes");
        awaitServers(screen);
        AppHost.await(() -> all.getChildCount() == 3);
    }

    @Test
    public void connectingFillsRecentBox_recentAndSmartBoxesConnect() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);
        String smartText = text(screen, R.id.tv_smart_location);
        // Picks Poland, or Netherlands when the smart location already lies there. The chosen
        // server is that group's first entry, which is a pinged one.
        String group = smartText.startsWith("Netherlands") ? "Poland" : "Netherlands";
        ServerListModel picked = server(group.equals("Poland") ? "Warsaw 1" : "Amsterdam 1");
        View tapToConnect = screen.findViewById(R.id.ll_tab_to_connect);

        // a location picked in the pop-up is connected and becomes the recent location
        screen.findViewById(R.id.ll_list_server_box).performClick();
        ViewGroup all = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_view_group);
        AppHost.await(() -> all.getChildCount() == 3);
        // Taps the row whose group name matches, found by its index in the displayed order.
        all.getChildAt(rowNames(all).indexOf(group)).performClick();
        // Example: picking Poland shows "Poland - Warsaw 1" as the recent location.
        AppHost.await(() -> (group + " - " + picked.getServerName()).equals(text(screen, R.id.tv_recent_location)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_recent_location_box).getVisibility());
        // Connecting stores the picked server's IP in AppConst.serverMainIP.
        assertEquals(picked.getServerIP(), AppConst.serverMainIP);
        AppHost.await(VpnStatus::isVPNActive);

        // the tunnel ends and the choice is cleared: the recent box connects to that server again
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_not_running, ConnectionStatus.LEVEL_NOTCONNECTED);
        screen.findViewById(R.id.iv_close).performClick();
        // Closing clears serverMainIP and shows the tap-to-connect view again.
        AppHost.await(() -> tapToConnect.getVisibility() == View.VISIBLE && AppConst.serverMainIP.isEmpty());
        // The recent box reconnects to the stored server and hides tap-to-connect.
        screen.findViewById(R.id.ll_recent_location_box).performClick();
        AppHost.await(() -> tapToConnect.getVisibility() == View.GONE);
        assertEquals(picked.getServerIP(), AppConst.serverMainIP);

        // the smart location box connects to the fastest server, which becomes the recent location
        screen.findViewById(R.id.ll_smart_location_box).performClick();
        AppHost.await(() -> smartText.equals(text(screen, R.id.tv_recent_location)));
        // AppConst.Profilename holds the connected server's name, which forms the end of the
        // location text.
        assertTrue(smartText.endsWith(" - " + AppConst.Profilename));
    }

    @Test
    public void signOutStopsTunnelsAndOpensLogin_settingsItemOpensSettings() throws Exception {
        LaunchVPN_IKEV2 screen = openMainScreen("demo@example.com", 1);
        awaitServers(screen);
        // The settings menu item starts SettingsActivity.
        shadowOf(screen).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());

        VpnStateService ikev2 = AppHost.ikev2Service();
        // Both tunnel kinds are brought up, the IKEv2 service and the OpenVPN status, so sign-out
        // has both to stop.
        ikev2.connect(new org.strongswan.android.data.VpnProfile());
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
        AppHost.await(() -> ikev2.getState() == VpnStateService.State.CONNECTED);

        shadowOf(screen).clickMenuItem(R.id.manu_logout);
        clickDialogButton("Sign Out?", "Yes");
        // Sign-out must leave OpenVPN inactive and the IKEv2 service disabled.
        AppHost.await(() -> !VpnStatus.isVPNActive() && ikev2.getState() == VpnStateService.State.DISABLED);
        // The saved login is wiped and the screen finishes after starting LoginActivity.
        assertTrue(screen.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /* Writes what the login screen saves for a user, then starts the main screen as the app does for a saved user. */
    private LaunchVPN_IKEV2 openMainScreen(String email, int userId) throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        // The password is fixed. The user id picks the account the panel answers for: 1 has a
        // service, 2 has none.
        AppHost.saveLogin(email, "demo1234", userId);
        // the VPN services are connected while the screen resumes, before any panel answer is handled
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        ActivityController<LaunchVPN_IKEV2> controller =
                Robolectric.buildActivity(LaunchVPN_IKEV2.class, new Intent(app, LaunchVPN_IKEV2.class)).setup();
        // Registered before returning so the test's teardown closes it even if the test fails
        // later.
        opened.add(controller);
        return controller.get();
    }

    /* Waits until the server list is held and the smart-location box shows a server. */
    private static void awaitServers(LaunchVPN_IKEV2 screen) {
        // All three are checked because the list can be set before the smart box is shown and
        // filled.
        AppHost.await(() -> SingletonData.getInstance().getServerList() != null
                && screen.findViewById(R.id.ll_smart_location_box).getVisibility() == View.VISIBLE
                && !text(screen, R.id.tv_smart_location).isEmpty());
    }

    private static String serversAnswer(String result, String code, String groups) {
        // Example: serversAnswer("error", c, g) yields
        // {"result":"error","sc":"c","data":{"Servers":{g}}}. Groups map a group name to an array
        // of servers.
        return "{\"result\":\"" + result + "\",\"sc\":\"" + code + "\",\"data\":{\"Servers\":{" + groups + "}}}";
    }

    private static String serverJson(String name, String address) {
        // The address is used as both IP and hostname. The entry ends with ",\"LB\":[]", the exact
        // text that one test removes to drop the LB list.
        return "{\"Name\":\"" + name + "\",\"Flag\":\"\",\"IP\":\"" + address + "\",\"hostname\":\"" + address
                + "\",\"openvpnPort\":\"1194\",\"ikevPort\":\"500\",\"type\":\"ikev2\",\"ovpn\":\"\",\"pem\":\"\",\"LB\":[]}";
    }

    private static ServerListModel server(String name) {
        // Returns the first server with that name in the list held by SingletonData. The list must
        // not be null.
        for (ServerListModel model : SingletonData.getInstance().getServerList()) {
            if (name.equals(model.getServerName())) {
                return model;
            }
        }
        // Fails the test rather than returning null when the server is absent.
        throw new AssertionError("no server " + name);
    }

    private static String text(LaunchVPN_IKEV2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> rowNames(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads each row's tv_server_name in display order, which is the group name for group
            // rows.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_server_name)).getText().toString());
        }
        return names;
    }

    private static String readServersFile(Context context) throws Exception {
        // The file holds a Java-serialized String, not raw JSON text, so it has to be read with
        // ObjectInputStream.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), "all_servers.json")))) {
            return (String) in.readObject();
        }
    }

    private static void writeServersFile(Context context, String json) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), "all_servers.json")))) {
            // Written in the same serialized form so that the screen can read it back.
            out.writeObject(json);
        }
    }

    /* Answers the bottom sheet that asks the question. */
    private static void clickDialogButton(String question, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet's texts must include the question, so a click never answers a different sheet.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(question));
        Button button = AppHost.button(dialog.getWindow().getDecorView(), label);
        assertNotNull("button " + label, button);
        button.performClick();
    }
}
