/*
 * Loads images into an ImageView through the app's Glide entry point, from a URL, a file or a
 * resource id. Only the URL loader shows a default image while loading and on failure; the other
 * two set neither.
 */
package com.fenvalor.siteselection.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.GlideApp;

import java.io.File;

/**
 * Glide 加载图片
 */
public class LoadingImageUtils {

    /**
     * 网络图片，加载中和失败时显示默认图
     */
    public static void glide(Context context, String url, ImageView imageView) {
        // Glide ties the load to the context's lifecycle and cancels any earlier request on the
        // same ImageView.
        GlideApp.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image))
                .into(imageView);
    }

    /**
     * 本地图片文件
     */
    public static void glideDrawable(Context context, File file, ImageView imageView) {
        GlideApp.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 资源图片
     */
    public static void glideDrawable(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .load(resId)
                .into(imageView);
    }
}
