// Stand-in for the Baidu location SDK's floor-map corrector: places a local position on a floor whose map is known.
package com.baidu.location.indoor.mapversion.a;

import com.baidu.location.indoor.n;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final Map<String, double[]> FLOOR_ORIGINS = new HashMap<>();

    /** Makes the map of floor known: its local grid starts at (lat, lng). */
    public static synchronized void b(String floor, double lat, double lng) {
        FLOOR_ORIGINS.put(floor, new double[]{lat, lng});
    }

    /** {lat, lng} of the point x metres north and y metres east of floor's origin, or null when its map is unknown. */
    public static synchronized double[] a(String floor, double x, double y) {
        double[] origin = FLOOR_ORIGINS.get(floor);
        return origin == null ? null : n.b(origin[0], origin[1], x, y);
    }
}
