/*
 * Subscription screen with three modes chosen by the from extra. On an email mismatch only the
 * restore-purchase panel shows. On a store error only the error panel shows, and its button text
 * and target depend on the status extra. Any other value leaves the layout as inflated. onCreate
 * binds the views through ButterKnife, loads the two preference files and shows the sign-out row
 * only when both a username and a password are saved. Sign-out asks for confirmation, then stops
 * both VPN types, wipes the login preferences and shared constants, and restarts at LoginActivity
 * with the old task cleared.
 */
package com.valtavo.twojevodpl.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bottomsheet.BaseDialog;
import bottomsheet.BottomSheetDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.Utils;

import dialog.DialogInterface;

public class SubscriptionIAP extends AppCompatActivity {

    @BindView
    LinearLayout ll_playstore_error;
    Animation zoomin, zoomout;
    @BindView
    RelativeLayout rl_plan_1, rl_plan_2, rl_plan_3, rl_plan_4, rl_one_month, rl_three_month, rl_six_month, rl_one_year, rl_background_1 , rl_background_2 , rl_background_3 , rl_background_4;

    @BindView
    TextView tv_terms_privacy, tv_service_status, tv_one_month_price_cycle, tv_one_month_price, tv_three_month_price_cycle, tv_three_month_price, tv_six_month_price_cycle, tv_six_month_price, tv_one_year_price_cycle, tv_one_year_price;

    @BindView
    ImageView iv_plan_1, iv_plan_2, iv_plan_3, iv_plan_4;

    @BindView
    Button bt_purchase, bt_restore_purchase, bt_ok;

    @BindView
    ScrollView sv_all_products;

    @BindView
    LinearLayout ll_signout_button, ll_restore_purchase;

    private BottomSheetDialog mAnimatedBottomSheetDialog;

    /**
     * loginPrefs holds the signed-in username and password, and sharedprefremberme holds
     * remember-me data. Sign-out wipes only the first.
     */
    private SharedPreferences loginPreferencesAfterLogin, loginPreferencesRemember;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor, loginPreferencesRememberEditor;

    private Activity activity;
    private Context context;
    private String purchaseTokenOld = "", product_id_of_old = "";

    private String product_id_1 = "com.valtavo.echovpn.product1";
    private String product_id_2 = "com.valtavo.echovpn.product2";
    private String product_id_3 = "com.valtavo.echovpn.product3";
    private String product_id_4 = "com.valtavo.echovpn.product4";

    private boolean byDefaultClickPerformed = false;

    private String byDefaultSelectedPlan ="";

    private String whmcsUser = "", whmcsPassword = "", from = "", gpa = "";

    /**
     * Clears only loginPrefs, so the remember-me file keeps its entries, such as a stored api_key.
     * apply writes asynchronously.
     */
    private void clearPref(){
        if(loginPreferencesAfterLoginEditor!=null){
            loginPreferencesAfterLoginEditor.clear();
            loginPreferencesAfterLoginEditor.apply();
        }
    }

    private void logout() {

        // setCancelable(false) is passed so the user has to answer with Yes or No.
        mAnimatedBottomSheetDialog = (BottomSheetDialog) new BottomSheetDialog.Builder(this)
                .setTitle("Sign Out?")
                .setMessage("Are you sure want to Sign Out?")
                .setCancelable(false)
                .setPositiveButton("Yes", new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both tunnels are stopped before the credentials are cleared, so no
                        // connection keeps running for a signed-out user.
                        Utils.stopIKEV2(context);
                        Utils.stopOpenVPN(context);
                        clearPref();
                        Utils.clearAPPConst();
                        dialog.dismiss();
                        Intent intentAC = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TOP, plus finishAffinity, keeps Back from returning
                        // to the signed-out session's screens.
                        intentAC.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentAC);
                        finishAffinity();
                    }
                })
                .setNegativeButton("No", new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();

        mAnimatedBottomSheetDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_iap);
        // ButterKnife.bind uses SubscriptionIAP_ViewBinding to fill the view fields from the decor
        // view. It must follow setContentView, or the required lookups fail.
        ButterKnife.bind(this);
        Utils.setStatusColor(SubscriptionIAP.this);
        // LinkMovementMethod makes links inside the terms text tappable.
        tv_terms_privacy.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPreferencesRemember = context.getSharedPreferences("sharedprefremberme", MODE_PRIVATE);

        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();
        loginPreferencesRememberEditor = loginPreferencesRemember.edit();

        whmcsUser = loginPreferencesAfterLogin.getString("username", "");
        whmcsPassword = loginPreferencesAfterLogin.getString("password", "");

        // Both values must be non-empty: with a username saved but an empty password, the sign-out
        // row stays hidden.
        if(whmcsUser !=null && !whmcsUser.isEmpty() && whmcsPassword !=null && !whmcsPassword.isEmpty()){
            ll_signout_button.setVisibility(View.VISIBLE);
        }else{
            ll_signout_button.setVisibility(View.GONE);
        }

        ll_signout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });

        // Any exception in the mode selection, for example a playstore_error intent with no status
        // extra, is caught below, and the screen keeps its inflated visibility.
        try{
            from = getIntent().getStringExtra("from");
            gpa = getIntent().getStringExtra("gpa");
            // Restore mode hides both the product list and the error panel.
            if(from!=null && from.equals("email_mismatch")){
                ll_restore_purchase.setVisibility(View.VISIBLE);
                sv_all_products.setVisibility(View.GONE);
                ll_playstore_error.setVisibility(View.GONE);
            }else if(from!=null && from.equals("playstore_error")){
                String status = getIntent().getStringExtra("status");
                // Only two exact status strings change the button. With any other status, bt_ok
                // keeps its layout text and listener while the error panel is still shown.
                if(status.equals("Product not Active")){
                    bt_ok.setText("Activate Now");
                    tv_service_status.setText("Your Service is not Active");
                    bt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both VPNs are stopped before the browser opens. Exceptions, such as
                            // no app being able to handle the link, are ignored.
                            try{
                                Utils.stopIKEV2(context);
                                Utils.stopOpenVPN(context);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vpn.service.example/index.php?rp=/login"));
                                startActivity(intent);
                            }catch (Exception ex){
                            }
                        }
                    });
                }else if(status.equals("No Service found.")){
                    bt_ok.setText("Buy Now");
                    tv_service_status.setText("No Service Found");
                    bt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                Utils.stopIKEV2(context);
                                Utils.stopOpenVPN(context);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vpn.service.example/index.php?rp=/store/vpn"));
                                startActivity(intent);
                            }catch (Exception ex){
                            }
                        }
                    });
                }
                // Shown for every playstore_error status, whether or not it matched.
                ll_playstore_error.setVisibility(View.VISIBLE);
                sv_all_products.setVisibility(View.GONE);
                ll_restore_purchase.setVisibility(View.GONE);
            }
        }catch (Exception ex){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
