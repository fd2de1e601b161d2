// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes marker icons from resources or bitmaps.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    // Set by MapView, as the real SDK is set up with the app's context before icons are drawn.
    static volatile Context context;

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId, null);
    }

    /** Null for a null bitmap, so callers fall back to another icon. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(0, bitmap);
    }
}
