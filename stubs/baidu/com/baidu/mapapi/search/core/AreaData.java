// Stand-in helper for the Baidu search SDK (no such class in it): the provinces, cities and districts of the shared
// /areas.json, read once with Gson, that the district search and reverse geocoding answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AreaData {
    private static List<Province> provinces;

    public static synchronized List<Province> provinces() {
        if (provinces == null) {
            InputStream in = AreaData.class.getResourceAsStream("/areas.json");
            if (in == null) {
                throw new IllegalStateException("/areas.json is not on the classpath");
            }
            provinces = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Root.class).provinces;
        }
        return provinces;
    }

    /** [[lat, lng], ...] as points. */
    public static List<LatLng> toLatLngs(double[][] pairs) {
        List<LatLng> points = new ArrayList<>();
        for (double[] pair : pairs) {
            points.add(new LatLng(pair[0], pair[1]));
        }
        return points;
    }

    static class Root {
        List<Province> provinces;
    }

    public static class Province {
        public String name;
        public List<City> cities;
    }

    public static class City {
        public String name;
        public double[] center;
        public double[][] outline;
        public List<District> districts;
    }

    public static class District {
        public String name;
        public double[] center;
        public double[][] outline;
    }
}
