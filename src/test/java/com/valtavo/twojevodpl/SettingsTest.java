/*
 * Exercises the settings screens under Robolectric and checks both what they show and what they
 * store. Setup saves a login, resets the static OpenVPN status to not running and empties the
 * recent-server and app-list tables. Each test then opens a screen the way a user would, by
 * clicking its entry in SettingsActivity and launching the intent that click started. Protocol
 * tests compare the three row ticks with the saved protocol preference, and check that leaving a
 * live tunnel waits for the confirm dialog. Excluded-app tests register launcher packages in the
 * shadow package manager, and sign-out tests drive the toolbar menu and bottom sheet.
 */
package com.valtavo.twojevodpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;
import com.valtavo.twojevodpl.view.activities.AppListActivity;
import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.SettingsActivity;
import com.valtavo.twojevodpl.view.activities.VPNProtocolsActivity;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.strongswan.android.logic.VpnStateService;

/** Settings: VPN protocol, excluded apps, network protection, sign out from the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    /**
     * Reads and writes the chosen VPN protocol, the value the protocol screen's ticks are checked
     * against.
     */
    private SharedPref sharedPref;
    /**
     * Holds the recent servers and the disallowed apps; both tables are emptied in setup so counts
     * in each test start at zero.
     */
    private VPNProfileDatabase database;

    @Before
    public void setUp() throws Exception {
        // Called before the application or any screen is touched, so the screens built below find
        // the host running.
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // what the login screen writes for demo@example.com
        AppHost.saveLogin("demo@example.com", "demo1234", 1);
        // VpnStatus is static, so a CONNECTED state left by another test would make a protocol
        // click ask for confirmation instead of saving at once.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_not_running, ConnectionStatus.LEVEL_NOTCONNECTED);
        sharedPref = new SharedPref(app);
        database = new VPNProfileDatabase(app);
        // Clearing both tables makes the later assertions on the recent list and the disallowed
        // apps independent of test order.
        database.emptyVPNRecentTable();
        database.emptyAppListTable();
    }

    @Test
    public void protocolChoiceIsTickedSavedAndAsksBeforeDroppingALiveTunnel() throws Exception {
        // Starting from IKEv2 gives the expected ticks [false, false, true], in the order
        // automatic, OpenVPN, IKEv2 used by ticks().
        sharedPref.setVPNProtocolPref(app, "vpnprotocolikeyv2", "");
        // A recent server is stored so the test can see that a protocol change empties the recent
        // list.
        addRecentServer();
        VPNProtocolsActivity protocols = open(R.id.tv_vpn_protocols);
        assertEquals(Arrays.asList(false, false, true), ticks(protocols));

        // With no tunnel running, the choice is saved at once, the tick moves to the middle row
        // and the recent table is cleared.
        click(protocols, R.id.rl_open_vpn);
        assertEquals("vpnprotocolopenvpn", sharedPref.getVPNProtocolPref(app));
        assertEquals(Arrays.asList(false, true, false), ticks(protocols));
        assertTrue(database.getAllVPNRecent().isEmpty());

        // a live OpenVPN tunnel: the choice waits for "yes", which stops the tunnel
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
        // Now that a tunnel is live, the click only shows a dialog and the preference stays
        // OpenVPN until the positive button is pressed.
        click(protocols, R.id.rl_automatic);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("vpnprotocolopenvpn", sharedPref.getVPNProtocolPref(app));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the stop posted by the positive button run before the tunnel state is read.
        idle();
        assertFalse(VpnStatus.isVPNActive());
        assertEquals("vpnprotocolautomatic", sharedPref.getVPNProtocolPref(app));
        assertEquals(Arrays.asList(true, false, false), ticks(protocols));
    }

    @Test
    public void liveIkev2TunnelIsKeptOnNoAndStoppedOnYes() throws Exception {
        sharedPref.setVPNProtocolPref(app, "vpnprotocolautomatic", "");
        // The IKEv2 service is connected with a null profile before the screen opens, so the
        // screen starts with a live IKEv2 tunnel.
        VpnStateService ikev2 = AppHost.ikev2Service();
        ikev2.connect(null);
        idle();
        VPNProtocolsActivity protocols = open(R.id.tv_vpn_protocols);

        // tapping the ticked choice asks nothing
        click(protocols, R.id.rl_automatic);
        // A null latest dialog means no dialog has been shown at all since this test began.
        assertNull(ShadowDialog.getLatestDialog());

        click(protocols, R.id.rl_ikev2);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave both the running tunnel and the saved protocol as they
        // were.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(VpnStateService.State.CONNECTED, ikev2.getState());
        assertEquals("vpnprotocolautomatic", sharedPref.getVPNProtocolPref(app));

        // The same choice again, this time confirmed: the tunnel goes to DISABLED and the IKEv2
        // preference is saved.
        click(protocols, R.id.rl_ikev2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VpnStateService.State.DISABLED, ikev2.getState());
        assertEquals("vpnprotocolikeyv2", sharedPref.getVPNProtocolPref(app));
    }

    @Test
    public void excludedAppsAreListedTickedSelectedAllAndCleared() throws Exception {
        // Two launcher packages are installed so the list has exactly two rows besides the app
        // itself.
        installActivity("com.example.mail", "Mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        installActivity("com.example.maps", "Maps", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        AppListActivity apps = open(R.id.tv_excluded_apps);
        ViewGroup rows = apps.findViewById(R.id.recycler_view);
        // The rows are bound after the screen opens, so the test waits for at least one child
        // before reading their texts.
        AppHost.await(() -> rows.getChildCount() > 0);
        // the app itself (a launcher activity too) is left out
        assertEquals(new HashSet<>(Arrays.asList("Mail", "Maps")), new HashSet<>(AppHost.texts(rows)));

        // Ticking one row's checkbox must add exactly that package to the disallowed table.
        View mailRow = rowOf(rows, "Mail");
        ((CheckBox) mailRow.findViewById(R.id.cb_app)).performClick();
        assertEquals(Arrays.asList("com.example.mail"), disallowed());

        CheckBox selectAll = apps.findViewById(R.id.selectAll);
        // With Mail already ticked, select-all adds Maps too; the table order is not fixed, so the
        // packages are compared as sets.
        selectAll.performClick();
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps")),
                new HashSet<>(disallowed()));
        assertEquals(Arrays.asList(true, true), rowTicks(rows));

        // A second click on select-all unticks every row and leaves the disallowed table empty.
        selectAll.performClick();
        assertTrue(disallowed().isEmpty());
        assertEquals(Arrays.asList(false, false), rowTicks(rows));
    }

    /** The excluded-apps screen closed while its list still loads takes its loader with it. */
    @Test
    public void excludedAppsLoaderClosesWithTheScreen() {
        // An executor that drops every task keeps the list loader from ever finishing, so its
        // progress dialog stays shown.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ActivityController<AppListActivity> screen = Robolectric.buildActivity(AppListActivity.class).setup();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // Tearing the screen down through pause, stop and destroy must dismiss the loader dialog
        // it still holds.
        screen.pause().stop().destroy();
        assertFalse(loader.isShowing());
    }

    @Test
    public void networkProtectionOpensVpnSettingsOrElseSystemSettings() throws Exception {
        // Only the generic settings action can be resolved at first, so the button has to fall
        // back to it.
        installActivity("com.android.settings", "Settings", "android.settings.SETTINGS", Intent.CATEGORY_DEFAULT);
        SettingsActivity settings = launchSettings();
        click(settings, R.id.tv_network_protection);
        // The toolbar_logout view carries the screen title here, so its text shows that the
        // network protection view was opened.
        assertEquals("Network Protection", ((TextView) settings.findViewById(R.id.toolbar_logout)).getText().toString());

        settings.findViewById(R.id.tv_bpn_settings).performClick();
        assertEquals("android.settings.SETTINGS", AppHost.nextStarted(settings).getAction());

        // Once an activity answers the VPN settings action, the same button starts that action
        // instead of the generic one.
        installActivity("com.android.vpnsettings", "VPN", "android.net.vpn.SETTINGS", Intent.CATEGORY_DEFAULT);
        settings.findViewById(R.id.tv_bpn_settings).performClick();
        assertEquals("android.net.vpn.SETTINGS", AppHost.nextStarted(settings).getAction());
    }

    @Test
    public void signOutFromProtocolAndExcludedAppScreens() throws Exception {
        // One IKEv2 service is reused for both screens, since its state carries over between them.
        VpnStateService ikev2 = AppHost.ikev2Service();

        VPNProtocolsActivity protocols = open(R.id.tv_vpn_protocols);
        // Tunnels are started after the screen is open, so sign-out has to stop tunnels that are
        // already live.
        startTunnels(ikev2);
        signOut(protocols);
        assertSignedOut(protocols, ikev2);

        // Sign-out emptied the login prefs, so the login is saved again before the second screen
        // is opened.
        AppHost.saveLogin("demo@example.com", "demo1234", 1);
        AppListActivity apps = open(R.id.tv_excluded_apps);
        startTunnels(ikev2);
        signOut(apps);
        assertSignedOut(apps, ikev2);
    }

    /**
     * Marks both tunnels as up: IKEv2 is connected with a null profile and the OpenVPN status is
     * set to CONNECTED, then the looper is idled.
     */
    private void startTunnels(VpnStateService ikev2) {
        ikev2.connect(null);
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
        idle();
    }

    /* Sign out from the screen's menu, then "Yes" in the bottom sheet. */
    private void signOut(Activity screen) {
        android.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Waits until no earlier dialog, such as the excluded-apps loader, is still showing, so
        // the latest dialog read below is the sign-out sheet.
        AppHost.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The assertion fails if the menu has no sign-out item or the item is not handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.manu_logout, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(sheet.getWindow().getDecorView()).contains("Are you sure want to Sign Out?"));
        // The username is still stored before "Yes", so the empty prefs checked afterwards come
        // from the sign-out itself.
        assertTrue(app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).contains("username"));
        AppHost.button(sheet.getWindow().getDecorView(), "Yes").performClick();
        idle();
    }

    private void assertSignedOut(Activity screen, VpnStateService ikev2) {
        // Sign-out must remove every login key, not only the username.
        assertTrue(app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(VpnStateService.State.DISABLED, ikev2.getState());
        assertFalse(VpnStatus.isVPNActive());
        // The screen must start LoginActivity and finish itself, so back does not return to the
        // signed-out screen.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private SettingsActivity launchSettings() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist when returned.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /* Opens a screen from its entry in the settings screen. */
    private <T extends Activity> T open(int entry) throws Exception {
        // A fresh settings screen is built on each call, its entry clicked, and the intent that
        // click started launched as the target screen.
        SettingsActivity settings = launchSettings();
        click(settings, entry);
        T screen = AppHost.launch(AppHost.nextStarted(settings));
        // Lets the opened screen run the work it posted while starting, such as filling its views.
        idle();
        return screen;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click is followed by an idle, so posted dialogs and saves exist before the caller
        // asserts.
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* The ticks of automatic, OpenVPN and IKEv2. */
    private static List<Boolean> ticks(Activity protocols) {
        List<Boolean> out = new ArrayList<>();
        // The order of these ids fixes the order of the returned list: automatic, OpenVPN, IKEv2.
        for (int id : new int[]{R.id.iv_automatic, R.id.iv_open_vpn, R.id.iv_ikev2}) {
            out.add(protocols.findViewById(id).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    private void addRecentServer() {
        // A server with only its name and group set is enough for the recent table.
        ServerListModel server = new ServerListModel();
        server.setServerName("Poland");
        server.setGroupName("Poland");
        database.addVPNRecent(new ArrayList<>(Arrays.asList(server)));
        // Confirms the row was stored, so a later empty table shows that the protocol change
        // removed it.
        assertEquals(1, database.getAllVPNRecent().size());
    }

    private List<String> disallowed() {
        List<String> out = new ArrayList<>();
        // Returns the package names of the disallowed apps in the order the database gives them.
        for (AppsListModel app : database.getDisallowedApps()) {
            out.add(app.getPkgName());
        }
        return out;
    }

    /**
     * Returns the first row whose texts include the name and throws AssertionError when no row
     * matches.
     */
    private static View rowOf(ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<Boolean> rowTicks(ViewGroup rows) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Assumes every row holds a cb_app checkbox; a row without one would throw here.
            out.add(((CheckBox) rows.getChildAt(i).findViewById(R.id.cb_app)).isChecked());
        }
        return out;
    }

    /* An installed package with one activity answering the action in the category. */
    private void installActivity(String pkg, String label, String action, String category) {
        // Registers the package, then an activity named after it, for example
        // "com.example.mail.Main", whose filter has the given action and category, so intent
        // queries for that action find it.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        pm.installPackage(packageInfo);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(component, filter);
    }
}
