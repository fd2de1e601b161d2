/*
 * Binds the RecyclerView with id view_main into LatticePointListActivity.viewMain and clears the
 * field on unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class LatticePointListActivity_ViewBinding implements Unbinder {
  private LatticePointListActivity target;

  @UiThread
  public LatticePointListActivity_ViewBinding(LatticePointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatticePointListActivity_ViewBinding(LatticePointListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the view is missing or has another type,
    // instead of leaving viewMain null.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatticePointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first unbind, so a repeated call throws instead of passing
    // unnoticed.
    this.target = null;

    target.viewMain = null;
  }
}
