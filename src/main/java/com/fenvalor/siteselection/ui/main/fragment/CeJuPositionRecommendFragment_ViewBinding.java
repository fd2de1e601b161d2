/*
 * Butter Knife binding for CeJuPositionRecommendFragment. The constructor looks up six views by id
 * in the source view and assigns them to the fragment's fields. It also sends clicks on tv_confirm
 * and action_shousuo to onViewClicked. unbind undoes all of it: it nulls the fields, detaches both
 * click listeners, and rejects a second call.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class CeJuPositionRecommendFragment_ViewBinding implements Unbinder {
  private CeJuPositionRecommendFragment target;

  private View tvConfirmView;
  private View actionShousuoView;

  @UiThread
  public CeJuPositionRecommendFragment_ViewBinding(final CeJuPositionRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.imgCejuAction = Utils.findRequiredViewAsType(source, R.id.img_ceju_action, "field 'imgCejuAction'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The view is kept here as well as on the fragment, so unbind can still remove its listener
    // after the fragment field is nulled.
    tvConfirmView = view;
    // DebouncingOnClickListener collapses taps that come in rapid succession, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_shousuo, "field 'actionShousuo' and method 'onViewClicked'");
    target.actionShousuo = Utils.castView(view, R.id.action_shousuo, "field 'actionShousuo'", ImageView.class);
    actionShousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeJuPositionRecommendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCejuAction = null;
    target.tvAddress = null;
    target.tvConfirm = null;
    target.recyclerview = null;
    target.actionShousuo = null;
    target.llView = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    actionShousuoView.setOnClickListener(null);
    actionShousuoView = null;
  }
}
