/*
 * Hides the soft keyboard for an activity right away, or sets the activity's window so the
 * keyboard stays hidden when the page opens.
 */
package com.fenvalor.siteselection.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    /**
     * 隐藏软键盘（context 为当前 Activity）
     */
    public static void HideKeyboard(Context context) {
        // The cast throws ClassCastException unless the context is an Activity, so an application
        // context cannot be passed.
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window token that the
            // input manager needs.
            view = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 进入页面时不弹出软键盘
     */
    public static void HideKeyboardAlways(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
