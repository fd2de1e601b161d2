package com.fenvalor.siteselection.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View 工具
 */
public class ViewUtil {

    /**
     * Measures a view that may not be laid out yet, so getMeasuredWidth/Height give its size:
     * a fixed size from its layout params is kept, anything else is measured unbounded.
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // MATCH_PARENT is -1 and WRAP_CONTENT is -2, so only a positive size counts as fixed; 0 is
        // measured unbounded. Example: width 120 is measured EXACTLY at 120 px.
        if (params != null && params.width > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        }
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);
    }
}
