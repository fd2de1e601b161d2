/*
 * Binds SettingActivity's four text labels and five clickable views from a root view. Each
 * clickable view gets its own debouncing listener that passes the tapped view to the single
 * onViewClicked, which then switches on the view id. Each of those views is also kept in one of
 * five view fields so unbind can detach its listener. unbind clears the activity's nine view
 * fields and the five listeners, and it throws if the bindings were already cleared.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the ll_phone row so unbind can remove its click listener.
   */
  private View view2131296417;

  /**
   * Holds the ll_pwd_modify row for unbind.
   */
  private View view2131296418;

  /**
   * Holds the ll_feed_back row for unbind.
   */
  private View view2131296415;

  /**
   * Holds the ll_attempt_default row for unbind.
   */
  private View view2131296412;

  /**
   * Holds the btn_exit_login button for unbind.
   */
  private View view2131296300;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's window decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Plain labels are only looked up and type-checked; a missing id or wrong view type throws and
    // names the field.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Each clickable view is found, cast, stored on the activity, remembered for unbind and given
    // a listener. The same steps repeat for the other four views.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_modify, "field 'llPwdModify' and method 'onViewClicked'");
    target.llPwdModify = Utils.castView(view, R.id.ll_pwd_modify, "field 'llPwdModify'", LinearLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attempt_default, "field 'llAttemptDefault' and method 'onViewClicked'");
    target.llAttemptDefault = Utils.castView(view, R.id.ll_attempt_default, "field 'llAttemptDefault'", LinearLayout.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    view2131296300 = view;
    // The logout button uses the same debounced path, so a rapid double tap reaches onViewClicked
    // once and opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvName = null;
    target.tvOrganization = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llPwdModify = null;
    target.llAttemptDefault = null;
    target.btnExitLogin = null;
    target.llFeedBack = null;

    // Each stored view loses its listener before its reference is dropped, so the listeners no
    // longer hold the cleared activity.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
