/*
 * Handles the no-connection screen. Back closes it. Try again checks the username saved in
 * loginPrefs: if one is present it starts LaunchVPN_IKEV2, otherwise it clears the stored login
 * and app constants and opens LoginActivity. Both paths then finish this screen.
 */
package com.valtavo.twojevodpl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.Utils;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

public class NoInternetActivity extends AppCompatActivity {
    @BindView(R.id.rl_backpess)
    RelativeLayout rl_backpess;
    @BindView(R.id.bt_try_again)
    Button bt_try_again;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor;
    String whmcsUser = "";
    private Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        ButterKnife.bind(this);
        Utils.setStatusColor(this);
        // A failure while setting the transition is swallowed, so the screen still opens.
        try {
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        } catch (Exception e) {

        }
        init();
    }

    private void init() {
        // The username is read once here, so Try again uses the value stored when the screen
        // opened.
        context = this;
        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs",
                Context.MODE_PRIVATE);
        whmcsUser = loginPreferencesAfterLogin.getString("username", "");
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();
        rl_backpess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bt_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty saved username sends the user to login instead of the VPN
                // launch, for example when sign-out has already cleared loginPrefs.
                if (whmcsUser != null && !whmcsUser.equals("")) {
                    Intent vpnIntent = new Intent(context, LaunchVPN_IKEV2.class);
                    context.startActivity(vpnIntent);
                } else {
                    clearPref();
                    Utils.clearAPPConst();
                    startActivity(new Intent(context, LoginActivity.class));
                }
                // Runs on both paths, so this screen always closes once the next one starts.
                finish();
            }
        });
    }

    /**
     * Wipes every entry in loginPrefs; the null check covers calls made before init has created
     * the editor.
     */
    private void clearPref() {
        if (loginPreferencesAfterLoginEditor != null) {
            loginPreferencesAfterLoginEditor.clear();
            loginPreferencesAfterLoginEditor.apply();
        }
    }
}
