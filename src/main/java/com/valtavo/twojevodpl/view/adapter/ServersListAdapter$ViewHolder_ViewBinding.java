/*
 * Fills the four view fields of a ServersListAdapter.ViewHolder by looking each one up by id in
 * the row view, and nulls them again on unbind.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class ServersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServersListAdapter.ViewHolder target;

  public ServersListAdapter$ViewHolder_ViewBinding(ServersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.flagIV = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'flagIV'", ImageView.class);
    target.serverNameTV = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'serverNameTV'", TextView.class);
    target.latencyTV = Utils.findRequiredViewAsType(source, R.id.tv_latency, "field 'latencyTV'", TextView.class);
    target.IVCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'IVCheckbox'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServersListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIV = null;
    target.serverNameTV = null;
    target.latencyTV = null;
    target.IVCheckbox = null;
  }
}
