/*
 * Connects a LaunchVPN_IKEV2 screen to its layout. The constructor looks up views by id, stores
 * twenty-two of them in the screen's fields and gives eleven a click listener that forwards to the
 * screen's one onclick method. Seven views are both field and click target, and four (determinate,
 * the two fab buttons and rl_auto_connect) only take clicks. The click views are also held here so
 * unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package de.blinkt.openvpn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;
import com.valtavo.twojevodpl.R;

public class LaunchVPN_IKEV2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as already unbound.
   */
  private LaunchVPN_IKEV2 target;

  /**
   * These eleven fields hold the views that were given listeners, since unbind needs them after
   * the screen's own fields are nulled.
   */
  private View ivCloseView;

  private View ivDropdownView;

  private View llConnectedServerBoxView;

  private View llListServerBoxView;

  private View llRecentLocationBoxView;

  private View llSmartLocationBoxView;

  private View llTabToConnectView;

  private View determinateView;

  private View fabbuttonCircleView;

  private View fabbuttonRingView;

  private View rlAutoConnectView;

  /**
   * Binds from the window's decor view, so setContentView must already have run; a missing id
   * throws IllegalStateException naming the field.
   */
  public LaunchVPN_IKEV2_ViewBinding(LaunchVPN_IKEV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchVPN_IKEV2_ViewBinding(final LaunchVPN_IKEV2 target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step; a view of another type throws instead of
    // being stored.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlAutoSelect = Utils.findRequiredViewAsType(source, R.id.rlAutoSelect, "field 'rlAutoSelect'", RelativeLayout.class);
    target.tvAutoSelect = Utils.findRequiredViewAsType(source, R.id.tvAutoSelect, "field 'tvAutoSelect'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvCountryIP = Utils.findRequiredViewAsType(source, R.id.tvCountryIP, "field 'tvCountryIP'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.ivFlagNew = Utils.findRequiredViewAsType(source, R.id.iv_flag_new, "field 'ivFlagNew'", ImageView.class);
    // For views that are both field and click target, the message names both, so a missing id
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops clicks that arrive before the main thread's next posted
    // message, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onclick with the clicked view, which must dispatch on
        // its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'ivDropdown' and method 'onclick'");
    target.ivDropdown = Utils.castView(view, R.id.iv_dropdown, "field 'ivDropdown'", ImageView.class);
    ivDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connected_server_box, "field 'llConnectedServerBox' and method 'onclick'");
    target.llConnectedServerBox = Utils.castView(view, R.id.ll_connected_server_box, "field 'llConnectedServerBox'", LinearLayout.class);
    llConnectedServerBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_server_box, "field 'llListServerBox' and method 'onclick'");
    target.llListServerBox = Utils.castView(view, R.id.ll_list_server_box, "field 'llListServerBox'", LinearLayout.class);
    llListServerBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.auto_select_cardview = Utils.findRequiredViewAsType(source, R.id.auto_select_cardview, "field 'auto_select_cardview'", CardView.class);
    target.tvVPNNotConnected = Utils.findRequiredViewAsType(source, R.id.tv_vpn_not_connected, "field 'tvVPNNotConnected'", TextView.class);
    target.tv_touch_status = Utils.findRequiredViewAsType(source, R.id.tv_touch_status, "field 'tv_touch_status'", TextView.class);
    target.tv_recent_location = Utils.findRequiredViewAsType(source, R.id.tv_recent_location, "field 'tv_recent_location'", TextView.class);
    target.tv_smart_location = Utils.findRequiredViewAsType(source, R.id.tv_smart_location, "field 'tv_smart_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recent_location_box, "field 'll_recent_location_box' and method 'onclick'");
    target.ll_recent_location_box = Utils.castView(view, R.id.ll_recent_location_box, "field 'll_recent_location_box'", LinearLayout.class);
    llRecentLocationBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smart_location_box, "field 'll_smart_location_box' and method 'onclick'");
    target.ll_smart_location_box = Utils.castView(view, R.id.ll_smart_location_box, "field 'll_smart_location_box'", LinearLayout.class);
    llSmartLocationBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_fast_recent_box = Utils.findRequiredViewAsType(source, R.id.ll_fast_recent_box, "field 'll_fast_recent_box'", LinearLayout.class);
    // rippleLayoutConnected must be a RippleBackground from the skyfishjy library; the id and the
    // field name differ, as do several below.
    target.ripplePulseLayoutConnected = Utils.findRequiredViewAsType(source, R.id.rippleLayoutConnected, "field 'ripplePulseLayoutConnected'", RippleBackground.class);
    target.llConnecting = Utils.findRequiredViewAsType(source, R.id.ll_connecting, "field 'llConnecting'", LinearLayout.class);
    // The id is ll_tab_to_connect while the field and message say llTapToConnect; renaming either
    // side means changing the layout and the screen with it.
    view = Utils.findRequiredView(source, R.id.ll_tab_to_connect, "field 'llTapToConnect' and method 'onclick'");
    target.llTapToConnect = Utils.castView(view, R.id.ll_tab_to_connect, "field 'llTapToConnect'", LinearLayout.class);
    llTabToConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // determinate has no field in the screen; only its listener is set, and determinateView keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.determinate, "method 'onclick'");
    determinateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both fab buttons lead to the same onclick, so a click on the ring or the circle is handled
    // alike unless onclick tells their ids apart.
    view = Utils.findRequiredView(source, R.id.fabbutton_circle, "method 'onclick'");
    fabbuttonCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabbutton_ring, "method 'onclick'");
    fabbuttonRingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_auto_connect is likewise click-only, with no field.
    view = Utils.findRequiredView(source, R.id.rl_auto_connect, "method 'onclick'");
    rlAutoConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears bindings in two passes: first the screen's twenty-two view fields, then the eleven
   * listeners and the views held for them.
   */
  @Override
  public void unbind() {
    LaunchVPN_IKEV2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a throw during the clearing still leaves this binding
    // marked as used.
    this.target = null;

    // After this the screen's view fields are null, so any screen code that runs later must check
    // them before use.
    target.toolbar = null;
    target.rlAutoSelect = null;
    target.tvAutoSelect = null;
    target.tvCountryName = null;
    target.tvCountryIP = null;
    target.ivFlag = null;
    target.ivFlagNew = null;
    target.ivClose = null;
    target.ivDropdown = null;
    target.llConnectedServerBox = null;
    target.llListServerBox = null;
    target.auto_select_cardview = null;
    target.tvVPNNotConnected = null;
    target.tv_touch_status = null;
    target.tv_recent_location = null;
    target.tv_smart_location = null;
    target.ll_recent_location_box = null;
    target.ll_smart_location_box = null;
    target.ll_fast_recent_box = null;
    target.ripplePulseLayoutConnected = null;
    target.llConnecting = null;
    target.llTapToConnect = null;

    // Each listener holds the screen; detaching it means the views no longer keep a finished
    // screen reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDropdownView.setOnClickListener(null);
    ivDropdownView = null;
    llConnectedServerBoxView.setOnClickListener(null);
    llConnectedServerBoxView = null;
    llListServerBoxView.setOnClickListener(null);
    llListServerBoxView = null;
    llRecentLocationBoxView.setOnClickListener(null);
    llRecentLocationBoxView = null;
    llSmartLocationBoxView.setOnClickListener(null);
    llSmartLocationBoxView = null;
    llTabToConnectView.setOnClickListener(null);
    llTabToConnectView = null;
    determinateView.setOnClickListener(null);
    determinateView = null;
    fabbuttonCircleView.setOnClickListener(null);
    fabbuttonCircleView = null;
    fabbuttonRingView.setOnClickListener(null);
    fabbuttonRingView = null;
    rlAutoConnectView.setOnClickListener(null);
    rlAutoConnectView = null;
  }
}
