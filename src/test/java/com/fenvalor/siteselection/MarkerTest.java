/*
 * Tests for the map screen's markers, opened for Zhengzhou after signing in. Each test finds
 * markers by the "tag" and "name" in their extra info, taps them through the stub map and reads
 * the visible texts of the popup. The car business circle test checks the popup, its three outlet
 * markers, the outlet list screen and the feedback form, each reached through a captured intent.
 * The other tests cover scoring a double-clicked point and the popup and icon of each marker kind.
 * open() must run first, because it sets main and map, which every helper reads.
 */
package com.fenvalor.siteselection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.fenvalor.siteselection.ui.main.activity.LatticePointListActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.my.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenvalor.siteselection.CityMapTest.at;
import static com.fenvalor.siteselection.CityMapTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A marker's popup, a car business circle's outlets and list, feedback; the custom recommended point. */
public class MarkerTest extends ServiceTestBase {
    /**
     * Null until open() runs, like map below.
     */
    private MainActivity main;
    private BaiduMap map;

    private void open() {
        signIn();
        controller = CityMapTest.openMap("郑州市");
        main = controller.get();
        map = map(main);
    }

    /**
     * A null name matches any name, so marker(5, null) gives the first tag-5 marker in drawing
     * order. Bundle.getInt gives 0 for a missing key. A miss fails the test with the tag and name.
     */
    private Marker marker(int tag, String name) {
        for (Overlay o : map.getOverlays()) {
            Bundle info = o.getExtraInfo();
            if (o instanceof Marker && info != null && info.getInt("tag") == tag && (name == null || name.equals(info.getString("name")))) {
                return (Marker) o;
            }
        }
        throw new AssertionError("no marker " + tag + " " + name);
    }

    /** The user taps a marker; the popup's texts. */
    private List<String> tap(Marker marker) {
        // The stub map ignores a tap on a hidden marker or one no longer on this map.
        map.performMarkerClick(marker);
        // A condition that is already true never loops, so this only idles the main looper once,
        // letting posted UI updates run before the popup is read.
        waitFor(() -> true);
        // texts skips views that are not visible, so a hidden popup gives an empty list.
        return texts(main.findViewById(R.id.rl_desc));
    }

