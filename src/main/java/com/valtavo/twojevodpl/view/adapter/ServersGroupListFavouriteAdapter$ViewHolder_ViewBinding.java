/*
 * Binds the six row views of ServersGroupListFavouriteAdapter's holder by id and clears them again
 * in unbind; unlike the main list's binding, it has no check-mark view.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class ServersGroupListFavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServersGroupListFavouriteAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a row layout that lacks one of these ids, or holds a view of
   * another type there, throws with the quoted field name in the message.
   */
  public ServersGroupListFavouriteAdapter$ViewHolder_ViewBinding(ServersGroupListFavouriteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.flagIV = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'flagIV'", ImageView.class);
    target.serverNameTV = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'serverNameTV'", TextView.class);
    target.latencyTV = Utils.findRequiredViewAsType(source, R.id.tv_latency, "field 'latencyTV'", TextView.class);
    target.group_icon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'group_icon'", ImageView.class);
    target.iv_fav_unfav = Utils.findRequiredViewAsType(source, R.id.iv_fav_unfav, "field 'iv_fav_unfav'", ImageView.class);
    target.rl_outer = Utils.findRequiredViewAsType(source, R.id.rl_outer, "field 'rl_outer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServersGroupListFavouriteAdapter.ViewHolder target = this.target;
    // unbind may run only once: it clears target first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIV = null;
    target.serverNameTV = null;
    target.latencyTV = null;
    target.group_icon = null;
    target.iv_fav_unfav = null;
    target.rl_outer = null;
  }
}
