/*
 * Looks up the fragment's no-result label and result list inside the given root view, stores them
 * in the fragment's fields, and clears both on unbind.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

/**
 * Binds the no-result label and the result list of SearchFragment.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Only this two-argument form exists: a fragment has no window of its own, so the caller passes
   * the inflated root view.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    // A missing id or a wrong view type throws here, before the fragment can use either field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null first, so a repeated unbind throws instead of clearing the fields
    // twice.
    this.target = null;

    target.tvNoResult = null;
    target.mRecyclerView = null;
  }
}
