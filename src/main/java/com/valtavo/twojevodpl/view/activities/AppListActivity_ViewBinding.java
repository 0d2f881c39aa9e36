/*
 * Connects AppListActivity to its layout. It looks up the required toolbar, stores it in the
 * activity's field, and gives the back icon and back layout debounced click listeners that both
 * forward to onclick. The one-argument constructor uses the window's decor view as the search
 * root. unbind clears the field and both listeners. Because target is nulled first, a second
 * unbind throws IllegalStateException.
 */
package com.valtavo.twojevodpl.view.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.twojevodpl.R;

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  private View ivBackView;

  private View rlBackpessView;

  public AppListActivity_ViewBinding(AppListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppListActivity_ViewBinding(final AppListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the toolbar or it has another type; the
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back icon has no field, only a click target, so just the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_backpess, "method 'onclick'");
    rlBackpessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlBackpessView.setOnClickListener(null);
    rlBackpessView = null;
  }
}