    /** Markers without details: a circle's outlets (and the tools' own markers). */
    private List<LatLng> plainMarkers() {
        List<LatLng> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            // Markers with no extra info are the outlets a circle draws, so counting them counts
            // outlets.
            if (o instanceof Marker && o.getExtraInfo() == null) {
                out.add(((Marker) o).getPosition());
            }
        }
        return out;
    }

    private View popupRow(int id) {
        // Reads a view from the first row the popup's RecyclerView has laid out.
        return ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(id);
    }

    private static Intent nextStarted() {
        // Each call takes the intent off Robolectric's queue, so successive calls give successive
        // starts, or null when there are none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void carCircleShowsItsOutletsListAndFeedbackTakesTheName() {
        open();
        List<String> popup = tap(marker(5, null));
        assertTrue(popup.toString(), popup.containsAll(Arrays.asList("汽车商圈", "等级：A级", "门店数量：3家",
                "门店平均距离：0.69公里", "豪华占比：33%", "是否本品布点：是", "网点列表")));
        // The outlets arrive from the service after the tap, so this waits for three, matching the
        // popup's store count of 3.
        waitFor(() -> plainMarkers().size() == 3);
        assertTrue(at(plainMarkers().get(0), 34.778, 113.676));

        popupRow(R.id.tv_wangdian_list).performClick();
        Intent list = nextStarted();
        assertEquals(LatticePointListActivity.class.getName(), list.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the list screen is
        // built from the captured intent.
        LatticePointListActivity outlets = Robolectric.buildActivity(LatticePointListActivity.class, list).setup().get();
        waitFor(() -> texts(outlets).contains("铂悦郑州农业路店"));
        List<String> shown = texts(outlets);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("网点列表", "远航郑州花园路店", "本品", "长风郑州花园路店", "竞品")));

        // Clearing must both hide the popup and remove the outlet markers.
        main.findViewById(R.id.ll_clear).performClick();
        waitFor(() -> true);
        assertEquals(View.GONE, main.findViewById(R.id.rl_desc).getVisibility());
        assertTrue(plainMarkers().isEmpty());

        // The feedback form is expected to show the tapped outlet's name followed by the
        // error-report text.
        tap(marker(1, "远航郑州南三环店"));
        popupRow(R.id.ibtn_feedback).performClick();
        Intent feedback = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, feedback).setup().get();
        assertTrue(texts(form).contains("远航郑州南三环店网点有误"));
    }

    @Test
    public void customPointIsScoredByTheService() {
        open();
        Marker site = marker(3, null);
        assertTrue(tap(site).contains("双击地图任意位置，查看该点位的综合得分"));
        // The stub map adds 1 to the zoom on a double-click while zoom gestures are on, so an
        // unchanged zoom shows that the app keeps them off or restores the level.
        float zoom = map.getMapStatus().zoom;

        map.performDoubleClick(new LatLng(34.75, 113.70));
        waitFor(() -> texts(main.findViewById(R.id.rl_desc)).contains("点位综合得分：77.06分"));
        // Compared as a whole list, so both the order and the absence of extra lines are checked.
        assertEquals(Arrays.asList("关闭", "点位综合得分：77.06分", "客户便利度：7.74km", "本品平均距离：7.40km",
                "竞品平均距离：8.09km", "是否在本品5公里范围内：是", "双击地图任意位置，查看该点位的综合得分"),
                texts(main.findViewById(R.id.rl_desc)));
        assertEquals(zoom, map.getMapStatus().zoom, 0);
        // a second point replaces the first
        map.performDoubleClick(new LatLng(34.60, 113.90));
        waitFor(() -> texts(main.findViewById(R.id.rl_desc)).contains("是否在本品5公里范围内：否"));
        List<Marker> scored = new ArrayList<>();
        // Overlays without "tag2" read as 0 and are skipped. Exactly one match shows that the
        // second point replaced the first marker instead of adding one.
        for (Overlay o : map.getOverlays()) {
            if (o.getExtraInfo() != null && o.getExtraInfo().getInt("tag2") == 2) {
                scored.add((Marker) o);
            }
        }
        assertEquals(1, scored.size());
        assertTrue(at(scored.get(0).getPosition(), 34.60, 113.90));
        // The recommended marker tapped earlier shows dianwei again, not the selected icon a tap
        // sets.
        assertEquals(R.drawable.dianwei, site.getIcon().getResId());

        main.findViewById(R.id.ll_clear).performClick();
        waitFor(() -> true);
        // The clear button must also remove the scored point's marker.
        assertTrue(scored.get(0).isRemoved());
    }

    /** Each kind's popup: its own lines, the tapped marker picked out and the previous one restored. */
    @Test
    public void eachKindShowsItsPopup() {
        open();
        // Each row holds a tag, a name (null matches any), then lines the popup must contain.
        Object[][] kinds = {
                {1, "远航郑州花园路店", "地址：郑州市金水区花园路186号", "开业时间：2012-05-18", "反馈"},
                {2, "长风郑州花园路店", "地址：郑州市金水区花园路208号", "开业时间：2014-04-10", "反馈"},
                {7, "郑州二手车交易市场", "地址：郑州市管城回族区紫荆山南路88号", "反馈"},
                {8, "郑州市车辆管理所", "地址：郑州市金水区黄河路12号", "反馈"},
                {9, "花园路商圈", "商圈类型：核心商圈"},
                {3, null, "推荐点位综合得分：60.06分", "客户便利度：11.39km", "本品平均距离：11.54km", "竞品平均距离：10.54km"},
        };
        Marker previous = null;
        BitmapDescriptor previousIcon = null;
        for (Object[] kind : kinds) {
            Marker marker = marker((Integer) kind[0], (String) kind[1]);
            // The icon is taken before the tap, because the tap swaps it for xuanzhong.
            BitmapDescriptor icon = marker.getIcon();
            List<String> popup = tap(marker);
            for (int i = 1; i < kind.length; i++) {
                assertTrue(popup.toString(), kind[i] == null || popup.contains(kind[i]));
            }
            // Only the tag-3 popup carries the double-click hint.
            assertEquals(popup.toString(), kind[0].equals(3), popup.contains("双击地图任意位置，查看该点位的综合得分"));
            assertEquals(R.drawable.xuanzhong, marker.getIcon().getResId());
            if (previous != null) {
                // The marker tapped before gets back its exact original descriptor, not an equal
                // copy.
                assertSame(previousIcon, previous.getIcon());
            }
            previous = marker;
            previousIcon = icon;
        }
        // a recommended site holds the popup until it is closed
        Marker office = marker(8, "郑州市车辆管理所");
        assertTrue(tap(office).contains("推荐点位综合得分：60.06分"));
        main.findViewById(R.id.ll_clear).performClick();
        waitFor(() -> true);
        assertSame(previousIcon, previous.getIcon());
        assertTrue(tap(office).contains("郑州市车辆管理所"));
    }
}
