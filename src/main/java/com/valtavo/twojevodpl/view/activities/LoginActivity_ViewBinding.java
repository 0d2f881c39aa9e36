/*
 * Connects LoginActivity's fields and click handling to its layout. Each required view is found
 * under the source root, and views that are also fields are cast and stored on the activity. Five
 * views (remember-me box, sign-up layout, forgot-password text, button and QR-code text) get
 * debounced listeners that all send clicks to onViewClicked, which tells them apart by view. Views
 * that are only click targets are kept here solely so unbind can detach them. unbind nulls every
 * field and listener, and a second call throws IllegalStateException.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View cbRememberMeView;

  private View llSignupAccountView;

  private View tvForgetPasswordView;

  private View buttonView;

  private View tvLoginWithQrCodeView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast into the field, and
    // the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.cb_remember_me, "field 'cbRememberMe' and method 'onViewClicked'");
    target.cbRememberMe = Utils.castView(view, R.id.cb_remember_me, "field 'cbRememberMe'", CheckBox.class);
    cbRememberMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are fields only and get no listener.
    target.llLoginParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'llLoginParent'", LinearLayout.class);
    target.serverListSP = Utils.findRequiredViewAsType(source, R.id.sp_server_list, "field 'serverListSP'", Spinner.class);
    target.eyepass = Utils.findRequiredViewAsType(source, R.id.eyeicon, "field 'eyepass'", ImageView.class);
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_signup_account, "field 'll_signup_account' and method 'onViewClicked'");
    target.ll_signup_account = Utils.castView(view, R.id.ll_signup_account, "field 'll_signup_account'", LinearLayout.class);
    llSignupAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_terms_privacy = Utils.findRequiredViewAsType(source, R.id.tv_terms_privacy, "field 'tv_terms_privacy'", TextView.class);
    // The button and the QR-code text are click targets with no activity field.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_with_qr_code, "method 'onViewClicked'");
    tvLoginWithQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before cleanup begins, so any later unbind call fails fast instead of
    // touching views that were already released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRememberMe = null;
    target.llLoginParent = null;
    target.serverListSP = null;
    target.eyepass = null;
    target.llQrcode = null;
    target.ll_signup_account = null;
    target.tv_forget_password = null;
    target.tv_terms_privacy = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // onViewClicked.
    cbRememberMeView.setOnClickListener(null);
    cbRememberMeView = null;
    llSignupAccountView.setOnClickListener(null);
    llSignupAccountView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    tvLoginWithQrCodeView.setOnClickListener(null);
    tvLoginWithQrCodeView = null;
  }
}
