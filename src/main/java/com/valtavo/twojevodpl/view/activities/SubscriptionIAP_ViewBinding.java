/*
 * Binds SubscriptionIAP's view fields. The constructor looks up each field's view under a root
 * view by the id of the same name and stores it in the activity, and unbind sets every one of
 * those fields back to null. No listeners are attached here, because the activity wires its own
 * clicks after binding. Each binding supports exactly one unbind.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class SubscriptionIAP_ViewBinding implements Unbinder {
  private SubscriptionIAP target;

  /**
   * The one-argument form roots lookups at the window's decor view, which contains the content set
   * by setContentView. Calling it before that finds nothing and throws.
   */
  public SubscriptionIAP_ViewBinding(SubscriptionIAP target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so the first missing id stops the constructor with an exception and
   * leaves later fields unset. findRequiredViewAsType also casts the view it finds, and the quoted
   * text names the field in the error message.
   */
  public SubscriptionIAP_ViewBinding(SubscriptionIAP target, View source) {
    this.target = target;

    // The order of lookups follows no layout rule. Adding a field takes one line here and a
    // matching null assignment in unbind.
    target.rl_one_month = Utils.findRequiredViewAsType(source, R.id.rl_one_month, "field 'rl_one_month'", RelativeLayout.class);
    target.rl_three_month = Utils.findRequiredViewAsType(source, R.id.rl_three_month, "field 'rl_three_month'", RelativeLayout.class);
    target.rl_six_month = Utils.findRequiredViewAsType(source, R.id.rl_six_month, "field 'rl_six_month'", RelativeLayout.class);
    target.rl_one_year = Utils.findRequiredViewAsType(source, R.id.rl_one_year, "field 'rl_one_year'", RelativeLayout.class);
    target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.tv_one_month_price, "field 'tv_one_month_price'", TextView.class);
    target.tv_three_month_price = Utils.findRequiredViewAsType(source, R.id.tv_three_month_price, "field 'tv_three_month_price'", TextView.class);
    target.tv_six_month_price = Utils.findRequiredViewAsType(source, R.id.tv_six_month_price, "field 'tv_six_month_price'", TextView.class);
    target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.tv_one_year_price, "field 'tv_one_year_price'", TextView.class);
    target.tv_one_month_price_cycle = Utils.findRequiredViewAsType(source, R.id.tv_one_month_price_cycle, "field 'tv_one_month_price_cycle'", TextView.class);
    target.tv_three_month_price_cycle = Utils.findRequiredViewAsType(source, R.id.tv_three_month_price_cycle, "field 'tv_three_month_price_cycle'", TextView.class);
    target.tv_six_month_price_cycle = Utils.findRequiredViewAsType(source, R.id.tv_six_month_price_cycle, "field 'tv_six_month_price_cycle'", TextView.class);
    target.tv_one_year_price_cycle = Utils.findRequiredViewAsType(source, R.id.tv_one_year_price_cycle, "field 'tv_one_year_price_cycle'", TextView.class);
    target.rl_background_1 = Utils.findRequiredViewAsType(source, R.id.rl_background_1, "field 'rl_background_1'", RelativeLayout.class);
    target.rl_background_2 = Utils.findRequiredViewAsType(source, R.id.rl_background_2, "field 'rl_background_2'", RelativeLayout.class);
    target.rl_background_3 = Utils.findRequiredViewAsType(source, R.id.rl_background_3, "field 'rl_background_3'", RelativeLayout.class);
    target.rl_background_4 = Utils.findRequiredViewAsType(source, R.id.rl_background_4, "field 'rl_background_4'", RelativeLayout.class);
    target.rl_plan_1 = Utils.findRequiredViewAsType(source, R.id.rl_plan_1, "field 'rl_plan_1'", RelativeLayout.class);
    target.rl_plan_2 = Utils.findRequiredViewAsType(source, R.id.rl_plan_2, "field 'rl_plan_2'", RelativeLayout.class);
    target.rl_plan_3 = Utils.findRequiredViewAsType(source, R.id.rl_plan_3, "field 'rl_plan_3'", RelativeLayout.class);
    target.rl_plan_4 = Utils.findRequiredViewAsType(source, R.id.rl_plan_4, "field 'rl_plan_4'", RelativeLayout.class);
    target.iv_plan_1 = Utils.findRequiredViewAsType(source, R.id.iv_plan_1, "field 'iv_plan_1'", ImageView.class);
    target.iv_plan_2 = Utils.findRequiredViewAsType(source, R.id.iv_plan_2, "field 'iv_plan_2'", ImageView.class);
    target.iv_plan_3 = Utils.findRequiredViewAsType(source, R.id.iv_plan_3, "field 'iv_plan_3'", ImageView.class);
    target.iv_plan_4 = Utils.findRequiredViewAsType(source, R.id.iv_plan_4, "field 'iv_plan_4'", ImageView.class);
    // Binding attaches no click handling. In SubscriptionIAP, listeners are set afterwards on
    // ll_signout_button and, for two status values, on bt_ok.
    target.bt_purchase = Utils.findRequiredViewAsType(source, R.id.bt_purchase, "field 'bt_purchase'", Button.class);
    // sv_all_products, ll_restore_purchase and ll_playstore_error are the three panels whose
    // visibility SubscriptionIAP switches according to the from extra.
    target.sv_all_products = Utils.findRequiredViewAsType(source, R.id.sv_all_products, "field 'sv_all_products'", ScrollView.class);
    target.ll_signout_button = Utils.findRequiredViewAsType(source, R.id.ll_signout_button, "field 'll_signout_button'", LinearLayout.class);
    target.ll_restore_purchase = Utils.findRequiredViewAsType(source, R.id.ll_restore_purchase, "field 'll_restore_purchase'", LinearLayout.class);
    target.bt_restore_purchase = Utils.findRequiredViewAsType(source, R.id.bt_restore_purchase, "field 'bt_restore_purchase'", Button.class);
    target.ll_playstore_error = Utils.findRequiredViewAsType(source, R.id.ll_playstore_error, "field 'll_playstore_error'", LinearLayout.class);
    target.bt_ok = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'bt_ok'", Button.class);
    target.tv_terms_privacy = Utils.findRequiredViewAsType(source, R.id.tv_terms_privacy, "field 'tv_terms_privacy'", TextView.class);
    // The activity rewrites tv_service_status for the two status strings it recognises.
    target.tv_service_status = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'tv_service_status'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionIAP target = this.target;
    // Calling unbind twice throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a repeated call hits the check above, and the
    // fields are then cleared through the local copy.
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree, and any code that reads
    // them after unbind sees null.
    target.rl_one_month = null;
    target.rl_three_month = null;
    target.rl_six_month = null;
    target.rl_one_year = null;
    target.tv_one_month_price = null;
    target.tv_three_month_price = null;
    target.tv_six_month_price = null;
    target.tv_one_year_price = null;
    target.tv_one_month_price_cycle = null;
    target.tv_three_month_price_cycle = null;
    target.tv_six_month_price_cycle = null;
    target.tv_one_year_price_cycle = null;
    target.rl_background_1 = null;
    target.rl_background_2 = null;
    target.rl_background_3 = null;
    target.rl_background_4 = null;
    target.rl_plan_1 = null;
    target.rl_plan_2 = null;
    target.rl_plan_3 = null;
    target.rl_plan_4 = null;
    target.iv_plan_1 = null;
    target.iv_plan_2 = null;
    target.iv_plan_3 = null;
    target.iv_plan_4 = null;
    target.bt_purchase = null;
    target.sv_all_products = null;
    target.ll_signout_button = null;
    target.ll_restore_purchase = null;
    target.bt_restore_purchase = null;
    target.ll_playstore_error = null;
    target.bt_ok = null;
    target.tv_terms_privacy = null;
    target.tv_service_status = null;
  }
}
