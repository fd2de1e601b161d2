/*
 * Connects a FeedBackActivity to six views in its layout and routes the question-type row and the
 * save button to its onViewClicked. The constructor finds each id under the source view, casts it
 * to the type of the matching field and assigns it. The two clickable views are also kept locally
 * so unbind can detach their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalor.siteselection.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These two views are kept only so their click listeners can be removed in unbind.
   */
  private View llQuestionTypeView;
  private View btnSaveView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_question_type, "field 'llQuestionType' and method 'onViewClicked'");
    target.llQuestionType = Utils.castView(view, R.id.ll_question_type, "field 'llQuestionType'", LinearLayout.class);
    llQuestionTypeView = view;
    // Both listeners call the same handler, which switches on the view id; the debouncing base
    // class drops a repeat click posted before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQuestionType = null;
    target.etDescribe = null;
    target.recyclerview = null;
    target.etPhone = null;
    target.btnSave = null;
    target.tvQuestion = null;

    // The listeners hold the activity, so they are detached to stop the old views from keeping it
    // reachable.
    llQuestionTypeView.setOnClickListener(null);
    llQuestionTypeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
