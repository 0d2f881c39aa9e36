/*
 * Checks where the app goes on start and how the no-internet and subscription screens behave.
 * SplashActivity's route is read after the main looper is advanced 600 ms, and the next intent it
 * starts shows whether a saved login leads to the main screen or to login. The no-internet tests
 * set the shadow connectivity state before building LaunchVPN_IKEV2, then press "try again" on
 * NoInternetActivity. Subscription tests build SubscriptionIAP with different "from" extras and
 * compare which sections are visible, where OK leads, and what the sign-out sheet clears. Helpers
 * clear the login prefs before saving a login, so no key from an earlier save survives.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.NoInternetActivity;
import com.valtavo.twojevodpl.view.activities.SplashActivity;
import com.valtavo.twojevodpl.view.activities.SubscriptionIAP;

import de.blinkt.openvpn.LaunchVPN_IKEV2;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.strongswan.android.logic.VpnStateService;

/** Splash routing, the no-internet screen and the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // Resets the static OpenVPN status, which the sign-out test checks after setting it to
        // CONNECTED.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.state_not_running, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    // ---- start ----

    @Test
    public void splashShowsLogoThenOpensLoginWhenNoUserIsSaved() {
        // Right after setup the logo is shown and animating, and nothing has been started yet,
        // because the route waits for the delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View logo = splash.findViewById(R.id.iv_logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNotNull(logo.getAnimation());
        assertNull(AppHost.nextStarted(splash));

        // Advancing the clock 600 ms lets the delayed route run; with no saved user it opens login
        // and finishes the splash.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashNeedsBothUsernameAndUserIdForTheMainScreen() {
        // A full login, with both the username and the user id, leads to the main screen.
        saveLogin("demo@example.com", "demo1234", 1);
        assertEquals(LaunchVPN_IKEV2.class.getName(), splashTarget());

        // Only the user id key is removed; the username stays, and the splash still routes to
        // login.
        loginPrefs().edit().remove("user_id_int").commit();
        assertEquals(LoginActivity.class.getName(), splashTarget());

        // An empty username with a user id present also routes to login.
        saveLogin("", "demo1234", 1);
        assertEquals(LoginActivity.class.getName(), splashTarget());
    }

    // ---- no internet ----

    @Test
    public void noInternetOpensNoInternetScreenAndTryAgainReturnsToMainScreen() throws Exception {
        saveLogin("demo@example.com", "demo1234", 1);
        // A null active network info means the device has no network at all.
        shadowOf(connectivity()).setActiveNetworkInfo(null);

        LaunchVPN_IKEV2 main = Robolectric.buildActivity(LaunchVPN_IKEV2.class).setup().get();
        Intent noInternet = AppHost.nextStarted(main);
        assertEquals(NoInternetActivity.class.getName(), noInternet.getComponent().getClassName());
        // The main screen finishes itself after starting the no-internet screen.
        assertTrue(main.isFinishing());

        NoInternetActivity screen = AppHost.launch(noInternet);
        screen.findViewById(R.id.bt_try_again).performClick();
        assertEquals(LaunchVPN_IKEV2.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // "Try again" with a saved user keeps the login as it was.
        assertEquals("demo@example.com", loginPrefs().getString("username", ""));
    }

    @Test
    public void aDisconnectedNetworkCountsAsNoInternetAndTryAgainWithoutUserClearsLogin() throws Exception {
        saveLogin("demo@example.com", "demo1234", 1);
        // A network that exists but is DISCONNECTED is treated the same as having no network.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LaunchVPN_IKEV2 main = Robolectric.buildActivity(LaunchVPN_IKEV2.class).setup().get();
        assertEquals(NoInternetActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());

        // a left-over login without a username: "try again" clears it and goes to the login screen
        saveLogin("", "demo1234", 1);
        NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        screen.findViewById(R.id.bt_try_again).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        // "Try again" without a username clears every login key, not just the username.
        assertTrue(loginPrefs().getAll().isEmpty());
    }

    // ---- subscription screen ----

    @Test
    public void subscriptionShowsPlansRestoreViewAndStoreErrorStates() {
        // Without extras the plan list is shown and the restore section is hidden.
        SubscriptionIAP plans = subscription(new Intent());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.sv_all_products).getVisibility());
        assertEquals(View.GONE, plans.findViewById(R.id.ll_restore_purchase).getVisibility());

        // The "email_mismatch" extra swaps the two: the restore section is shown and the plan list
        // hidden.
        SubscriptionIAP mismatch = subscription(new Intent().putExtra("from", "email_mismatch"));
        assertEquals(View.VISIBLE, mismatch.findViewById(R.id.ll_restore_purchase).getVisibility());
        assertEquals(View.GONE, mismatch.findViewById(R.id.sv_all_products).getVisibility());

        // Each store status maps to its own message and to the page that OK opens.
        assertStoreError("Product not Active", "Your Service is not Active", "https://vpn.service.example/index.php?rp=/login");
        assertStoreError("No Service found.", "No Service Found", "https://vpn.service.example/index.php?rp=/store/vpn");
    }

    @Test
    public void subscriptionSignOutAsksThenClearsLoginStopsBothTunnelsAndOpensLogin() {
        saveLogin("demo@example.com", "demo1234", 1);
        VpnStateService ikev2 = AppHost.ikev2Service();
        // The IKEv2 tunnel is connected with a new, empty strongSwan profile so that sign-out has
        // a live tunnel to stop.
        ikev2.connect(new org.strongswan.android.data.VpnProfile());
        VpnStatus.updateStateString("CONNECTED", "", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
        // Idling lets the connect settle before its state is asserted.
        ShadowLooper.idleMainLooper();
        assertEquals(VpnStateService.State.CONNECTED, ikev2.getState());

        SubscriptionIAP screen = subscription(new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_signout_button).getVisibility());
        screen.findViewById(R.id.ll_signout_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AppHost.button(sheet.getWindow().getDecorView(), "Yes").performClick();
        // Idling runs the stops and the start of the login screen that "Yes" posted.
        ShadowLooper.idleMainLooper();

        assertFalse(sheet.isShowing());
        assertTrue(loginPrefs().getAll().isEmpty());
        assertEquals(VpnStateService.State.DISABLED, ikev2.getState());
        assertFalse(VpnStatus.isVPNActive());
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscriptionSignOutIsOnlyForASavedUserAndNoKeepsTheLogin() {
        // Setup saves no login, so at this point the sign-out button is hidden.
        assertEquals(View.GONE, subscription(new Intent()).findViewById(R.id.ll_signout_button).getVisibility());

        saveLogin("demo@example.com", "demo1234", 1);
        SubscriptionIAP screen = subscription(new Intent());
        screen.findViewById(R.id.ll_signout_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // "No" only dismisses the sheet: the login stays, nothing is started and the screen stays
        // open.
        AppHost.button(sheet.getWindow().getDecorView(), "No").performClick();
        assertFalse(sheet.isShowing());
        assertEquals("demo@example.com", loginPrefs().getString("username", ""));
        assertNull(AppHost.nextStarted(screen));
        assertFalse(screen.isFinishing());
    }

    // ---- helpers ----

    private void assertStoreError(String status, String shown, String page) {
        // The "playstore_error" extra shows the error section instead of the plans, with a message
        // picked from the status.
        SubscriptionIAP screen = subscription(new Intent().putExtra("from", "playstore_error").putExtra("status", status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_playstore_error).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sv_all_products).getVisibility());
        assertEquals(shown, ((TextView) screen.findViewById(R.id.tv_service_status)).getText().toString());
        screen.findViewById(R.id.bt_ok).performClick();
        // OK opens a browser view intent whose data is the page for that status.
        Intent store = AppHost.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(page, store.getDataString());
    }

    private SubscriptionIAP subscription(Intent extras) {
        // The extras are copied onto an explicit intent for SubscriptionIAP, so the screen reads
        // them from the intent it was started with.
        return Robolectric.buildActivity(SubscriptionIAP.class,
                new Intent(app, SubscriptionIAP.class).putExtras(extras)).setup().get();
    }

    private String splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Returns the class the splash started after its delay; it throws if nothing was started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return AppHost.nextStarted(splash).getComponent().getClassName();
    }

    /* The login as LoginActivity saves it, with the panel settings it writes. */
    private void saveLogin(String username, String password, int userId) {
        // Clearing first drops keys left by an earlier save in the same test, such as a user id
        // saved before a later call.
        loginPrefs().edit().clear().commit();
        AppHost.saveLogin(username, password, userId);
    }

    private SharedPreferences loginPrefs() {
        return app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
