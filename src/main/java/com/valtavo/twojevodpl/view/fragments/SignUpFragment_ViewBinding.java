/*
 * Binds SignUpFragment's annotated fields from the inflated view. It also attaches a debouncing
 * click listener on R.id.button that calls onViewClicked. The constructor looks up and casts each
 * required view, throwing if one is missing or has the wrong type. unbind nulls the fields,
 * removes the click listener and throws if it is called twice.
 */
package com.valtavo.twojevodpl.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  private View buttonView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.reveal = Utils.findRequiredView(source, R.id.reveal, "field 'reveal'");
    target.llProceedWithSignup = Utils.findRequiredViewAsType(source, R.id.ll_proceed_with_signup, "field 'llProceedWithSignup'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The button view is looked up once and then serves three uses: it is cast into target.button,
    // kept in buttonView, and given the click listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", FrameLayout.class);
    // Kept so that unbind can detach the listener after target has been cleared.
    buttonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginParent = Utils.findRequiredViewAsType(source, R.id.ll_login_parent, "field 'llLoginParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reveal = null;
    target.llProceedWithSignup = null;
    target.text = null;
    target.progressBar = null;
    target.button = null;
    target.llLoginParent = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
