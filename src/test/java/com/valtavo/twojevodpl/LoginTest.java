/*
 * Robolectric tests that drive the login and sign-up screens and several presenters against a
 * PanelServer on the local machine, started by AppHost. Each flow types into fields and clicks,
 * then runs the main looper through AppHost.await until the asynchronous panel answer shows up as
 * a started activity, a toast or a recorded callback. It then checks saved preferences. Before a
 * click that must be refused, AppConst.RANDOM_NUMBER is set to empty; a request would change it,
 * so finding it still empty shows that no request left. The Recorder class captures what
 * presenters hand to their interfaces.
 */
package com.valtavo.twojevodpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;
import com.valtavo.twojevodpl.presenter.LoginPresenter;
import com.valtavo.twojevodpl.presenter.ServicesPresenter;
import com.valtavo.twojevodpl.presenter.SubscriptionPresenter;
import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.SignupActivity;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Log in, sign up, and the presenter calls that no screen makes, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // AppHost.start creates the panel only on its first call, so accounts made in one test
        // stay for later ones in the same JVM; the services are bound again for each test's
        // application.
        AppHost.start();
    }

    /** The right email and password open the main screen with the login saved. */
    @Test
    public void logInOpensMainScreenWithLoginSaved() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, "demo@example.com");
        type(login, R.id.et_password, "demo1234");
        login.findViewById(R.id.button).performClick();

        // The login answer arrives asynchronously; awaitStarted keeps running the looper until an
        // activity start is recorded.
        Intent next = awaitStarted(login);
        assertEquals(LaunchVPN_IKEV2.class.getName(), next.getComponent().getClassName());
        SharedPreferences saved = login.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertEquals("demo@example.com", saved.getString("username", null));
        assertEquals("demo1234", saved.getString("password", null));
        assertEquals(1, saved.getInt("user_id_int", -1));
    }

    /** Log in refused: an empty field before any request; a wrong password with the panel's message. */
    @Test
    public void logInRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppConst.RANDOM_NUMBER = "";
        // Both fields are empty, and the email check comes first, so only et_email gets an error.
        click(login, R.id.button);
        assertEquals(login.getString(R.string.login_enter_email), field(login, R.id.et_email).getError().toString());
        type(login, R.id.et_email, "demo@example.com");
        click(login, R.id.button);
        assertEquals(login.getString(R.string.login_enter_password), field(login, R.id.et_password).getError().toString());
        assertEquals("no request is made", "", AppConst.RANDOM_NUMBER);
        // Field errors show inline, so a toast here would mean the flow went further.
        assertEquals(0, ShadowToast.shownToastCount());

        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.button);
        // The refusal comes back as a toast with the panel's text rather than as a field error.
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(login));
        // Nothing is saved on refusal, so the username stays absent.
        assertNull(login.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("username", null));
    }

    /** Sign up from the login screen; a new email creates the account and logs in. */
    @Test
    public void signUpCreatesAccountAndLogsIn() throws Exception {
        SignupActivity signup = openSignup();
        // Advances the looper's clock 500 ms so the delayed step that reveals the button has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the sign-up button shows after its delay", signup.findViewById(R.id.button).isShown());
        assertEquals(signup.getString(R.string.signup_button),
                ((TextView) signup.findViewById(R.id.text)).getText().toString());
        // nanoTime keeps the address unused across tests sharing the panel; a repeated address
        // would be refused as already registered.
        String email = "new" + System.nanoTime() + "@example.com";
        type(signup, R.id.et_email, email);
        type(signup, R.id.et_password, "secret123");
        type(signup, R.id.et_retype_password, "secret123");
        signup.findViewById(R.id.button).performClick();

        Intent next = awaitStarted(signup);
        assertEquals(LaunchVPN_IKEV2.class.getName(), next.getComponent().getClassName());
        SharedPreferences saved = signup.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertEquals(email, saved.getString("username", null));
        assertEquals("secret123", saved.getString("password", null));
        assertTrue("the new client id (the data file holds ids 1..3)", saved.getInt("user_id_int", -1) > 3);
    }

    /** The sign-up screen closed before its button's delay ends: the delayed step finds no screen and does no harm. */
    @Test
    public void signUpClosedBeforeItsDelay() {
        // Takes the screen through destroy and then runs the clock past the delay; the test passes
        // when nothing throws.
        Robolectric.buildActivity(SignupActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Sign up refused: a retyped password that differs (no request); an email already taken (panel's message). */
    @Test
    public void signUpRefusesDifferentRetypeAndTakenEmail() throws Exception {
        SignupActivity signup = openSignup();
        type(signup, R.id.et_email, "demo@example.com");
        type(signup, R.id.et_password, "secret123");
        // The retype differs by its last character, which is enough to trigger the mismatch.
        type(signup, R.id.et_retype_password, "secret124");
        AppConst.RANDOM_NUMBER = "";
        click(signup, R.id.button);
        assertEquals(signup.getString(R.string.signup_passwords_differ),
                field(signup, R.id.et_retype_password).getError().toString());
        assertEquals("no request is made", "", AppConst.RANDOM_NUMBER);

        // Matching the retype lets the request go, and the panel then refuses the email.
        type(signup, R.id.et_retype_password, "secret123");
        click(signup, R.id.button);
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(signup));
        assertNull(signup.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("username", null));
    }

    /**
     * validategpa, connectDisconnect with status and addorder reach the panel and hand the parsed answer to
     * their interface; addorder answers unpaid, and LaunchVPN_IKEV2.addOrder stops there (hides the loader, no
     * servers update).
     */
    @Test
    public void presenterCallsReachThePanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the server URL, API key and login into the preferences that the presenters and
        // the main screen read.
        AppHost.saveLogin("demo@example.com", "demo1234", 1);
        Recorder recorder = new Recorder();

        new LoginPresenter(recorder, app).validateGPA("gpa@example.com", "GPA.1111-2222");
        AppHost.await(() -> recorder.gpa != null);
        assertEquals("success", recorder.gpa.getResult());

        ServicesPresenter services = new ServicesPresenter(recorder, app);
        // The same email and MAC address connect and then disconnect; waiting for one answer
        // before sending the next keeps connections in send order.
        services.maxconnectionWithStatus("demo@example.com", "connect", "02:00:00:00:00:00");
        AppHost.await(() -> recorder.connections.size() == 1);
        services.maxconnectionWithStatus("demo@example.com", "disconnect", "02:00:00:00:00:00");
        AppHost.await(() -> recorder.connections.size() == 2);
        assertEquals("2", recorder.connections.get(0).getData().getMax());
        // Active is checked relative to the connect answer, so connections already open on the
        // panel do not change the result: if connect reports 3, disconnect must report 2.
        int afterConnect = Integer.parseInt(recorder.connections.get(0).getData().getActive());
        assertTrue(afterConnect >= 1);
        assertEquals(afterConnect - 1, Integer.parseInt(recorder.connections.get(1).getData().getActive()));

        // the main screen of an account with no service settles at once ("No Service Found")
        AppHost.saveLogin("noservice@example.com", "demo1234", 2);
        LaunchVPN_IKEV2 screen = Robolectric.buildActivity(LaunchVPN_IKEV2.class).setup().get();
        AppHost.await(() -> "No Service Found".equals(ShadowToast.getTextOfLatestToast()));
        // A static flag read by the panel; false makes addorder answer unpaid.
        PanelServer.paid = false;
        // A loader is shown by hand so the test can watch addOrder's handling hide it.
        Utils.showPleaseWaitLoader(screen);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The screen serves as both the interface that receives the answer and the context.
        new SubscriptionPresenter(screen, screen).addOrder("plan.monthly", "subscription", "android", "", "token-1");
        AppHost.await(() -> !loader.isShowing());
        // The latest dialog is still the hidden loader, so no new loader was shown for a servers
        // update.
        assertFalse("no servers update started", ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppHost.nextStarted(screen));
    }

    // ------------------------------------------------------------------ helpers

    private static SignupActivity openSignup() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // ll_signup_account starts the sign-up screen; its intent is taken from the shadow and
        // launched as Android would launch it.
        login.findViewById(R.id.ll_signup_account).performClick();
        Intent next = AppHost.nextStarted(login);
        assertNotNull(next);
        return AppHost.launch(next);
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        field(activity, id).setText(text);
    }

    /* One click per frame (the click handler drops clicks in the same frame), then let the frame pass. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(Activity activity) {
        // peek leaves the intent queued, so nextStarted can then take it out for the caller.
        AppHost.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return AppHost.nextStarted(activity);
    }

    /** Records what the presenters hand to their interfaces. */
    private static final class Recorder implements ValidateUserInterface, ServicesInterface {
        /**
         * Written by validateGPA and read by the await condition; volatile makes that write
         * visible to the read on any thread.
         */
        volatile ValidateGPACallback gpa;
        /**
         * Holds answers in arrival order; the test reads index 0 as the connect reply and index 1
         * as the disconnect reply.
         */
        final List<GetMaxConnectionCallback> connections = new ArrayList<>();

        @Override
        public void validateGPA(ValidateGPACallback validateGPACallback) {
            gpa = validateGPACallback;
        }

        @Override
        public void getMaxConnection(GetMaxConnectionCallback getMaxConnectionCallback) {
            connections.add(getMaxConnectionCallback);
        }

        @Override
        public void validateUser(GetValidateWhmcsUserCallback getValidateWhmcsUserCallback) {
        }

        @Override
        public void signUP(SignUpCallback signUpCallback) {
        }

        @Override
        public void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback) {
        }

        @Override
        public void getMaxConnectionReached(GetMaxConnectionCallback getMaxConnectionCallback) {
        }

        @Override
        public void getMaxConnectionReachedError(String errorMessage) {
        }

        @Override
        public void atStart() {
        }

        @Override
        public void onFinish(String message) {
        }

        @Override
        public void onFailed(String message) {
            // A failed request throws from the callback during the looper run, failing the test
            // instead of leaving await to time out.
            throw new AssertionError("request failed: " + message);
        }
    }
}
