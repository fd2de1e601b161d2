/*
 * Connects a CeJuResultFragment to the views in its layout and routes three of them to its
 * onViewClicked. The constructor looks up each id under the source view, casts it to the type of
 * the matching field and stores it on the fragment. For the three clickable views it also keeps
 * the view locally and attaches a click listener. unbind reverses this: it nulls every fragment
 * field and detaches the listeners, and it may only be called once per binding.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class CeJuResultFragment_ViewBinding implements Unbinder {
  private CeJuResultFragment target;

  /**
   * These views are kept only so unbind can still reach them to remove their click listeners after
   * the fragment's own fields are nulled.
   */
  private View actionShousuoView;
  private View ibtnExchangeStartView;
  private View ibtnExchangeEndView;

  @UiThread
  public CeJuResultFragment_ViewBinding(final CeJuResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // serves to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.action_shousuo, "field 'actionShousuo' and method 'onViewClicked'");
    target.actionShousuo = Utils.castView(view, R.id.action_shousuo, "field 'actionShousuo'", ImageView.class);
    actionShousuoView = view;
    // The debouncing listener drops a repeat click posted before the first has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the fragment must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_exchange_start, "field 'ibtnExchangeStart' and method 'onViewClicked'");
    target.ibtnExchangeStart = Utils.castView(view, R.id.ibtn_exchange_start, "field 'ibtnExchangeStart'", ImageButton.class);
    ibtnExchangeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_exchange_end, "field 'ibtnExchangeEnd' and method 'onViewClicked'");
    target.ibtnExchangeEnd = Utils.castView(view, R.id.ibtn_exchange_end, "field 'ibtnExchangeEnd'", ImageButton.class);
    ibtnExchangeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvUnitHour = Utils.findRequiredViewAsType(source, R.id.tv_unit_hour, "field 'tvUnitHour'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUnitMinute = Utils.findRequiredViewAsType(source, R.id.tv_unit_minute, "field 'tvUnitMinute'", TextView.class);
    target.tvDriveDistance = Utils.findRequiredViewAsType(source, R.id.tv_drive_distance, "field 'tvDriveDistance'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeJuResultFragment target = this.target;
    // A null target means unbind already ran; a second call fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.actionShousuo = null;
    target.tvStart = null;
    target.ibtnExchangeStart = null;
    target.tvEnd = null;
    target.ibtnExchangeEnd = null;
    target.tvDistance = null;
    target.tvHour = null;
    target.tvUnitHour = null;
    target.tvTime = null;
    target.tvUnitMinute = null;
    target.tvDriveDistance = null;
    target.llView = null;

    // Each listener holds a reference to the fragment, so leaving it attached would keep the
    // fragment reachable through its old views after unbind.
    actionShousuoView.setOnClickListener(null);
    actionShousuoView = null;
    ibtnExchangeStartView.setOnClickListener(null);
    ibtnExchangeStartView = null;
    ibtnExchangeEndView.setOnClickListener(null);
    ibtnExchangeEndView = null;
  }
}
