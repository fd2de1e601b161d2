/*
 * Opens the city map, picks the distance or circle tool from the tool menu, and drives it with
 * simulated double clicks, marker clicks, panel buttons and radius edits. It then checks the tool
 * markers, lines, circles, result texts and the bottom list of nearby sites against the stub
 * service's data. openTool sets the shared fields main and map, so every helper needs it to run
 * first. Tool markers are told apart from site markers because they carry no extra info. The last
 * step feeds the site list fragment directly, to check that coordinates which do not parse are
 * skipped.
 */
package com.fenvalor.siteselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.fragment.CeJuPositionRecommendFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenvalor.siteselection.CityMapTest.at;
import static com.fenvalor.siteselection.CityMapTest.map;
import static com.fenvalor.siteselection.CityMapTest.shapes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The distance tool and the circle tool, opened from the map's tool menu. */
public class MapToolsTest extends ServiceTestBase {
    /**
     * Fixed test points. The straight-line distance from A to B is shown as 9.93 km.
     */
    private static final LatLng A = new LatLng(34.75, 113.66);
    private static final LatLng B = new LatLng(34.70, 113.75);
    private MainActivity main;
    private BaiduMap map;

    /** Opens the map and picks a tool (测距 or 画圆) from the tool menu. */
    private void openTool(int tool) {
        signIn();
        controller = CityMapTest.openMap("郑州市");
        main = controller.get();
        map = map(main);
        // Clicks the tool menu button and then the tool, letting each click settle before the
        // next.
        for (int id : new int[]{R.id.ibtn_tool, tool}) {
            main.findViewById(id).performClick();
            waitFor(() -> true);
        }
    }

    /** A text of the tool bar or of the distance result panel ("" before the panel is there). */
    private String text(int id) {
        // The tool bar text is looked up in the whole screen. The other ids are looked up only
        // inside the distance result panel.
        TextView view = id == R.id.tv_tool_desc ? main.findViewById(id) : main.findViewById(R.id.fl_ceju_result).findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The tools' markers (they carry no details), by title. */
    private List<Marker> toolMarkers(String title) {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            // A null title matches every tool marker.
            if (o instanceof Marker && o.getExtraInfo() == null && (title == null || title.equals(((Marker) o).getTitle()))) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    /** The bottom panel's nearby sites, once they have arrived. */
    private RecyclerView panelList(int count) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.fl_main_Bottom).findViewById(R.id.recyclerview);
            // Waits for the list to exist, to hold exactly count items, and to have laid out at
            // least one row, so callers can click getChildAt(0).
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return main.findViewById(R.id.fl_main_Bottom).findViewById(R.id.recyclerview);
    }

    /** The straight line drawn between start and end (the first polyline is the city outline). */
    private List<LatLng> line() {
        List<PolylineOptions> lines = shapes(map, PolylineOptions.class);
        // A tool line exists only when there are exactly two polylines, so null means no line is
        // drawn.
        return lines.size() == 2 ? lines.get(1).getPoints() : null;
    }

