// Stand-in for ImagePicker's settings singleton and its Intent keys and result codes. The grid screen
// (ui.ImageGridActivity) returns RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS; the preview screen
// (ui.ImagePreviewDelActivity) returns RESULT_CODE_BACK with the remaining EXTRA_IMAGE_ITEMS. No camera or crop
// screen is offered.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private int selectLimit = 9;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Forgets the current selection. */
    public void clear() {
        selectedImages.clear();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Accepted for the callers; this stand-in has no camera cell. */
    public void setShowCamera(boolean showCamera) {
    }

    /** Accepted for the callers; this stand-in has no crop screen. */
    public void setCrop(boolean crop) {
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
