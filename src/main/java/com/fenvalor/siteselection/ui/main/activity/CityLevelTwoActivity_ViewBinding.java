/*
 * Binds the RecyclerView with id view_main into CityLevelTwoActivity.viewMain and clears the field
 * again on unbind. The one-argument constructor searches the window's decor view. unbind is valid
 * once only.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class CityLevelTwoActivity_ViewBinding implements Unbinder {
  private CityLevelTwoActivity target;

  @UiThread
  public CityLevelTwoActivity_ViewBinding(CityLevelTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityLevelTwoActivity_ViewBinding(CityLevelTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the view is missing or of another type,
    // instead of leaving viewMain null.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLevelTwoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
  }
}
