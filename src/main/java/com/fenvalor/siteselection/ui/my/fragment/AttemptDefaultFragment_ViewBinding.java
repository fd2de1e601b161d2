/*
 * Binds an AttemptDefaultFragment's view fields to views found by resource id in a given root
 * view, and sends the save button's clicks to the fragment's onViewClicked. The constructor sets
 * every field and the listener. unbind nulls the fields, detaches the listener, and may run only
 * once per binding.
 */
package com.fenvalor.siteselection.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.widget.SectionTitleView;

public class AttemptDefaultFragment_ViewBinding implements Unbinder {
	private AttemptDefaultFragment target;

	/**
	 * Holds the save button view so unbind can still remove its click listener after the
	 * fragment's btnSave field has been nulled.
	 */
	private View view2131296304;

	@UiThread
	public AttemptDefaultFragment_ViewBinding(final AttemptDefaultFragment target,
			View source) {
		this.target = target;

		View view;
		target.rvBenpin = Utils.findRequiredViewAsType(source, R.id.rv_benpin, "field 'rvBenpin'", RecyclerView.class);
		target.rvJingpin = Utils.findRequiredViewAsType(source, R.id.rv_jingpin, "field 'rvJingpin'", RecyclerView.class);
		target.svQcsq = Utils.findRequiredViewAsType(source, R.id.sv_qcsq, "field 'svQcsq'", SectionTitleView.class);
		target.svCgs = Utils.findRequiredViewAsType(source, R.id.sv_cgs, "field 'svCgs'", SectionTitleView.class);
		target.svEsc = Utils.findRequiredViewAsType(source, R.id.sv_esc, "field 'svEsc'", SectionTitleView.class);
		target.svSysq = Utils.findRequiredViewAsType(source, R.id.sv_sysq, "field 'svSysq'", SectionTitleView.class);
		target.rvPv = Utils.findRequiredViewAsType(source, R.id.rv_pv, "field 'rvPv'", RecyclerView.class);
		target.rvTj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rvTj'", RecyclerView.class);
		// This view is looked up once as a plain View because it backs both the typed btnSave
		// field and the listener, so the cast is done separately.
		view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
		target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
		view2131296304 = view;
		// The debouncing listener drops clicks that arrive too soon after one already handled, so
		// a double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvAttemptAll = Utils.findRequiredViewAsType(source, R.id.tv_attempt_all, "field 'tvAttemptAll'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AttemptDefaultFragment target = this.target;
		// A null target marks a binding that is already cleared, so a second unbind fails here
		// before it touches the fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvBenpin = null;
		target.rvJingpin = null;
		target.svQcsq = null;
		target.svCgs = null;
		target.svEsc = null;
		target.svSysq = null;
		target.rvPv = null;
		target.rvTj = null;
		target.btnSave = null;
		target.tvAttemptAll = null;

		view2131296304.setOnClickListener(null);
		view2131296304 = null;
	}
}
