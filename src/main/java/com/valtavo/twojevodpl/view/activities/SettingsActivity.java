/*
 * Settings menu with three rows: one opens the protocol screen, one the excluded-apps list, and
 * one shows a NetworkProtectionFragment in the container on the platform back stack. onBackPressed
 * pops that fragment first and restores the settings title, and leaves the activity only when the
 * stack is empty.
 */
package com.valtavo.twojevodpl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.view.fragments.NetworkProtectionFragment;

/**
 * Implements the fragment's listener so that NetworkProtectionFragment can call back into it;
 * onFragmentInteraction does nothing.
 */
public class SettingsActivity extends AppCompatActivity implements NetworkProtectionFragment.OnFragmentInteractionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logout)
    TextView toolbar_logout;
    private Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binds toolbar and toolbar_logout, which setTitle uses next.
        ButterKnife.bind(this);
        context = this;
        Utils.setStatusColor(this);
        setTitle();
    }

    private void setTitle() {
        toolbar.Q();
        setSupportActionBar(toolbar);
        // The toolbar's text view shows the settings title here, not a logout label.
        toolbar_logout.setText(R.string.settings_title);
    }

    @OnClick({R.id.tv_vpn_protocols, R.id.tv_excluded_apps, R.id.tv_network_protection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vpn_protocols:
                startActivity(new Intent(context, VPNProtocolsActivity.class));
                break;
            case R.id.tv_excluded_apps:
                startActivity(new Intent(context, AppListActivity.class));
                break;
            case R.id.tv_network_protection:
                // Uses the platform fragment manager, the same one onBackPressed checks;
                // addToBackStack lets back remove the fragment instead of closing the screen.
                getFragmentManager().beginTransaction()
                        .replace(R.id.fl_settings_container, NetworkProtectionFragment.newInstance("", ""))
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            // Restores the title in case the fragment changed it.
            toolbar_logout.setText(R.string.settings_title);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
