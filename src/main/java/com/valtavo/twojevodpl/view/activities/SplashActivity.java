/*
 * Shows the launch screen. onCreate inflates the layout and calls init, which reads the saved
 * login state, starts an endlessly repeating bounce on the logo and schedules a one-time move to
 * the next screen. After 500 ms the delayed task opens LaunchVPN_IKEV2 when a username and user id
 * were saved, otherwise LoginActivity, and then finishes the splash. The login fields are read
 * once in init, and only that task uses them. FileTooLarge is an IOException whose message is a
 * string resource formatted with the file name and size.
 */
package com.valtavo.twojevodpl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.VPNBillingApplIcation;
import com.valtavo.twojevodpl.misc.common.JsonParser;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.presenter.LoginPresenter;
import com.valtavo.twojevodpl.presenter.SubscriptionPresenter;

import de.blinkt.openvpn.LaunchVPN_IKEV2;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.Connection;

import java.io.IOException;
import java.security.cert.X509Certificate;

import org.strongswan.android.security.TrustedCertificateEntry;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before leaving the splash. With the 200 ms bounce cycle, the logo
     * bounces about two and a half times (500 / 200) before the switch.
     */
    private final int SPLASH_DISPLAY_LENGTH = 500;
    public static X509Certificate certificateImported = null;
    private static String packageName, appIdentifier;
    Animation animation;
    private String connectionName, apnName;
    private Context context = this;
    private SubscriptionPresenter subscriptionPresenter;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor;
    private SharedPreferences loginPreferencesRemember;
    LoginPresenter loginPresenter;
    private SharedPreferences.Editor loginPreferencesRememberEditor;
    JsonParser jsonParser = null;
    String whmcsUsername = "", whmcsPassword = "", apiKey = "";
    private Boolean rememberFlag = true;
    private String gpaID = "";
    String lastSavedProtocol;
    SharedPref sharedPref;

    /**
     * -1 means no saved user id, and init keeps it when the user_id_int key is missing.
     */
    private int uid = -1;
    private TrustedCertificateEntry mCertEntry;

    /**
     * Must run after setContentView, because loadAnimation looks up the logo view. setAnimaition
     * has to come before loadAnimation, or there is nothing to start.
     */
    private void init() {
        context = this;
        apnName = Utils.ukde(VpnProfile.apn());
        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPreferencesRemember = getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        packageName = context.getApplicationContext().getPackageName();
        whmcsUsername = loginPreferencesAfterLogin.getString("username", "");
        whmcsPassword = loginPreferencesAfterLogin.getString("password", "");
        uid = loginPreferencesAfterLogin.getInt("user_id_int", -1);
        apiKey  = loginPreferencesRemember.getString("api_key", "");
        appIdentifier = Utils.gan(context);
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();
        connectionName = Utils.ukde(Connection.pnm());
        sharedPref = new SharedPref(context);
        lastSavedProtocol = sharedPref.getVPNProtocolPref(context);
        setAnimaition();
        loadAnimation();
        startLoginActvity();
    }

    private void loadAnimation(){
        ImageView logo = findViewById(R.id.iv_logo);
        // Needed because setAnimaition leaves animation null when context is null.
        if(animation!=null){
            logo.startAnimation(animation);
        }
    }

    private void setAnimaition(){
        if(context!=null){
            animation = AnimationUtils.loadAnimation(context,R.anim.bounce);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(200);
        }
    }


    /**
     * Handler() binds to the calling thread's looper, here the main thread, so the runnable runs
     * on the UI thread. For example, a saved username with user_id_int missing (uid -1) still goes
     * to LoginActivity, since both checks must pass.
     */
    private void startLoginActvity(){
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Logged-in users go straight to the VPN screen, others to the login screen. */
                Intent mainIntent;
                if(!whmcsUsername.isEmpty() && uid!=-1){
                    mainIntent = new Intent(context, LaunchVPN_IKEV2.class);
                }else{
                    mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                }

                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                SplashActivity.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // An exception from the transition call is ignored, so init still runs.
        try{
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        }catch (Exception ex){
        }
        init();
    }

    public static class FileTooLarge extends IOException {
        public FileTooLarge(String file, long size) {
            super(String.format(VPNBillingApplIcation.resString(R.string.file_too_large), file, size));
        }
    }
}
