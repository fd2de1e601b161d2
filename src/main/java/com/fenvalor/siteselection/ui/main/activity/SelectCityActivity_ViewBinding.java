/*
 * Binds five views of SelectCityActivity into its fields by id and sets them back to null on
 * unbind.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.fenvalor.siteselection.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException that names the field when the id is missing
        // or the view has a different type.
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'",
                TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'",
                FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so any later unbind hits the check above.
        this.target = null;
        target.searchview = null;
        target.mRv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.framelayout = null;
    }
}
