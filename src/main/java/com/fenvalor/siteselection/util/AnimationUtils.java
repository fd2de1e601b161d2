/*
 * Runs short 200 ms property animations that slide a view vertically or horizontally into or out
 * of its resting place, some with an optional fade. Each method builds an AnimatorSet, attaches
 * the caller's listener and starts it at once. The translation stays at its end value afterwards,
 * so an out-slide leaves the view displaced until an in-slide brings it back to zero.
 */
package com.fenvalor.siteselection.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class AnimationUtils {

	/**
	 * 从底部弹出动画
	 *
	 * @param showView 需要弹出的view
	 * @param dp 弹出距离
	 */
	public static void slideInFromBelow(View showView, int dp, boolean hasAlpha, Animator.AnimatorListener listener) {
		// The start offset is the measured height minus dp, read after ViewUtil.measureView runs.
		// With a height of 300 and dp 100, the view starts 200 px below its place and moves up to
		// 0. dp is used as a raw pixel count here.
		ViewUtil.measureView(showView);
		ObjectAnimator translationY = ObjectAnimator.ofFloat(showView, "translationY", showView.getMeasuredHeight() - dp, 0f);
		AnimatorSet animatorSet = new AnimatorSet();
		// With hasAlpha set, the fade from transparent to opaque runs alongside the slide over the
		// same 200 ms.
		if (hasAlpha) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f);
			animatorSet.play(translationY).with(alpha);
		} else {
			animatorSet.play(translationY);
		}
		animatorSet.addListener(listener);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	/**
	 * 从底部弹出动画
	 *
	 * @param showView 需要弹出的view
	 * @param totalHeight 整个view的高度，主要看布局高度匹配与否
	 * @param dp 弹出距离
	 */
	public static void slideInFromBelow(View showView, int totalHeight, int dp, boolean hasAlpha, Animator.AnimatorListener listener) {
		// The caller supplies the height instead of it being measured, so totalHeight 500 and dp
		// 50 start the view 450 px down.
		ObjectAnimator translationY = ObjectAnimator.ofFloat(showView, "translationY", totalHeight - dp, 0f);
		AnimatorSet animatorSet = new AnimatorSet();
		if (hasAlpha) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f);
			animatorSet.play(translationY).with(alpha);
		} else {
			animatorSet.play(translationY);
		}
		animatorSet.addListener(listener);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	/**
	 * 从顶部弹出并隐藏
	 *
	 * @param showView 需要隐藏的view
	 * @param dp 隐藏距离
	 */
	public static void slideOutFromTop(View showView, int dp, boolean hasAlpha, Animator.AnimatorListener listener) {
		ViewUtil.measureView(showView);
		// This is the reverse of slideInFromBelow: the view leaves 0 and ends measured height
		// minus dp lower. For example, 300 and 100 leave it shifted 200 px down, fading out if
		// hasAlpha is set.
		ObjectAnimator translationY = ObjectAnimator.ofFloat(showView, "translationY", 0, showView.getMeasuredHeight() - dp);
		AnimatorSet animatorSet = new AnimatorSet();
		if (hasAlpha) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(showView, "alpha", 1f, 0f);
			animatorSet.play(translationY).with(alpha);
		} else {
			animatorSet.play(translationY);
		}
		animatorSet.setDuration(200);
		animatorSet.addListener(listener);
		animatorSet.start();
	}

	/**
	 * 从顶部弹出并隐藏
	 *
	 * @param showView 需要隐藏的view
	 * @param totalHeight  整个view的高度，主要看布局高度匹配与否
	 * @param dp 隐藏距离
	 */
	public static void slideOutFromTop(View showView, int totalHeight, int dp, boolean hasAlpha, Animator.AnimatorListener listener) {
		ObjectAnimator translationY = ObjectAnimator.ofFloat(showView, "translationY", 0, totalHeight - dp);
		AnimatorSet animatorSet = new AnimatorSet();
		if (hasAlpha) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(showView, "alpha", 1f, 0f);
			animatorSet.play(translationY).with(alpha);
		} else {
			animatorSet.play(translationY);
		}
		animatorSet.setDuration(200);
		animatorSet.addListener(listener);
		animatorSet.start();
	}

	public static void slideInFromRight(Context context, View showView, float dp, Animator.AnimatorListener listener) {
		ViewUtil.measureView(showView);
		// Only this value is converted from dp to pixels, so dp = 20 starts the view 20 dp to the
		// right of its resting position.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(showView, "translationX", SizeUtils.dp2px(dp),  0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(listener);
		animatorSet.play(translationX);
		animatorSet.setDuration(200);
		animatorSet.start();
	}
	/**
	 * The view moves from its current position by dp to the right. context is not used.
	 */
	public static void slideOutFromLeft(Context context, View showView, float dp, Animator.AnimatorListener listener) {
		ViewUtil.measureView(showView);
		// When this ends, translationX stays at the converted distance, which is where
		// slideInFromRight starts when given the same dp.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(showView, "translationX", 0, SizeUtils.dp2px(dp));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(listener);
		animatorSet.play(translationX);
		animatorSet.setDuration(200);
		animatorSet.start();

	}
}
