// Stand-in for the Baidu map SDK's MapStatusUpdate: a zoom step, or a box to frame in a view of the given size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapStatusUpdate {
    private final float zoomBy;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(float zoomBy, LatLngBounds bounds, int width, int height) {
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus applyTo(MapStatus status) {
        if (bounds == null) {
            return new MapStatus(status.target, status.zoom + zoomBy);
        }
        float zoom = status.zoom;
        if (width > 0 && height > 0) {
            // At level 18 a pixel is about a metre; each level down doubles that.
            LatLng sw = bounds.southwest;
            double northSouth = DistanceUtil.getDistance(sw, new LatLng(bounds.northeast.latitude, sw.longitude));
            double eastWest = DistanceUtil.getDistance(sw, new LatLng(sw.latitude, bounds.northeast.longitude));
            double metresPerPixel = Math.max(Math.max(northSouth / height, eastWest / width), 1e-3);
            zoom = (float) (18 - Math.log(metresPerPixel) / Math.log(2));
        }
        return new MapStatus(bounds.getCenter(), zoom);
    }
}
