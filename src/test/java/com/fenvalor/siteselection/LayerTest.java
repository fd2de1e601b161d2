/*
 * Exercises the map's layer drawer for one city, with counts that match the stub service's data.
 * Each layer switch must take exactly its own markers and shapes off the map, and turning it back
 * on must restore all 30 visible overlays. Brand boxes filter outlet markers, recommended points
 * allow one brand at a time, and the coverage switch adds and removes two circles.
 * Population-level rows draw red dot markers. The helpers find a row by the visible text of its
 * label, optionally below a heading label, and then find that row's check box or switch. The first
 * test edits the service's data through reflection before signing in.
 */
package com.fenvalor.siteselection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenvalor.siteselection.CityMapTest.at;
import static com.fenvalor.siteselection.CityMapTest.map;
import static com.fenvalor.siteselection.CityMapTest.names;
import static com.fenvalor.siteselection.CityMapTest.shapes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The layer drawer of the map. */
public class LayerTest extends ServiceTestBase {
    /** Opens the layer drawer with its button; the drawer slides in as the window is drawn. */
    static View openDrawer(MainActivity main) {
        main.findViewById(R.id.ibtn_layer).performClick();
        View decor = main.getWindow().getDecorView();
        // One bitmap, reused for every draw while waiting. The wait ends only when the drawer is
        // visible and its content has loaded, which the "PV数" label shows.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        View drawer = main.findViewById(R.id.fl_main_right);
        waitFor(() -> {
            decor.draw(new Canvas(frame));
            return drawer.getVisibility() == View.VISIBLE && texts(drawer).contains("PV数");
        });
        return drawer;
    }

