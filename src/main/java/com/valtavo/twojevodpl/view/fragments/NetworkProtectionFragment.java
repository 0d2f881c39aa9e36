/*
 * A screen that shows a single link which opens the device's VPN settings, falling back to the
 * general settings screen. onCreateView inflates the layout, binds tv_bpn_settings, attaches the
 * click handler, gives the link focus and sets the activity toolbar text. onViewCreated runs after
 * onCreateView and installs a focus listener that picks the link's background from its tag. The
 * host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.valtavo.twojevodpl.view.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavo.twojevodpl.R;

public class NetworkProtectionFragment extends Fragment {
    ProgressDialog dialog;
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView
    TextView tv_bpn_settings;
    private WebView webView;
    private ProgressDialog progress;

    public NetworkProtectionFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with both strings stored in its arguments Bundle, so onCreate can read
     * them back after the system recreates the fragment.
     */
    public static NetworkProtectionFragment newInstance(String param1, String param2) {
        NetworkProtectionFragment fragment = new NetworkProtectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_network_protection, container, false);
        ButterKnife.bind(this,view);
        if(tv_bpn_settings!=null){
            tv_bpn_settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = vpnSettingsIntent(getContext());
                    if (intent != null) {
                        // Starts the activity only when vpnSettingsIntent found a screen that can
                        // handle it.
                        startActivity(intent);
                    }
                }
            });
        }


        tv_bpn_settings.requestFocus();
        // Requires the host activity's layout to contain a TextView with id toolbar_logout.
        setTitle();
        return  view;
    }

    /**
     * Tries the "android.net.vpn.SETTINGS" action first and falls back to
     * Settings.ACTION_SETTINGS. It returns null when the context is null or when neither action
     * resolves to an activity through the PackageManager.
     */
    private static Intent vpnSettingsIntent(Context context) {
        Intent intent = null;
        if (context == null) {
            return null;
        } else {
            intent = new Intent("android.net.vpn.SETTINGS");
            PackageManager packageManager = context.getPackageManager();
            if (intent.resolveActivity(packageManager) == null) {
                intent = new Intent(Settings.ACTION_SETTINGS);
                if (intent.resolveActivity(packageManager) == null) {
                    return null;
                }
            }
            return intent;
        }
    }

    private void setTitle() {
        TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_logout);
        toolbarTitle.setText("Network Protection");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // By this point onCreateView has already run, so tv_bpn_settings is bound.
        setFocus();
    }

    private void setFocus() {
        View view = tv_bpn_settings;
        view.setOnFocusChangeListener(new OnFocusChangeAccountListener(view));
    }

    /**
     * Sets the watched view's background from its tag: "1" gives the orange selector and "2" the
     * login-field selector. Both branches do the same, so focus gain and loss end in the same
     * background. Any other tag leaves the background unchanged, and the tag must not be null
     * because equals is called on it.
     */
    public class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        private final View view;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;

        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (view.getTag().equals("1")) {
                    view.setBackgroundResource(R.drawable.selector_orange_with_black);
                } else if (view.getTag().equals("2")) {
                    view.setBackgroundResource(R.drawable.selector_login_fields);
                }
            } else {
                if (!hasFocus) {
                    if (view.getTag().equals("1")) {
                        view.setBackgroundResource(R.drawable.selector_orange_with_black);
                    } else if (view.getTag().equals("2")) {
                        view.setBackgroundResource(R.drawable.selector_login_fields);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once if the host does not implement the callback interface, instead of failing
        // later on first use.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri only while a listener is attached; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity so it is not held after detach.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
