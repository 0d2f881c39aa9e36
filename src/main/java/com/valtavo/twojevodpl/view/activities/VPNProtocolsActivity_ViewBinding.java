/*
 * Connects a VPNProtocolsActivity to its layout. The constructor looks up eleven views by id into
 * the activity's fields and gives five views a click listener that forwards to the activity's
 * single onclick method. The views that carry listeners are also kept here, so unbind can detach
 * them and clear every field. unbind must come after construction and may run only once.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class VPNProtocolsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses null to detect a second call.
   */
  private VPNProtocolsActivity target;

  private View rlAutomaticView;

  private View rlOpenVpnView;

  private View rlIkev2View;

  private View rlBackpessView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public VPNProtocolsActivity_ViewBinding(VPNProtocolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VPNProtocolsActivity_ViewBinding(final VPNProtocolsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source, so a layout missing any of these ids fails at bind time rather than leaving a
    // null field.
    target.automaticIV = Utils.findRequiredViewAsType(source, R.id.iv_automatic, "field 'automaticIV'", ImageView.class);
    target.openVPNIV = Utils.findRequiredViewAsType(source, R.id.iv_open_vpn, "field 'openVPNIV'", ImageView.class);
    target.iKeyv2 = Utils.findRequiredViewAsType(source, R.id.iv_ikev2, "field 'iKeyv2'", ImageView.class);
    target.automaticDetailsTV = Utils.findRequiredViewAsType(source, R.id.tv_automatic_details, "field 'automaticDetailsTV'", TextView.class);
    target.openVPNDetailsTV = Utils.findRequiredViewAsType(source, R.id.tv_open_vpn_details, "field 'openVPNDetailsTV'", TextView.class);
    target.ikeyV2TV = Utils.findRequiredViewAsType(source, R.id.tv_ikev2_details, "field 'ikeyV2TV'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_automatic, "field 'rl_automatic' and method 'onclick'");
    target.rl_automatic = Utils.castView(view, R.id.rl_automatic, "field 'rl_automatic'", RelativeLayout.class);
    rlAutomaticView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles its next
    // posted message, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onclick, which must tell the views apart by p0's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_vpn, "field 'rl_open_vpn' and method 'onclick'");
    target.rl_open_vpn = Utils.castView(view, R.id.rl_open_vpn, "field 'rl_open_vpn'", RelativeLayout.class);
    rlOpenVpnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ikev2, "field 'rl_ikev2' and method 'onclick'");
    target.rl_ikev2 = Utils.castView(view, R.id.rl_ikev2, "field 'rl_ikev2'", RelativeLayout.class);
    rlIkev2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_backpess, "field 'rl_backpess' and method 'onclick'");
    target.rl_backpess = Utils.castView(view, R.id.rl_backpess, "field 'rl_backpess'", RelativeLayout.class);
    rlBackpessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VPNProtocolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.automaticIV = null;
    target.openVPNIV = null;
    target.iKeyv2 = null;
    target.automaticDetailsTV = null;
    target.openVPNDetailsTV = null;
    target.ikeyV2TV = null;
    target.rl_automatic = null;
    target.rl_open_vpn = null;
    target.rl_ikev2 = null;
    target.rl_backpess = null;
    target.toolbar = null;

    // Listeners are removed because each one holds target; keeping them would keep the finished
    // activity reachable from the views.
    rlAutomaticView.setOnClickListener(null);
    rlAutomaticView = null;
    rlOpenVpnView.setOnClickListener(null);
    rlOpenVpnView = null;
    rlIkev2View.setOnClickListener(null);
    rlIkev2View = null;
    rlBackpessView.setOnClickListener(null);
    rlBackpessView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
