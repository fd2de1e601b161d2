// Stand-in for the Baidu search SDK's GeoCoder: names a point by the /areas.json district whose outline holds it (else
// the district with the nearest centre) and delivers the result on the main thread, as the online search does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.AreaData;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.location;
        ReverseGeoCodeResult.AddressComponent found = null;
        double nearest = Double.MAX_VALUE;
        for (AreaData.Province province : AreaData.provinces()) {
            for (AreaData.City city : province.cities) {
                for (AreaData.District district : city.districts) {
                    double distance = contains(district.outline, point) ? -1
                            : DistanceUtil.getDistance(point, new LatLng(district.center[0], district.center[1]));
                    if (distance < nearest) {
                        nearest = distance;
                        found = new ReverseGeoCodeResult.AddressComponent();
                        found.province = province.name;
                        found.city = city.name;
                        found.district = district.name;
                    }
                }
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, found);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Ray casting: whether point lies inside the ring [[lat, lng], ...]. */
    private static boolean contains(double[][] ring, LatLng point) {
        boolean inside = false;
        for (int i = 0, j = ring.length - 1; ring.length > 2 && i < ring.length; j = i++) {
            if ((ring[i][0] > point.latitude) != (ring[j][0] > point.latitude)
                    && point.longitude < (ring[j][1] - ring[i][1]) * (point.latitude - ring[i][0])
                    / (ring[j][0] - ring[i][0]) + ring[i][1]) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void destroy() {
        listener = null;
    }
}
