/*
 * Login screen. init stores the bundled server URL and api key in preferences, refills saved
 * credentials when remember-me is on, and creates the LoginPresenter. The login button checks both
 * fields and calls validateLogin, and the presenter answers through validateUser or onFailed.
 * validateUser accepts a reply only when its sc field equals an MD5 built from
 * AppConst.RANDOM_NUMBER; saveLoginAndOpenVPN then stores the credentials and replaces the task
 * with the VPN screen.
 */
package com.valtavo.twojevodpl.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;
import com.valtavo.twojevodpl.presenter.LoginPresenter;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

public class LoginActivity extends AppCompatActivity implements ValidateUserInterface {
    @BindView(R.id.cb_remember_me)
    CheckBox cbRememberMe;
    @BindView(R.id.ll_login_parent)
    LinearLayout llLoginParent;
    @BindView(R.id.sp_server_list)
    Spinner serverListSP;
    @BindView(R.id.eyeicon)
    ImageView eyepass;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_signup_account)
    LinearLayout ll_signup_account;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_terms_privacy)
    TextView tv_terms_privacy;
    /**
     * Looked up in init with findViewById rather than bound by ButterKnife.
     */
    EditText etEmail;
    EditText etPassword;
    private Context context = this;
    private SharedPreferences loginPreferencesRemember;
    private LoginPresenter loginPresenter;
    /**
     * Kept from the last login click so that validateUser saves exactly the values that were sent.
     */
    private String email = "", password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must run before init, which uses eyepass and cbRememberMe.
        ButterKnife.bind(this);
        Utils.setStatusColor(this);
        init();
    }

    private void init() {
        context = this;
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        // Sends the eye icon's clicks through onViewClicked, which toggles password visibility.
        eyepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // the panel this app talks to ships with the app
        getSharedPreferences("sharedpref_server_url", MODE_PRIVATE).edit()
                .putString("server_url", getString(R.string.server_url)).apply();
        // The same preferences hold the remember-me state and the api key that JsonParser reads
        // for its requests.
        loginPreferencesRemember = getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        // Written on every start, so the bundled key replaces any stored one.
        loginPreferencesRemember.edit().putString("api_key", getString(R.string.api_key)).apply();
        // Refills the fields only when remember-me was left on.
        if (loginPreferencesRemember.getBoolean("rememberMe", false)) {
            cbRememberMe.setChecked(true);
            etEmail.setText(loginPreferencesRemember.getString("username", ""));
            etPassword.setText(loginPreferencesRemember.getString("password", ""));
        }
        loginPresenter = new LoginPresenter(this, context);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_remember_me:
                // Saves the box's state on each click; the credentials themselves are saved only
                // after a successful login.
                loginPreferencesRemember.edit().putBoolean("rememberMe", cbRememberMe.isChecked()).apply();
                break;
            case R.id.eyeicon:
                // Toggles between hidden and shown text by checking the current transformation.
                if (etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the change.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.ll_signup_account:
                startActivity(new Intent(context, SignupActivity.class));
                break;
            case R.id.tv_forget_password:
                // The path is appended directly to server_url, so that string needs a trailing
                // "/".
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.server_url) + "index.php?rp=/password/reset")));
                break;
            case R.id.button:
                // The email is trimmed; the password is sent exactly as typed.
                email = etEmail.getText().toString().trim();
                password = etPassword.getText().toString();
                if (Utils.isEmpty(email)) {
                    etEmail.setError(getString(R.string.login_enter_email));
                } else if (Utils.isEmpty(password)) {
                    etPassword.setError(getString(R.string.login_enter_password));
                } else {
                    // The loader stays up until validateUser or onFailed hides it.
                    Utils.showPleaseWaitLoader(context);
                    loginPresenter.validateLogin(email, password, "");
                }
                break;
            case R.id.tv_login_with_qr_code:
                startActivity(new Intent(context, QrCodeScannerActivity.class));
                break;
        }
    }

    /* Saves the login, as the QR code login does, and opens the VPN screen; the sign-up screen logs in the same way. */
    static void saveLoginAndOpenVPN(Activity activity, String username, String userPassword, int userId) {
        // user_id_int is the value JsonParser later sends as the "u" field.
        activity.getSharedPreferences("loginPrefs", MODE_PRIVATE).edit()
                .putString("username", username)
                .putString("password", userPassword)
                .putInt("user_id_int", userId)
                .apply();
        SharedPreferences loginPreferencesRemember = activity.getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        // The remember-me copy is refreshed only while the box is checked, so unchecking it leaves
        // the old values there.
        if (loginPreferencesRemember.getBoolean("rememberMe", false)) {
            loginPreferencesRemember.edit()
                    .putString("username", username)
                    .putString("password", userPassword)
                    .apply();
        }
        activity.startActivity(new Intent(activity, LaunchVPN_IKEV2.class));
        // finishAffinity closes this activity and the ones below it in the task, so back does not
        // return to the login screen.
        activity.finishAffinity();
    }

    @Override
    public void validateUser(GetValidateWhmcsUserCallback getValidateWhmcsUserCallback) {
        Utils.hidePleaseWaitLoader();
        String msg;
        // The expected code depends on the current AppConst.RANDOM_NUMBER, so it matches only a
        // reply to the request that stored that number.
        String expectedCode = Utils.md5("API_KEY_PLACEHOLDER" + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
        // A null reply or a null result shows the generic error.
        if (getValidateWhmcsUserCallback == null || getValidateWhmcsUserCallback.getResult() == null) {
            msg = getResources().getString(R.string.something_went_wrong);
        } else if (getValidateWhmcsUserCallback.getResult().equalsIgnoreCase("error")) {
            // An email mismatch opens the subscription screen only when the reply's sc matches;
            // otherwise it is shown as the generic error.
            if ("Email mismatch".equalsIgnoreCase(getValidateWhmcsUserCallback.getMessage())) {
                if (!expectedCode.equals(getValidateWhmcsUserCallback.getSc())) {
                    msg = getResources().getString(R.string.something_went_wrong);
                } else {
                    Intent i = new Intent(context, SubscriptionIAP.class);
                    i.putExtra("from", "email_mismatch");
                    i.putExtra("gpa", "");
                    startActivity(i);
                    finish();
                    return;
                }
            } else {
                // Other error replies show the server's message when one is given.
                msg = getValidateWhmcsUserCallback.getMessage() != null ? getValidateWhmcsUserCallback.getMessage()
                        : getResources().getString(R.string.something_went_wrong);
            }
        } else if (getValidateWhmcsUserCallback.getResult().equalsIgnoreCase("success")
                && expectedCode.equals(getValidateWhmcsUserCallback.getSc())) {
            // Reached only when the result is "success" and sc also matches the expected code.
            saveLoginAndOpenVPN(this, email, password, getValidateWhmcsUserCallback.getUserid());
            return;
        } else {
            msg = getResources().getString(R.string.something_went_wrong);
        }
        // Every path that does not leave the screen ends here with a toast.
        Utils.showToastLong(context, msg);
    }

    /**
     * This screen ignores the sign-up, GPA, start and finish callbacks of ValidateUserInterface.
     */
    @Override
    public void signUP(SignUpCallback signUpCallback) {
    }

    @Override
    public void validateGPA(ValidateGPACallback validateGPACallback) {
    }

    @Override
    public void atStart() {
    }

    @Override
    public void onFinish(String message) {
    }

    /**
     * Hides the loader started by the login click before showing the error.
     */
    @Override
    public void onFailed(String message) {
        Utils.hidePleaseWaitLoader();
        Utils.showToastLong(context, message);
    }
}
