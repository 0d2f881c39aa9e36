package com.valtavo.twojevodpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNStatusService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.strongswan.android.logic.VpnStateService;

import panel.PanelServer;

/** The host's part, as Android does it on a device: the panel on this machine, the bound VPN services, the looper. */
public final class AppHost {
    private static PanelServer panel;

    private AppHost() {
    }

    /** Starts the stand-in panel once (on 127.0.0.1) and prepares the device side of the app. */
    public static PanelServer start() throws Exception {
        if (panel == null) {
            panel = new PanelServer();
            panel.start();
        }
        useMainThreadCallbacks();
        bindServices(RuntimeEnvironment.getApplication());
        return panel;
    }

    /* Retrofit answers on the main thread only on a Dalvik VM; OkHttp keeps the plain JVM platform. */
    private static void useMainThreadCallbacks() throws Exception {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /* Robolectric binds no service by itself: hand each bind the service's binder as Android would. */
    private static void bindServices(Application app) {
        ShadowApplication shadow = shadowOf(app);
        Intent openVpn = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        shadow.setComponentNameAndServiceForBindServiceForIntent(openVpn, openVpn.getComponent(),
                Robolectric.setupService(OpenVPNService.class).onBind(openVpn));
        Intent status = new Intent(app, OpenVPNStatusService.class);
        shadow.setComponentNameAndServiceForBindServiceForIntent(status, status.getComponent(),
                Robolectric.setupService(OpenVPNStatusService.class).onBind(status));
        Intent ikev2 = new Intent(app, VpnStateService.class);
        shadow.setComponentNameAndServiceForBindServiceForIntent(ikev2, ikev2.getComponent(),
                Robolectric.setupService(VpnStateService.class).onBind(ikev2));
    }

    /** Runs the main looper until the condition holds (the panel answers on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the given one started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Launches the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts shown on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Writes what the login screen saves for a user: the panel settings and the login. */
    public static void saveLogin(String email, String password, int userId) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sharedpref_server_url", Context.MODE_PRIVATE).edit()
                .putString("server_url", app.getString(R.string.server_url)).commit();
        app.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE).edit()
                .putString("api_key", app.getString(R.string.api_key)).commit();
        app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putString("username", email).putString("password", password).putInt("user_id_int", userId).commit();
    }

    /** The button with the given text in the view tree, or null. */
    public static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The IKEv2 state service, bound as the app's screens bind it. */
    public static VpnStateService ikev2Service() {
        Application app = RuntimeEnvironment.getApplication();
        VpnStateService[] service = new VpnStateService[1];
        app.bindService(new Intent(app, VpnStateService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((VpnStateService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        await(() -> service[0] != null);
        return service[0];
    }
}
