/*
 * Fills MainActivity's 31 view fields with the views that have matching ids under a source view,
 * and routes clicks on 13 of them to the activity's single onViewClicked handler. The constructor
 * resolves every id once and casts each view to its field's type. It also puts a debouncing
 * listener on each clickable view and keeps those views in its own fields. unbind reverses all of
 * this: it drops the activity reference, nulls every field on the activity and detaches every
 * listener, and it can succeed only once per binding.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenvalor.siteselection.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind, so null here means the bindings are
   * already gone.
   */
  private MainActivity target;

  /**
   * These are the 13 views that received listeners. They are kept here rather than read back from
   * the activity, because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View ibtnSettingClickView;
  private View tvSelectCityClickView;
  private View ibtnLayerClickView;
  private View ibtnToolClickView;
  private View ibtnSetting1ClickView;
  private View tvSelectCity1ClickView;
  private View ibtnLevelAddClickView;
  private View ibtnLevelDecreaseClickView;
  private View llClearClickView;
  private View rbCejuClickView;
  private View rbHuayuanClickView;
  private View llToolDescClearClickView;
  private View ibtnDeleteClickView;

  /**
   * Searches the activity window's decor view, so the activity's layout must already be in place
   * or the required lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it, so each clickable view
   * holds the activity until unbind removes its listener.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: it holds the uncast View for castView and
    // for the matching ClickView field.
    View view;
    // Throws if the id is absent under source or the view is not a MapView. The quoted text only
    // labels the failure message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Clickable views take two steps, findRequiredView and then castView, so the raw View can be
    // stored and given a listener once the cast has checked its type.
    view = Utils.findRequiredView(source, R.id.ibtn_setting, "field 'ibtnSetting' and method 'onViewClicked'");
    target.ibtnSetting = Utils.castView(view, R.id.ibtn_setting, "field 'ibtnSetting'", ImageButton.class);
    ibtnSettingClickView = view;
    // All 13 listeners pass the clicked view to the same onViewClicked, so MainActivity must tell
    // them apart, for example by the view's id. The debouncing base lets one click through and
    // ignores further clicks until its re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    tvSelectCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flMainRight = Utils.findRequiredViewAsType(source, R.id.fl_main_right, "field 'flMainRight'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_layer, "field 'ibtnLayer' and method 'onViewClicked'");
    target.ibtnLayer = Utils.castView(view, R.id.ibtn_layer, "field 'ibtnLayer'", ImageButton.class);
    ibtnLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_tool, "field 'ibtnTool' and method 'onViewClicked'");
    target.ibtnTool = Utils.castView(view, R.id.ibtn_tool, "field 'ibtnTool'", ImageButton.class);
    ibtnToolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMapMain = Utils.findRequiredViewAsType(source, R.id.rl_map_main, "field 'rlMapMain'", RelativeLayout.class);
    // ibtnSetting1 and tvSelectCity1 have ids of their own, separate from ibtnSetting and
    // tvSelectCity, and each gets its own listener. All four must be present in the layout.
    view = Utils.findRequiredView(source, R.id.ibtn_setting1, "field 'ibtnSetting1' and method 'onViewClicked'");
    target.ibtnSetting1 = Utils.castView(view, R.id.ibtn_setting1, "field 'ibtnSetting1'", ImageButton.class);
    ibtnSetting1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city1, "field 'tvSelectCity1' and method 'onViewClicked'");
    target.tvSelectCity1 = Utils.castView(view, R.id.tv_select_city1, "field 'tvSelectCity1'", TextView.class);
    tvSelectCity1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_no_detail, "field 'rlNoDetail'", RelativeLayout.class);
    // rbQuanyv, rbShiqu and their group rgQuanyuShiyu are only looked up; this binding gives them
    // no listener.
    target.rbQuanyv = Utils.findRequiredViewAsType(source, R.id.rb_quanyv, "field 'rbQuanyv'", RadioButton.class);
    target.rbShiqu = Utils.findRequiredViewAsType(source, R.id.rb_shiqu, "field 'rbShiqu'", RadioButton.class);
    target.rgQuanyuShiyu = Utils.findRequiredViewAsType(source, R.id.rg_quanyu_shiyu, "field 'rgQuanyuShiyu'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ibtn_level_add, "field 'ibtnLevelAdd' and method 'onViewClicked'");
    target.ibtnLevelAdd = Utils.castView(view, R.id.ibtn_level_add, "field 'ibtnLevelAdd'", ImageButton.class);
    ibtnLevelAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_level_decrease, "field 'ibtnLevelDecrease' and method 'onViewClicked'");
    target.ibtnLevelDecrease = Utils.castView(view, R.id.ibtn_level_decrease, "field 'ibtnLevelDecrease'", ImageButton.class);
    ibtnLevelDecreaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlDesc is typed LinearLayout, so the rl_desc view must be a LinearLayout or the cast throws
    // while binding.
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", LinearLayout.class);
    // A RadioButton's click listener runs on every tap, including a tap on a button that is
    // already checked, so onViewClicked also sees repeat selections of rbCeju or rbHuayuan. Their
    // group rgToolChild is bound without a listener.
    view = Utils.findRequiredView(source, R.id.rb_ceju, "field 'rbCeju' and method 'onViewClicked'");
    target.rbCeju = Utils.castView(view, R.id.rb_ceju, "field 'rbCeju'", RadioButton.class);
    rbCejuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_huayuan, "field 'rbHuayuan' and method 'onViewClicked'");
    target.rbHuayuan = Utils.castView(view, R.id.rb_huayuan, "field 'rbHuayuan'", RadioButton.class);
    rbHuayuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgToolChild = Utils.findRequiredViewAsType(source, R.id.rg_tool_child, "field 'rgToolChild'", RadioGroup.class);
    target.llTopMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'llTopMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tool_desc_clear, "field 'llToolDescClear' and method 'onViewClicked'");
    target.llToolDescClear = Utils.castView(view, R.id.ll_tool_desc_clear, "field 'llToolDescClear'", LinearLayout.class);
    llToolDescClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlToolDesc = Utils.findRequiredViewAsType(source, R.id.rl_tool_desc, "field 'rlToolDesc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete' and method 'onViewClicked'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtn_delete, "field 'ibtnDelete'", ImageButton.class);
    ibtnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id is spelled fl_main_Bottom, with a capital B, and must match the layout exactly.
    target.flMainBottom = Utils.findRequiredViewAsType(source, R.id.fl_main_Bottom, "field 'flMainBottom'", FrameLayout.class);
    target.flCejuResult = Utils.findRequiredViewAsType(source, R.id.fl_ceju_result, "field 'flCejuResult'", FrameLayout.class);
    target.tvToolDesc = Utils.findRequiredViewAsType(source, R.id.tv_tool_desc, "field 'tvToolDesc'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvDescToolMarkerTuijian = Utils.findRequiredViewAsType(source, R.id.tv_desc_tool_marker_tuijian, "field 'tvDescToolMarkerTuijian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here, because the very next line clears the field this check reads.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null, so any code that touches one after
    // unbind gets a NullPointerException.
    target.map = null;
    target.ibtnSetting = null;
    target.tvSelectCity = null;
    target.flMainRight = null;
    target.drawerLayout = null;
    target.ibtnLayer = null;
    target.ibtnTool = null;
    target.rlMapMain = null;
    target.ibtnSetting1 = null;
    target.tvSelectCity1 = null;
    target.rlNoDetail = null;
    target.rbQuanyv = null;
    target.rbShiqu = null;
    target.rgQuanyuShiyu = null;
    target.ibtnLevelAdd = null;
    target.ibtnLevelDecrease = null;
    target.recyclerview = null;
    target.llClear = null;
    target.rlDesc = null;
    target.rbCeju = null;
    target.rbHuayuan = null;
    target.rgToolChild = null;
    target.llTopMenu = null;
    target.llToolDescClear = null;
    target.rlToolDesc = null;
    target.ibtnDelete = null;
    target.flMainBottom = null;
    target.flCejuResult = null;
    target.tvToolDesc = null;
    target.refreshLayout = null;
    target.tvDescToolMarkerTuijian = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. Passing null does not undo the clickable state that setting the listener
    // gave the view.
    ibtnSettingClickView.setOnClickListener(null);
    ibtnSettingClickView = null;
    tvSelectCityClickView.setOnClickListener(null);
    tvSelectCityClickView = null;
    ibtnLayerClickView.setOnClickListener(null);
    ibtnLayerClickView = null;
    ibtnToolClickView.setOnClickListener(null);
    ibtnToolClickView = null;
    ibtnSetting1ClickView.setOnClickListener(null);
    ibtnSetting1ClickView = null;
    tvSelectCity1ClickView.setOnClickListener(null);
    tvSelectCity1ClickView = null;
    ibtnLevelAddClickView.setOnClickListener(null);
    ibtnLevelAddClickView = null;
    ibtnLevelDecreaseClickView.setOnClickListener(null);
    ibtnLevelDecreaseClickView = null;
    llClearClickView.setOnClickListener(null);
    llClearClickView = null;
    rbCejuClickView.setOnClickListener(null);
    rbCejuClickView = null;
    rbHuayuanClickView.setOnClickListener(null);
    rbHuayuanClickView = null;
    llToolDescClearClickView.setOnClickListener(null);
    llToolDescClearClickView = null;
    ibtnDeleteClickView.setOnClickListener(null);
    ibtnDeleteClickView = null;
  }
}
