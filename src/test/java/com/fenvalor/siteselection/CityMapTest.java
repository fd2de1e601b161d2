package com.fenvalor.siteselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.ui.main.activity.DistrictActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city map drawn from the service's data; whole city / central districts; a new city's coverage. */
public class CityMapTest extends ServiceTestBase {
    /**
     * Signed in (signIn() first) with a city chosen as the city picker stores it: opens the map and
     * waits until the outline and every kind of marker of zhangwei's default view are drawn.
     */
    protected static ActivityController<MainActivity> openMap(String city) {
        // Stored before the activity is built so the map reads the city during setup.
        SPUtils.getInstance().put("city_latest_visit", city);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BaiduMap map = map(controller.get());
        // Waits for one outline and at least one visible marker for each of these tags.
        waitFor(() -> shapes(map, PolylineOptions.class).size() == 1 && Arrays.stream(new int[]{1, 2, 3, 5, 7, 8, 9})
                .allMatch(tag -> !names(map, tag).isEmpty()));
        return controller;
    }

    protected static BaiduMap map(Activity main) {
        return ((MapView) main.findViewById(R.id.map)).getMap();
    }

    /** The visible markers of a kind ("tag"), by name (recommended sites by brand id). */
    protected static List<String> names(BaiduMap map, int tag) {
        List<String> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            Bundle info = o.getExtraInfo();
            if (o instanceof Marker && o.isVisible() && info != null && info.getInt("tag") == tag) {
                out.add(tag == 3 ? String.valueOf(info.getInt("brandId")) : info.getString("name"));
            }
        }
        return out;
    }

    /** The options of the visible overlays of one shape (circles, polygons, polylines). */
    @SuppressWarnings("unchecked")
    protected static <T extends OverlayOptions> List<T> shapes(BaiduMap map, Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            // Hidden overlays are skipped, so a layer switched off by visibility counts as empty.
            if (o.isVisible() && kind.isInstance(o.getOptions())) {
                out.add((T) o.getOptions());
            }
        }
        return out;
    }

    protected static boolean at(LatLng point, double latitude, double longitude) {
        // A tolerance of 1e-6 degrees is about 0.11 m of latitude.
        return Math.abs(point.latitude - latitude) < 1e-6 && Math.abs(point.longitude - longitude) < 1e-6;
    }

    @Test
    public void drawsEachKindFromTheServiceAndFramesTheOutline() {
        signIn();
        controller = openMap("郑州市");
        MainActivity main = controller.get();
        BaiduMap map = map(main);
        // openMap only waits for non-empty lists; these full counts may arrive later.
        waitFor(() -> names(map, 1).size() == 4 && names(map, 2).size() == 7);

        assertEquals(Arrays.asList("远航郑州花园路店", "远航郑州南三环店", "星驰郑州中州大道店", "星驰郑州中原西路店"), names(map, 1));
        assertTrue(names(map, 2).containsAll(Arrays.asList("长风郑州花园路店", "铂悦郑州农业路店", "东和新郑店")));
        assertEquals(Arrays.asList("1", "1", "2", "2"), names(map, 3));
        assertEquals(Arrays.asList("郑州二手车交易市场", "郑州北区二手车城"), names(map, 7));
        assertEquals(Arrays.asList("郑州市车辆管理所", "郑州市车辆管理所南区分所"), names(map, 8));
        assertEquals(Arrays.asList("花园路商圈", "郑东CBD商圈"), names(map, 9));
        // car business circles: an A, B and C icon, each with its 5 km circle (coverage is off in this view)
        List<Integer> icons = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o.getExtraInfo() != null && o.getExtraInfo().getInt("tag") == 5) {
                icons.add(((Marker) o).getIcon().getResId());
            }
        }
        assertEquals(Arrays.asList(R.drawable.qichea, R.drawable.qicheb, R.drawable.qichec), icons);
        List<CircleOptions> circles = shapes(map, CircleOptions.class);
        assertEquals(3, circles.size());
        // 5000 m is the 5 km circle.
        assertEquals(5000, circles.get(0).getRadius());
        assertTrue(at(circles.get(0).getCenter(), 34.775, 113.680));
        // commercial areas: their outlines as polygons, "lng,lat" pairs read into points
        List<PolygonOptions> polygons = shapes(map, PolygonOptions.class);
        assertEquals(2, polygons.size());
        assertEquals(6, polygons.get(0).getPoints().size());
        assertTrue(at(polygons.get(0).getPoints().get(0), 34.776, 113.660));
        // the city's outline, and the map framed on it
        List<LatLng> outline = shapes(map, PolylineOptions.class).get(0).getPoints();
        assertEquals(7, outline.size());
        assertTrue(at(outline.get(0), 34.867, 113.475));
        assertTrue(at(map.getMapStatus().target, 34.667, 113.725));
        float framed = map.getMapStatus().zoom;
        // The zoom at which the outline is framed.
        assertEquals(10.84, framed, 0.01);

        // one press a frame: ButterKnife lets the next click through once the main looper has run
        for (int id : new int[]{R.id.ibtn_level_add, R.id.ibtn_level_decrease, R.id.ibtn_level_decrease}) {
            main.findViewById(id).performClick();
            waitFor(() -> true);
        }
        // Add once and decrease twice gives a net change of minus one level.
        assertEquals(framed - 1, map.getMapStatus().zoom, 1e-4);

        // coverage ticked here, then another city chosen (its drawer starts from the saved view): ticking it shows that city's circles
        View drawer = LayerTest.openDrawer(main);
        LayerTest.tick(drawer, null, "显示本品覆盖范围");
        // Seven circles are the three car business circles plus one coverage circle for each of
        // the four outlets.
        waitFor(() -> shapes(map, CircleOptions.class).size() == 7);
        DistrictActivity.startAction(main, 4201, "武汉市");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CityChoiceTest.click(Robolectric.buildActivity(DistrictActivity.class, intent).setup().get().findViewById(R.id.view_main), "江岸区");
        waitFor(() -> names(map, 1).contains("远航武汉常青路店"));
        // Coverage is off again because the new city's drawer starts from the saved view.
        assertEquals(3, shapes(map, CircleOptions.class).size());
        LayerTest.tick(drawer, null, "显示本品覆盖范围");
        assertEquals(7, shapes(map, CircleOptions.class).size());
        // Index 3 is the first coverage circle after the three car circles, now in the new city.
        assertTrue(at(shapes(map, CircleOptions.class).get(3).getCenter(), 30.643, 114.236));
    }

    @Test
    public void centralDistrictsReloadTheDataAndOutlineEachDistrict() {
        signIn();
        controller = openMap("郑州市");
        MainActivity main = controller.get();
        BaiduMap map = map(main);

        main.findViewById(R.id.rb_shiqu).performClick();
        // 金水, 中原, 二七, 管城 and 惠济 outlined; 中牟 and 新郑 with their outlet and sites left out
        waitFor(() -> shapes(map, PolylineOptions.class).size() == 5 && names(map, 2).size() == 6
                && names(map, 3).size() == 2 && names(map, 1).size() == 4 && at(map.getMapStatus().target, 34.747, 113.625));
        assertTrue(!names(map, 2).contains("东和新郑店"));
        assertEquals(Arrays.asList("1", "2"), names(map, 3));
        assertTrue(at(shapes(map, PolylineOptions.class).get(0).getPoints().get(0), 34.787, 113.575));

        main.findViewById(R.id.rb_quanyv).performClick();
        // Whole city restores the single outline, all outlets and sites, and the framing centre.
        waitFor(() -> shapes(map, PolylineOptions.class).size() == 1 && names(map, 2).size() == 7
                && names(map, 3).size() == 4 && at(map.getMapStatus().target, 34.667, 113.725));
    }
}
