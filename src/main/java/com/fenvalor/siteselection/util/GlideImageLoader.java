/*
 * Adapts Glide to the image picker's ImageLoader interface, loading local files by turning the
 * path into a file Uri. Thumbnails share one static option set with a default placeholder and
 * error image and full disk caching. Previews skip disk caching and show no placeholder, and the
 * width and height arguments are not used.
 */
package com.fenvalor.siteselection.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.fenvalor.siteselection.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    private static RequestOptions options = new RequestOptions()
            .error(R.drawable.ic_default_image)
            .placeholder(R.drawable.ic_default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // A fresh option set with disk caching off, so previewed files are not written to Glide's
        // disk cache.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }


    @Override
    public void clearMemoryCache() {

    }
}
