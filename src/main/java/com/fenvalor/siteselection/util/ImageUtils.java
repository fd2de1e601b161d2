package com.fenvalor.siteselection.util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvalor.siteselection.app.MyApp;

import java.io.File;

/**
 * 图片工具：标注图标缩放、压缩图片的存放目录
 */
public class ImageUtils {

    /**
     * 标注图标的边长(dp)
     */
    private static final int MARKER_SIZE_DP = 30;

    /**
     * Scales a logo to the marker icon size; null stays null.
     */
    public static Bitmap setImgSize(Bitmap bitmap) {
        // Null stays null, so a logo that failed to load yields no icon.
        if (bitmap == null) {
            return null;
        }
        // Example: 30 dp at density 3 is 90 px. Both sides get the same size, so a non-square logo
        // is stretched.
        int size = SizeUtils.dp2px(MARKER_SIZE_DP);
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * Folder for compressed pictures in the app's cache, created when missing.
     */
    public static String getPath() {
        // This lives in the cache dir, where the system may delete files when storage runs low.
        File dir = new File(MyApp.getAppComponent().getContext().getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
