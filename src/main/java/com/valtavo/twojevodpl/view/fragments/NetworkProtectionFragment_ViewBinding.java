/*
 * Binds tv_bpn_settings in NetworkProtectionFragment from the inflated view, and clears it on
 * unbind. The lookup throws if the id is missing or the view is not a TextView. unbind throws if
 * it is called a second time.
 */
package com.valtavo.twojevodpl.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class NetworkProtectionFragment_ViewBinding implements Unbinder {
  private NetworkProtectionFragment target;

  public NetworkProtectionFragment_ViewBinding(NetworkProtectionFragment target, View source) {
    this.target = target;

    target.tv_bpn_settings = Utils.findRequiredViewAsType(source, R.id.tv_bpn_settings, "field 'tv_bpn_settings'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkProtectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bpn_settings = null;
  }
}