    /** The row of the first label reading text (after the label reading after, if given). */
    static ViewGroup row(View root, String after, String text) {
        List<TextView> labels = new ArrayList<>();
        // Only shown TextViews, in depth-first view order, so hidden rows never match and "first"
        // means first in tree order.
        collect(root, labels);
        // With no heading, matching starts at once. Otherwise seen turns true at the heading label
        // and stays true through |=, so an earlier label with the same text is skipped. For
        // example, row(drawer, "豪华", "铂悦") finds 铂悦 under the 豪华 heading.
        boolean seen = after == null;
        for (TextView label : labels) {
            seen |= label.getText().toString().equals(after);
            if (seen && label.getText().toString().equals(text)) {
                // The row is the label's direct parent.
                return (ViewGroup) label.getParent();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The switch or check box of that row. */
    static CompoundButton box(View root, String after, String text) {
        ViewGroup row = row(root, after, text);
        // Looks for the row's control in this order: checkbox, then checkbox2, then btn_switch.
        View box = row.findViewById(R.id.checkbox) != null ? row.findViewById(R.id.checkbox) : row.findViewById(R.id.checkbox2);
        return (CompoundButton) (box != null ? box : row.findViewById(R.id.btn_switch));
    }

    static void tick(View root, String after, String text) {
        box(root, after, text).performClick();
        // A wait on an always-true condition serves as a single settle step after the click,
        // before the caller checks the map.
        waitFor(() -> true);
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> dots(BaiduMap map) {
        List<String> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            // Counts only visible markers drawn with the red dot icon. Positions are joined from
            // double values, so 34.76 prints as "34.76" and 113.700 as "113.7".
            if (o instanceof Marker && o.isVisible() && ((Marker) o).getIcon().getResId() == R.drawable.dot_red) {
                out.add(((Marker) o).getPosition().latitude + "," + ((Marker) o).getPosition().longitude);
            }
        }
        return out;
    }

    private static int visible(BaiduMap map) {
        // Counts every visible overlay of any type: markers, circles, polygons and lines.
        return (int) map.getOverlays().stream().filter(Overlay::isVisible).count();
    }

    @Test
    public void switchesHideAndShowTheirLayersAndBrandChoicesRedraw() throws Exception {
        // a car area of a level without its own icon (not A, B or C) is drawn with the default one
        Field data = StubServer.class.getDeclaredField("data");
        // The data field is private in StubServer. The edit is made before signIn, so the map
        // loads the changed circle.
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonObject("cities").getAsJsonObject("郑州市").getAsJsonArray("circles")
                .get(2).getAsJsonObject().addProperty("level", "D");
        signIn();
        controller = CityMapTest.openMap("郑州市");
        MainActivity main = controller.get();
        BaiduMap map = map(main);
        // All layers are on at first, giving 30 visible overlays.
        waitFor(() -> visible(map) == 30);
        View drawer = openDrawer(main);
        // label, kind, overlays it takes off the map (markers, with their circles or polygons)
        Object[][] layers = {{"汽车商圈", 5, 6}, {"车管所", 8, 2}, {"二手车市场", 7, 2}, {"商业商圈", 9, 4},
                {"本品网点", 1, 4}, {"竞品网点", 2, 7}, {"推荐点位", 3, 4}};
        for (Object[] layer : layers) {
            tick(drawer, null, (String) layer[0]);
            assertTrue(names(map, (int) layer[1]).isEmpty());
            assertEquals(30 - (int) layer[2], visible(map));
            tick(drawer, null, (String) layer[0]);
            // Turning the layer back on redraws it asynchronously, so the test waits until the
            // full count is back.
            waitFor(() -> visible(map) == 30);
        }
        // The level-D area from the edited data carries its level in its extra info and uses the
        // default car icon.
        assertTrue(map.getOverlays().stream().anyMatch(o -> o instanceof Marker && o.getExtraInfo() != null
                && "D".equals(o.getExtraInfo().getString("areaLevel")) && ((Marker) o).getIcon().getResId() == R.drawable.default_car));

        // After the 本品网点 heading, ticking 远航 leaves only the two 星驰 outlets of kind 1.
        tick(drawer, "本品网点", "远航");
        waitFor(() -> names(map, 1).equals(Arrays.asList("星驰郑州中州大道店", "星驰郑州中原西路店")));
        tick(drawer, "豪华", "一键全选");
        waitFor(() -> names(map, 2).size() == 5);
        // After select-all under 豪华, the 铂悦 and 御驰 outlets are gone from kind 2, and their boxes
        // read unchecked.
        assertTrue(!names(map, 2).contains("铂悦郑州农业路店") && !names(map, 2).contains("御驰郑州中州大道店"));
        assertTrue(!box(drawer, "豪华", "铂悦").isChecked() && !box(drawer, "豪华", "御驰").isChecked());
        tick(drawer, "推荐点位", "星驰");
        waitFor(() -> names(map, 3).equals(Arrays.asList("1", "1")));
        // one recommended brand at a time: choosing 星驰 again drops 远航
        tick(drawer, "推荐点位", "星驰");
        waitFor(() -> names(map, 3).equals(Arrays.asList("2", "2")));
        assertTrue(!box(drawer, "推荐点位", "远航").isChecked());

        tick(drawer, null, "显示本品覆盖范围");
        // Coverage adds two circles to the three already drawn. subList(3, 5) picks those two,
        // centred on the two own outlets.
        waitFor(() -> shapes(map, CircleOptions.class).size() == 5);
        List<CircleOptions> coverage = shapes(map, CircleOptions.class).subList(3, 5);
        assertTrue(at(coverage.get(0).getCenter(), 34.738, 113.731) && at(coverage.get(1).getCenter(), 34.748, 113.540));
        tick(drawer, null, "显示本品覆盖范围");
        // Turning coverage off takes effect without a wait: three circles remain.
        assertEquals(3, shapes(map, CircleOptions.class).size());
        // own outlets off and on again: the coverage stays off
        tick(drawer, null, "本品网点");
        tick(drawer, null, "本品网点");
        waitFor(() -> names(map, 1).size() == 2);
        assertEquals(3, shapes(map, CircleOptions.class).size());
    }

    @Test
    public void populationLevelDrawsItsPoints() {
        signIn();
        controller = CityMapTest.openMap("郑州市");
        MainActivity main = controller.get();
        BaiduMap map = map(main);
        View drawer = openDrawer(main);

        // A click on the row itself, not on a box, chooses the level; that level has two dots.
        row(drawer, "PV数", "2000以上").performClick();
        waitFor(() -> dots(map).equals(Arrays.asList("34.77,113.665", "34.76,113.7")));
        // Limiting the count to luxury brands leaves one of the two points.
        tick(drawer, null, "仅显示豪华品牌PV数");
        waitFor(() -> dots(map).equals(Arrays.asList("34.77,113.665")));
        row(drawer, "PV数", "1000-2000").performClick();
        waitFor(() -> dots(map).equals(Arrays.asList("34.745,113.65")));
        tick(drawer, null, "PV数");
        waitFor(() -> dots(map).isEmpty());
        // With the layer switched off, its level rows are hidden as well.
        assertTrue(!texts(drawer).contains("1000-2000"));
        tick(drawer, null, "PV数");
        // Switching back on restores the level chosen last, 1000-2000, not the first one.
        waitFor(() -> dots(map).equals(Arrays.asList("34.745,113.65")));
    }
}
