// Stand-in for the Baidu location SDK's indoor helper n: metre arithmetic on latitude/longitude points.
package com.baidu.location.indoor;

public class n {
    private static final double EARTH_RADIUS = 6371000.0;

    /** Haversine distance in metres between (lat1, lng1) and (lat2, lng2). */
    public static double a(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** {lat, lng} of the point north metres north and east metres east of (lat, lng). */
    public static double[] b(double lat, double lng, double north, double east) {
        double newLat = lat + Math.toDegrees(north / EARTH_RADIUS);
        double newLng = lng + Math.toDegrees(east / (EARTH_RADIUS * Math.cos(Math.toRadians(lat))));
        return new double[]{newLat, newLng};
    }
}
