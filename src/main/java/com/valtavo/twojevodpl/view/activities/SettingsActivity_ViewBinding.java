/*
 * Binds SettingsActivity's two toolbar views and connects its three clickable rows to
 * onViewClicked, keeping each row view so that unbind can remove its listener. The one-argument
 * constructor binds against the window's decor view. unbind clears every reference and may be
 * called only once.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Kept only so that unbind can detach its listener, like the two row views below.
   */
  private View tvVpnProtocolsView;

  private View tvExcludedAppsView;

  private View tvNetworkProtectionView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view, so the layout must already be set with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type, and
    // names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logout = Utils.findRequiredViewAsType(source, R.id.toolbar_logout, "field 'toolbar_logout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vpn_protocols, "method 'onViewClicked'");
    tvVpnProtocolsView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_excluded_apps, "method 'onViewClicked'");
    tvExcludedAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_network_protection, "method 'onViewClicked'");
    tvNetworkProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_logout = null;

    // Detaching the listeners stops the views from holding references to the activity.
    tvVpnProtocolsView.setOnClickListener(null);
    tvVpnProtocolsView = null;
    tvExcludedAppsView.setOnClickListener(null);
    tvExcludedAppsView = null;
    tvNetworkProtectionView.setOnClickListener(null);
    tvNetworkProtectionView = null;
  }
}
