/*
 * Animates a sign-up form and mimics a submit with a morphing button. onCreateView finds views by
 * id, runs a bounce animation on the three fields, and then binds ButterKnife, which routes clicks
 * on R.id.button to onViewClicked. A click disables the button and the already-have-account link,
 * shrinks the button to 50dp while fading its text, and shows a white progress bar. After 2000 ms
 * it fades the bar, restores the text, the elevation and a 300dp width, and re-enables both
 * controls. Public helpers let the host replay the field animation and show or hide the proceed
 * and already-have-account rows.
 */
package com.valtavo.twojevodpl.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.MyBounceInterpolator;
import com.valtavo.twojevodpl.view.interfaces.OnSignUpListener;

public class SignUpFragment extends Fragment implements OnSignUpListener {

    private static final String TAG = "SignUpFragment";
    /**
     * Several ids are bound twice: once by ButterKnife here, and once by findViewById in init into
     * separately named fields. Examples are button and signUPButton, text and signUpText,
     * progressBar and progress_bar. The animation code uses only the init fields.
     */
    @BindView
    View reveal;
    EditText etEmail;
    EditText etPassword;
    EditText etRetypePassword;
    View inflate;
    Unbinder unbinder;
    @BindView
    LinearLayout llProceedWithSignup;
    @BindView
    TextView text;
    LinearLayout llProceedWithSignUp;
    LinearLayout llAlreadyHaveAccount;
    Animation myAnim;
    TextView signUpText;
    FrameLayout signUPButton;
    MyBounceInterpolator interpolator;
    ProgressBar progress_bar;
    @BindView
    ProgressBar progressBar;
    @BindView
    LinearLayout llLoginParent;
    @BindView
    FrameLayout button;

    public SignUpFragment() {
    }

