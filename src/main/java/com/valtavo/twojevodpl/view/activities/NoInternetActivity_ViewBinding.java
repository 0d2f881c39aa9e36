/*
 * Connects NoInternetActivity's two fields, the back layout and the try-again button, to required
 * views under the source root; a missing view or one of the wrong type fails binding.
 * NoInternetActivity sets its own click listeners, so only the fields are handled here.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class NoInternetActivity_ViewBinding implements Unbinder {
  private NoInternetActivity target;

  public NoInternetActivity_ViewBinding(NoInternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoInternetActivity_ViewBinding(NoInternetActivity target, View source) {
    this.target = target;

    target.rl_backpess = Utils.findRequiredViewAsType(source, R.id.rl_backpess, "field 'rl_backpess'", RelativeLayout.class);
    target.bt_try_again = Utils.findRequiredViewAsType(source, R.id.bt_try_again, "field 'bt_try_again'", Button.class);
  }

  /**
   * Nulls both fields. Nulling target first makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    NoInternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_backpess = null;
    target.bt_try_again = null;
  }
}
