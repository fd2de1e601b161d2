/*
 * Finds the frame layout in an AttemptDefaultActivity's view tree and stores it on the activity's
 * framelayout field. unbind nulls that field and throws if called a second time.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class AttemptDefaultActivity_ViewBinding implements Unbinder {
  private AttemptDefaultActivity target;

  @UiThread
  public AttemptDefaultActivity_ViewBinding(AttemptDefaultActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttemptDefaultActivity_ViewBinding(AttemptDefaultActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttemptDefaultActivity target = this.target;
    // A null target means bindings were already cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
  }
}
