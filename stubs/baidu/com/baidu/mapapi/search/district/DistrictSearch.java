// Stand-in for the Baidu search SDK's DistrictSearch: finds a city's or district's outline in /areas.json and delivers
// it on the main thread, as the online search does.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.AreaData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        final DistrictResult result = new DistrictResult();
        double[][] outline = findOutline(option.cityName, option.districtName);
        if (outline == null || outline.length == 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<LatLng> line = AreaData.toLatLngs(outline);
            line.add(line.get(0));
            result.polylines = new ArrayList<>();
            result.polylines.add(line);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDistrictResult(result);
            }
        });
        return true;
    }

    private static double[][] findOutline(String cityName, String districtName) {
        for (AreaData.Province province : AreaData.provinces()) {
            for (AreaData.City city : province.cities) {
                if (!city.name.equals(cityName)) {
                    continue;
                }
                if (districtName == null || districtName.isEmpty()) {
                    return city.outline;
                }
                for (AreaData.District district : city.districts) {
                    if (district.name.equals(districtName)) {
                        return district.outline;
                    }
                }
            }
        }
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