    private void animateButtonWidth() {
        // Animates the width from its current measured size down to dimen_50dp over 250 ms. It
        // writes each frame's value into the layout params and requests a layout.
        ValueAnimator anim = ValueAnimator.ofInt(signUPButton.getMeasuredWidth(), getFabWidth());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = signUPButton.getLayoutParams();
                layoutParams.width = val;
                signUPButton.requestLayout();
            }
        });

        anim.setDuration(250);
        anim.start();
    }

    /**
     * Fade out button's text.
     */
    private void fadeOutTextAndShowProgressDialog() {
        // The progress bar appears only when the 250 ms fade ends, so the text and the spinner
        // never show together.
        signUpText.animate().alpha(0f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showProgressDialog();
                    }
                }).start();
    }

    /**
     * Fade out the progress bar and show the button's text again.
     */
    private void fadeOutProgressDialog() {
        // When the 200 ms fade ends, it resets the text alpha and, on Lollipop and later, the
        // elevation. It sets the width to 300dp converted to pixels, for example 600 px at a
        // density of 2.0, and re-enables clicks last.
        progress_bar.animate().alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        signUpText.setVisibility(View.VISIBLE);
                        signUpText.setAlpha(1f);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            signUPButton.setElevation(4.0f);
                        }
                        ViewGroup.LayoutParams layoutParams = signUPButton.getLayoutParams();
                        layoutParams.width = (int) (300 * signUPButton.getResources().getDisplayMetrics().density);
                        signUPButton.requestLayout();
                        setClickEnable();
                    }
                }).start();
    }

    private void delayedStartNextActivity() {
    }

    private int getFabWidth() {
        return (int) getResources().getDimension(R.dimen.dimen_50dp);
    }

    /**
     * Must run before startAnimation, which uses myAnim, interpolator and these view fields.
     */
    private void init(View inflate) {
        etEmail = inflate.findViewById(R.id.et_email);
        etPassword = inflate.findViewById(R.id.et_password);
        etRetypePassword = inflate.findViewById(R.id.et_retype_password);
        llProceedWithSignUp = inflate.findViewById(R.id.ll_proceed_with_signup);
        llAlreadyHaveAccount = inflate.findViewById(R.id.ll_already_have_account);
        signUPButton = inflate.findViewById(R.id.button);
        signUpText = inflate.findViewById(R.id.text);
        progress_bar = inflate.findViewById(R.id.progress_bar);
        myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        interpolator = new MyBounceInterpolator(0.2, 20);
    }

    /**
     * After 500 ms on the calling thread's Looper, it shows the proceed row and the
     * already-have-account row. Both run one shared bounce Animation set to linear timing, a 50 ms
     * duration and infinite repeat.
     */
    private void loadAniation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation1 = AnimationUtils.loadAnimation(inflate.getContext(), R.anim.bounce);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setRepeatCount(Animation.INFINITE);
                animation1.setDuration(50);
                if (llProceedWithSignUp != null) {
                    llProceedWithSignUp.setVisibility(View.VISIBLE);
                    llProceedWithSignUp.startAnimation(animation1);
                    visibleAlreadyAccount(animation1);
                }
            }
        },500);
    }

    /**
     * Prepare to start next activity.
     */
    private void nextAction() {
        // The 2000 ms delay stands in for the sign-up work before the progress bar is removed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOutProgressDialog();
                delayedStartNextActivity();
            }
        }, 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_signup, container, false);
        init(inflate);
        // init and the field animation run before ButterKnife.bind; the Unbinder kept here is
        // released in onDestroyView.
        startAnimation();
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Both controls are disabled before the animations start, so repeated taps cannot
                // stack animations; fadeOutProgressDialog re-enables them.
                setClickDisable();
                load(view);
                break;
        }
    }

    @Override
    public void signUp() {
        Toast.makeText(getContext(), "Sign up", Toast.LENGTH_SHORT).show();

    }

    private void setClickEnable() {
        // Both views must be non-null, otherwise neither one is changed.
        if (llAlreadyHaveAccount != null && signUPButton != null) {
            llAlreadyHaveAccount.setEnabled(true);
            signUPButton.setEnabled(true);
        }
    }

    private void setClickDisable() {
        if (llAlreadyHaveAccount != null && signUPButton != null) {
            llAlreadyHaveAccount.setEnabled(false);
            signUPButton.setEnabled(false);
        }
    }

    /**
     * Simulate a event occurred after 2000ms.
     *
     * @param view view being clicked
     */
    public void load(View view) {
        // The width animation and the text fade start together; nextAction schedules the reset
        // independently of them.
        animateButtonWidth();
        fadeOutTextAndShowProgressDialog();

        nextAction();
    }

    /**
     * Show the progress dialog.
     */
    private void showProgressDialog() {
        progress_bar.setAlpha(1f);
        // Tints the indeterminate drawable white with SRC_IN, so only the spinner's own pixels
        // take the colour.
        progress_bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"),
                PorterDuff.Mode.SRC_IN);
        progress_bar.setVisibility(View.VISIBLE);

    }


    private void startAnimation() {
        myAnim.setInterpolator(interpolator);
        // Hides the proceed row at the start; loadAniation shows it again.
        llProceedWithSignUp.setVisibility(View.INVISIBLE);
        etEmail.startAnimation(myAnim);
        etPassword.startAnimation(myAnim);
        etRetypePassword.startAnimation(myAnim);

    }

    public void visibleAlreadyAccount(Animation animation) {
        if (llAlreadyHaveAccount != null) {
            llAlreadyHaveAccount.setVisibility(View.VISIBLE);
            llAlreadyHaveAccount.startAnimation(animation);
        }
    }

    public void hideView() {
        if (llProceedWithSignUp != null) {
            llProceedWithSignUp.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replays the bounce on the three fields when they and the animation exist, and then always
     * schedules the delayed row reveal.
     */
    public void fieldsAnimation() {
        if (etEmail != null && etPassword != null && etRetypePassword != null && myAnim != null) {
            etEmail.startAnimation(myAnim);
            etPassword.startAnimation(myAnim);
            etRetypePassword.startAnimation(myAnim);
        }
        loadAniation();

    }

    public void hideAlreadyAccount() {
        if (llAlreadyHaveAccount != null) {
            llAlreadyHaveAccount.setVisibility(View.INVISIBLE);
        }
    }
}
