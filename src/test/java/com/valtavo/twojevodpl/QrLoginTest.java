/*
 * Robolectric tests of logging in by QR code, from the login screen's QR link through
 * QrCodeScannerActivity. setUp starts AppHost and grants the camera permission before each test.
 * openScanner taps the link and launches the started intent. code builds the text a camera would
 * decode, and ZXingScannerView.scan feeds it in as if it had been read. Tests check what is saved
 * in loginPrefs, whether a server list is loaded and which screen starts next.
 */
package com.valtavo.twojevodpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.QrCodeScannerActivity;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Log in by QR code, from the login screen's "login with QR code", against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // Without the camera permission the scanner would not start its camera, and several checks
        // rely on the camera running.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A valid code saves the login, loads the server list from the panel and opens the main screen. */
    @Test
    public void validCodeLogsInAndOpensMainScreen() throws Exception {
        // Nulled so that the four servers seen at the end can only have been loaded by this login.
        SingletonData.getInstance().setServerList(null);
        QrCodeScannerActivity scanner = openScanner();
        // scan returns true when the scanner takes the text.
        assertTrue(scanner(scanner).scan(code("demo@example.com", "4711", 1, null)));

        AppHost.await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals(LaunchVPN_IKEV2.class.getName(), AppHost.nextStarted(scanner).getComponent().getClassName());
        SharedPreferences saved = scanner.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertEquals("demo@example.com", saved.getString("username", null));
        // The saved password is a fixed QR-login value, not anything carried in the code.
        assertEquals("<QR_CODE_LOGIN_PASSWORD>", saved.getString("password", null));
        assertEquals(1, saved.getInt("user_id_int", -1));
        assertEquals("servers of the panel's list", 4, SingletonData.getInstance().getServerList().size());
    }

    /** Text that is not a login code, or a code whose sc differs: nobody is logged in, "something went wrong" and scanning goes on. */
    @Test
    public void badTextAndWrongCodeLogNobodyIn() throws Exception {
        QrCodeScannerActivity scanner = openScanner();
        ZXingScannerView view = scanner(scanner);

        assertTrue(view.scan("https://example.com/not-a-login-code"));
        // Idling the main looper runs the posted handling so the toast is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scanner.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue("still scanning", view.isCameraStarted());

        ShadowToast.reset();
        // Cleared so that an unchanged empty value afterwards proves no server-list request was
        // sent.
        AppConst.RANDOM_NUMBER = "";
        // An explicit sc replaces the computed one, so the code's check fails.
        assertTrue("the next scan is taken", view.scan(code("demo@example.com", "4711", 1, "0123456789abcdef0123456789abcdef")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no server-list request", "", AppConst.RANDOM_NUMBER);
        assertFalse(scanner.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).contains("username"));
        assertFalse(scanner.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).contains("user_id_int"));
        assertNull(AppHost.nextStarted(scanner));
        assertEquals(scanner.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // The loader shown while the code was handled must be dismissed again.
        assertFalse("loader hidden", ShadowDialog.getLatestDialog().isShowing());
        assertTrue("scanning goes on after a wrong code", view.scan("https://example.com/not-a-login-code"));
    }

    /** The camera is held only while the scanner is in front: stopped on pause, started again on resume. */
    @Test
    public void cameraStopsWhileInBackground() {
        // setup() resumes the scanner, which starts the camera.
        ActivityController<QrCodeScannerActivity> controller = Robolectric.buildActivity(QrCodeScannerActivity.class).setup();
        ZXingScannerView view = scanner(controller.get());
        controller.pause();
        assertFalse(view.isCameraStarted());
        controller.resume();
        assertTrue(view.isCameraStarted());
    }

    private static QrCodeScannerActivity openScanner() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_with_qr_code).performClick();
        // The intent started by the QR link is launched as the scanner activity.
        Intent next = AppHost.nextStarted(login);
        assertEquals(QrCodeScannerActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.launch(next);
    }

    private static ZXingScannerView scanner(QrCodeScannerActivity activity) {
        return activity.findViewById(R.id.zx_view);
    }

    /* 11-character prefix + Base64 of {"e","r","u","sc"} + 7-character suffix; sc = md5(e + salt + r + "-") unless given. */
    private static String code(String email, String r, int userId, String sc) {
        if (sc == null) {
            // Example: for email e and r "4711", sc is md5 of e, the salt, "4711" and "-", all
            // joined in that order.
            sc = PanelServer.md5(email + "<QR_CODE_SALT>" + r + "-");
        }
        String json = "{\"e\":\"" + email + "\",\"r\":\"" + r + "\",\"u\":" + userId + ",\"sc\":\"" + sc + "\"}";
        // The JSON is Base64-encoded between "VPNLOGIN-1:" and ":END-QR". Example: code("a@b",
        // "1", 2, "x") encodes {"e":"a@b","r":"1","u":2,"sc":"x"}.
        return "VPNLOGIN-1:" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)) + ":END-QR";
    }
}
