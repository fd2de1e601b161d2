// Stand-in for the Baidu map SDK's Overlay: one drawn item made from its options, until removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    final OverlayOptions options;
    volatile BaiduMap map;
    private volatile boolean visible = true;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    /** The options this overlay was made from (MarkerOptions, CircleOptions, PolygonOptions, PolylineOptions). */
    public OverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        BaiduMap owner = map;
        if (owner != null) {
            owner.removeOverlay(this);
            map = null;
        }
    }

    public boolean isRemoved() {
        return map == null;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    public int getZIndex() {
        return options.zIndex;
    }
}
