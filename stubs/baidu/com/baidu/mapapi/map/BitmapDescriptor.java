// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon from a drawable resource or a bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, or 0 for an icon made from a bitmap. */
    public int getResId() {
        return resId;
    }

    /** The icon; a resource icon is drawn on first use with the context of the app's MapView. */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null && resId != 0 && BitmapDescriptorFactory.context != null) {
            Drawable drawable = BitmapDescriptorFactory.context.getDrawable(resId);
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
            }
        }
        return bitmap;
    }

    /** Lets go of a resource icon's bitmap (drawn again when asked); a given bitmap stays its owner's. */
    public synchronized void recycle() {
        if (resId != 0) {
            bitmap = null;
        }
    }
}
