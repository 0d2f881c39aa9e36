/*
 * Binds SignupActivity's views once its layout is inflated. The constructor looks up two fields
 * and two clickable views under a root view and sends both clicks to the activity's onViewClicked,
 * passing the tapped view. unbind reverses every assignment. The clickable views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View buttonView;

  private View alreadyHaveAccountView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * the required lookups throw.
   */
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    target.llLoginParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'llLoginParent'", LinearLayout.class);
    target.tv_terms_privacy = Utils.findRequiredViewAsType(source, R.id.tv_terms_privacy, "field 'tv_terms_privacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable callback runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_already_have_account, "method 'onViewClicked'");
    alreadyHaveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginParent = null;
    target.tv_terms_privacy = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    alreadyHaveAccountView.setOnClickListener(null);
    alreadyHaveAccountView = null;
  }
}
