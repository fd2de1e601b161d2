// Stand-in for the Baidu search SDK's DistrictResult: the outlines of the city or district searched.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
    List<List<LatLng>> polylines;

    /** Each outline as a closed line of points; null when nothing was found. */
    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
