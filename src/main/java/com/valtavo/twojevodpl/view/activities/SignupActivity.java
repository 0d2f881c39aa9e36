/*
 * Sign-up screen: it checks the email, password and retyped password locally, then asks
 * LoginPresenter to create the account and shows a wait loader until the presenter calls back. The
 * presenter answers through ValidateUserInterface, with signUP for the panel's reply or onFailed
 * for an error text, and both hide the loader first. On success, the entered email and password
 * are saved with the returned client id through LoginActivity.
 */
package com.valtavo.twojevodpl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.valtavo.twojevodpl.view.fragments.SignUpFragment;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

public class SignupActivity extends AppCompatActivity implements ValidateUserInterface {
    @BindView(R.id.ll_login_parent)
    LinearLayout llLoginParent;
    @BindView(R.id.tv_terms_privacy)
    TextView tv_terms_privacy;
    private Context context = this;
    private LoginPresenter loginPresenter;
    /**
     * Set in onViewClicked and read in signUP, which runs later when the answer arrives, so they
     * hold the last submitted values.
     */
    private String email = "", password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the sign-up form is SignUpFragment, placed in this layout
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        ((SignUpFragment) getFragmentManager().findFragmentById(R.id.ll_login_parent)).fieldsAnimation();
        Utils.setStatusColor(this);
        loginPresenter = new LoginPresenter(this, context);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                EditText etEmail = findViewById(R.id.et_email);
                EditText etPassword = findViewById(R.id.et_password);
                EditText etRetypePassword = findViewById(R.id.et_retype_password);
                // The email is trimmed but the password is not, so leading or trailing spaces
                // count as part of the password and of the retype comparison.
                email = etEmail.getText().toString().trim();
                password = etPassword.getText().toString();
                // Checks run in order, and only the first failing field gets an error; no request
                // is sent in that case. For example, an email of three spaces trims to empty and
                // marks et_email even if the passwords also differ.
                if (Utils.isEmpty(email)) {
                    etEmail.setError(getString(R.string.login_enter_email));
                } else if (Utils.isEmpty(password)) {
                    etPassword.setError(getString(R.string.login_enter_password));
                } else if (!password.equals(etRetypePassword.getText().toString())) {
                    etRetypePassword.setError(getString(R.string.signup_passwords_differ));
                } else {
                    Utils.showPleaseWaitLoader(context);
                    loginPresenter.signUpRequest(email, password);
                }
                break;
            case R.id.ll_already_have_account:
                startActivity(new Intent(context, LoginActivity.class));
                // finish removes this screen, so Back from the login screen does not return here.
                finish();
                break;
        }
    }

    @Override
    public void signUP(SignUpCallback signUpCallback) {
        Utils.hidePleaseWaitLoader();
        String expectedCode = Utils.md5("API_KEY_PLACEHOLDER" + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
        // All four conditions must hold for success, and sc must match the MD5 built from
        // AppConst.RANDOM_NUMBER as it is when the answer arrives. A refusal with a message shows
        // that message, and a null reply falls through to the generic text.
        if (signUpCallback != null && "success".equalsIgnoreCase(signUpCallback.getResult())
                && expectedCode.equals(signUpCallback.getSc()) && signUpCallback.getData() != null) {
            LoginActivity.saveLoginAndOpenVPN(this, email, password, signUpCallback.getData().getClientid());
        } else if (signUpCallback != null && signUpCallback.getMessage() != null) {
            Utils.showToastLong(context, signUpCallback.getMessage());
        } else {
            Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void validateUser(GetValidateWhmcsUserCallback getValidateWhmcsUserCallback) {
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

    @Override
    public void onFailed(String message) {
        Utils.hidePleaseWaitLoader();
        Utils.showToastLong(context, message);
    }
}
