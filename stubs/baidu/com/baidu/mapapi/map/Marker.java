// Stand-in for the Baidu map SDK's Marker: an icon at a point, with a title and extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private volatile BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        super(options);
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).getPosition();
    }

    public String getTitle() {
        return ((MarkerOptions) options).getTitle();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        BaiduMap owner = map;
        if (owner != null) {
            owner.toTop(this);
        }
    }
}
