// Stand-in for the Baidu search SDK's RoutePlanSearch: a driving route from the two points (road length taken as 1.3
// times the straight distance, driven at 30 km/h), delivered on the main thread as the online search does.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private static final double ROAD_FACTOR = 1.3;
    private static final double METRES_PER_SECOND = 30000.0 / 3600;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        double straight = DistanceUtil.getDistance(option.from.getLocation(), option.to.getLocation());
        int distance = (int) Math.round(straight * ROAD_FACTOR);
        List<DrivingRouteLine> lines = new ArrayList<>();
        lines.add(new DrivingRouteLine(distance, (int) Math.round(distance / METRES_PER_SECOND)));
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