    @Test
    public void distanceToolMeasuresChangesAndClears() {
        openTool(R.id.rb_ceju);
        assertEquals("双击地图可进行测距", text(R.id.tv_tool_desc));
        assertEquals(View.GONE, main.findViewById(R.id.ll_top_menu).getVisibility());

        // The first double click sets the start and opens a list of 10 nearby sites.
        map.performDoubleClick(A);
        panelList(10);
        List<String> panel = texts(main.findViewById(R.id.fl_main_Bottom));
        // The first seven texts are the start's district, the confirm button, the list header,
        // then the nearest site's name, distance, address and pick button.
        assertEquals(Arrays.asList("郑州市金水区", "确定", "附近网点", "远航郑州花园路店", "3.44km", "郑州市金水区花园路186号", "选为此点"),
                panel.subList(0, 7));
        assertTrue(at(toolMarkers("起点").get(0).getPosition(), 34.75, 113.66));

        map.performDoubleClick(B);
        // The driving figures arrive later than the straight-line distance, so the test waits for
        // them.
        waitFor(() -> text(R.id.tv_drive_distance).equals("12.91"));
        assertEquals(Arrays.asList("郑州市金水区", "修改", "郑州市管城回族区", "修改", "9.93", "公里", "直线距离", "25", "分钟",
                "驾车时间", "12.91", "公里", "驾车距离"), texts(main.findViewById(R.id.fl_ceju_result)));
        // Once both ends are set, the site list closes.
        assertEquals(View.GONE, main.findViewById(R.id.fl_main_Bottom).getVisibility());
        assertTrue(at(line().get(0), 34.75, 113.66) && at(line().get(1), 34.70, 113.75));

        // change the start to the nearest site around it
        main.findViewById(R.id.ibtn_exchange_start).performClick();
        waitFor(() -> main.findViewById(R.id.fl_main_Bottom).getVisibility() == View.VISIBLE);
        // Picks the first site; it becomes the start, at 34.778, 113.676. From that start to B is
        // 11.00 km in a straight line.
        panelList(10).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        waitFor(() -> text(R.id.tv_distance).equals("11.00"));
        assertEquals("郑州市金水区", text(R.id.tv_start));
        assertTrue(at(line().get(0), 34.778, 113.676));
        assertTrue(at(toolMarkers("起点").get(0).getPosition(), 34.778, 113.676));

        // removing the end leaves the start; a new end measures again
        map.performMarkerClick(toolMarkers("终点").get(0));
        waitFor(() -> true);
        // Removing the end resets its label and both distances to "0".
        assertEquals(Arrays.asList("请单击地图选择终点", "0", "0"),
                Arrays.asList(text(R.id.tv_end), text(R.id.tv_distance), text(R.id.tv_drive_distance)));
        assertNull(line());
        map.performDoubleClick(A);
        // 3.44 km from the new start to A, the same distance the site list showed for that site
        // from A.
        waitFor(() -> text(R.id.tv_distance).equals("3.44"));
        assertEquals(4, toolMarkers(null).size());

        main.findViewById(R.id.ibtn_delete).performClick();
        waitFor(() -> true);
        // Delete removes every tool marker and the line, closes the result panel and brings back
        // the top menu.
        assertTrue(toolMarkers(null).isEmpty());
        assertNull(line());
        assertEquals(View.GONE, main.findViewById(R.id.fl_ceju_result).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top_menu).getVisibility());
        map.performDoubleClick(B);
        waitFor(() -> true);
        // With the tool closed, a double click draws nothing.
        assertTrue(toolMarkers(null).isEmpty());
        // No messages were logged under the EventBus tag.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
    }

    /** With only the start set, a site picked in its panel becomes the start (no end to draw a line to). */
    @Test
    public void startOnlyPicksASiteAsStart() {
        openTool(R.id.rb_ceju);
        map.performDoubleClick(A);
        panelList(10).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        waitFor(() -> true);
        assertTrue(ShadowLog.getLogsForTag("EventBus").toString(), ShadowLog.getLogsForTag("EventBus").isEmpty());
        // Only the tool markers for the chosen start remain.
        assertEquals(2, toolMarkers(null).size());
        assertTrue(at(toolMarkers("起点").get(0).getPosition(), 34.778, 113.676));
        assertNull(line());
        // Picking the site also closes the list.
        assertEquals(View.GONE, main.findViewById(R.id.fl_main_Bottom).getVisibility());

        map.performDoubleClick(B);
        // Setting an end then measures from the picked site: 11.00 km to B, as in the first test.
        waitFor(() -> text(R.id.tv_distance).equals("11.00"));
        assertTrue(at(line().get(0), 34.778, 113.676));
    }

    @Test
    public void circleToolListsDrawsResizesAndDeletes() {
        // The circle tool: a double click draws a 5000 m circle, shown as 5 km in its info window,
        // and lists the sites inside it.
        openTool(R.id.rb_huayuan);
        assertEquals("双击地图可进行画圆", text(R.id.tv_tool_desc));
        LatLng centre = new LatLng(34.75, 113.70);
        map.performDoubleClick(centre);
        panelList(6);
        waitFor(() -> toolMarkers(null).size() == 7);
        List<CircleOptions> circles = shapes(map, CircleOptions.class);
        CircleOptions circle = circles.get(circles.size() - 1);
        assertEquals(5000, circle.getRadius());
        assertTrue(at(circle.getCenter(), 34.75, 113.70));
        View window = map.getInfoWindow().getView();
        assertEquals(Arrays.asList("半径", "5", "公里", "删除"), texts(window));
        List<String> panel = texts(main.findViewById(R.id.fl_main_Bottom));
        assertEquals(Arrays.asList("郑州市金水区", "附近网点", "铂悦郑州农业路店", "2.64km"), panel.subList(0, 4));
        // only one circle at a time
        map.performDoubleClick(A);
        waitFor(() -> true);
        // A double click elsewhere does not add a second circle; the count stays the same.
        assertEquals(circles.size(), shapes(map, CircleOptions.class).size());

        // an emptied radius is a 0 m circle: no sites in it
        EditText radius = window.findViewById(R.id.et_radius);
        radius.setText("");
        // IME_ACTION_DONE applies the edited radius, as the keyboard's Done key would.
        radius.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> texts(main.findViewById(R.id.fl_main_Bottom)).contains(main.getString(R.string.no_data)));
        // Index 3 is the tool circle, after the three circles already on the map.
        assertEquals(0, shapes(map, CircleOptions.class).get(3).getRadius());

        // Read again from the current info window rather than reusing the earlier field.
        radius = map.getInfoWindow().getView().findViewById(R.id.et_radius);
        radius.setText("3");
        radius.onEditorAction(EditorInfo.IME_ACTION_DONE);
        panelList(2);
        waitFor(() -> toolMarkers(null).size() == 3);
        circles = shapes(map, CircleOptions.class);
        // 3 km becomes a 3000 m radius, which holds 2 sites.
        assertEquals(3000, circles.get(circles.size() - 1).getRadius());
        assertTrue(texts(main.findViewById(R.id.fl_main_Bottom)).containsAll(Arrays.asList("铂悦郑州农业路店", "东和郑州中州大道店")));

        // a listed site becomes the centre of a new 5 km circle
        panelList(2).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        waitFor(() -> at(shapes(map, CircleOptions.class).get(3).getCenter(), 34.772, 113.689));
        // The new centre is that site's position, so the site lists itself at 0.00km. The new 5 km
        // circle holds 4 sites.
        assertTrue(texts(panelList(4)).contains("0.00km"));
        waitFor(() -> toolMarkers(null).size() == 5);
        assertEquals(5000, shapes(map, CircleOptions.class).get(3).getRadius());

        map.getInfoWindow().getView().findViewById(R.id.rl_delete).performClick();
        waitFor(() -> true);
        assertTrue(toolMarkers(null).isEmpty());
        // Deleting removes the tool markers and the tool circle, leaving the three circles drawn
        // before the tool was used.
        assertEquals(3, shapes(map, CircleOptions.class).size());
        assertNull(map.getInfoWindow());
        assertEquals(View.GONE, main.findViewById(R.id.fl_main_Bottom).getVisibility());
        // tapping a site then brings back no window of the deleted circle
        map.performMarkerClick((Marker) map.getOverlays().stream().filter(o -> o instanceof Marker).findFirst().get());
        assertNull(map.getInfoWindow());

        // a listed site whose coordinates are not numbers is left off the map; the others are drawn
        CeJuPositionRecommendFragment sites = (CeJuPositionRecommendFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_Bottom);
        // Passes the list directly to the fragment callback. The first site's coordinates use a
        // comma as the decimal mark ("34,75"), so they do not parse as numbers.
        sites.getCeJuPositionDataSuccess(Arrays.asList(new Gson().fromJson("[{type: 5, latitude: '34,75', longitude: '113,70'},"
                + "{type: 5, latitude: '34.75', longitude: '113.70'}]", CeJuPositionDataBean[].class)));
        waitFor(() -> toolMarkers(null).size() == 1);
        assertTrue(at(toolMarkers(null).get(0).getPosition(), 34.75, 113.70));
    }
}
