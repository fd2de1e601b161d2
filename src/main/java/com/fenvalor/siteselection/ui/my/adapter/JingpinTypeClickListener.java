/*
 * Handles clicks on a brand-type group row by toggling that group between expanded and collapsed
 * in the adapter. onClick builds a join point and passes it to onClickAdvice. onClickAdvice runs
 * onClickBody only when at least the ClickFilterHook interval has passed since the last recorded
 * click, and then stores the new time. The join point's static part is built once, when the class
 * loads.
 */
package com.fenvalor.siteselection.ui.my.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.model.bean.my.BrandsType;
import com.fenvalor.siteselection.util.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JingpinTypeClickListener implements View.OnClickListener {

    /**
     * The holder is read for its position at click time, not at bind time, so the toggle targets
     * the row's current place in the list.
     */
    final BaseViewHolder holder;
    final BrandsType brandsType;
    final JingpinLatticePointAdapter adapter;

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,view);
        onClickAdvice(this,view,joinPoint,ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("JingpinLatticePointAdapter.java", JingpinTypeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenvalor.siteselection.ui.my.adapter.JingpinLatticePointAdapter$3", "android.view.View", "view", "", "void"), 122);
    }

    // 点击过滤：距上次点击不足间隔时间则忽略
    private static final void onClickAdvice(JingpinTypeClickListener that, View view, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
            // The last-click time is held in ClickFilterHook, not in this listener. If the
            // interval were 500 ms, a second tap 300 ms after the first would be dropped without
            // touching the list.
            if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$sLastclick() >= ClickFilterHook.ajc$inlineAccessFieldGet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$FILTER_TIMEM()) {
              // The time is recorded before the body runs, so a body that throws still counts as a
              // click.
              ClickFilterHook.ajc$inlineAccessFieldSet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$sLastclick(System.currentTimeMillis());
              try {
                onClickBody(that, view, proceedingJoinPoint);
              } catch (Throwable e) {
                  // Exceptions from the body are printed and not rethrown, so they do not reach
                  // the click dispatcher.
                  e.printStackTrace();
              }
            }
    }

    JingpinTypeClickListener(JingpinLatticePointAdapter adapter,BaseViewHolder holder, BrandsType brandsType) {
        this.adapter = adapter;
        this.holder = holder;
        this.brandsType = brandsType;
    }


    private static final void onClickBody(JingpinTypeClickListener that, View view, JoinPoint joinPoint) {
        int position = that.holder.getAdapterPosition();
        // The bean's isExpanded decides the direction, and both expand and collapse run without
        // animation.
        if (that.brandsType.isExpanded()) {
            that.adapter.collapse(position, false);
        } else {
            that.adapter.expand(position,false);
        }
        // Logs the size of the adapter's mirror list at error level after each toggle.
        LogUtils.e(that.adapter.itemList.size());
    }
}
