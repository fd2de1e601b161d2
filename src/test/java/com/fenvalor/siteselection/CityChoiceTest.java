/*
 * Walks the city pickers under Robolectric against the service. The paths are province, then city,
 * then district; a whole city from the district list; recent cities; and search. Each test then
 * checks the stored choice, the service's recent visits and the outline drawn on the map. Screens
 * are built from the intents the application recorded and kept so @After can destroy them. One
 * test installs an RxJava io scheduler hook to hold back later requests, and @After resets it.
 */
package com.fenvalor.siteselection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.AreaData;
import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.bean.main.RecentVisitCityBean;
import com.fenvalor.siteselection.ui.main.activity.CityLevelTwoActivity;
import com.fenvalor.siteselection.ui.main.activity.DistrictActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.activity.SelectCityActivity;
import com.fenvalor.siteselection.util.Utils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import com.google.common.util.concurrent.Uninterruptibles;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city (province → city → district, whole city, recent cities, search). */
public class CityChoiceTest extends ServiceTestBase {

    /**
     * Set by signedInMap; recentOnService sends it to ask for this account's visits.
     */
    private int accountId;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys this test's screens so their bus subscriptions do not outlive it. */
    @After
    public void closeScreens() {
        // Resetting here also removes the io hook if the second test fails before its own reset.
        RxJavaPlugins.reset();
        started.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private <T extends Activity> T next(Class<T> type) {
        // The recorded starts are read from the application, not from one activity, so starts made
        // through a static helper such as DistrictActivity.startAction are caught too.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Clicks the list row that shows this text (waiting for it to show). */
    static void click(RecyclerView list, String text) {
        // Rows may appear only after data loads, so the wait comes before the click.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        // An always-true wait, like the one CityMapTest runs between button presses, so the test's
        // next step comes after this click has been handled.
        waitFor(() -> true);
    }

    static View row(ViewGroup list, String text) {
        // Depth-first search over the direct children. A child that is itself a RecyclerView is
        // searched first and its inner row is returned, so a click hits the nested row rather than
        // the outer one holding it. The result is null when no child shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View inner = child instanceof RecyclerView ? row((ViewGroup) child, text) : null;
            if (inner != null || texts(child).contains(text)) {
                return inner != null ? inner : child;
            }
        }
        return null;
    }

    /** The account's recent visits as the service answers them. */
    private List<String> recentOnService() {
        List<RecentVisitCityBean> list = MyApp.getAppComponent().getDataManager()
                .fetchRecentVisitCityData(Utils.getRequestBody(Collections.singletonMap("id", accountId)))
                .blockingFirst().getData();
        // Each visit becomes "city/district"; a whole-city visit reads like "郑州市/", with nothing
        // after the slash.
        return list.stream().map(b -> b.getCityName() + "/" + b.getDistrictName()).collect(Collectors.toList());
    }

    /** Whether the map draws the outline of this city (or of its district) from the area data. */
    private static boolean outlineShown(MainActivity main, String city, String district) {
        for (AreaData.Province p : AreaData.provinces()) {
            for (AreaData.City c : p.cities) {
                // Starts from the city's outline and switches to a district's outline when that
                // district's name matches. A null district never matches, so the city outline is
                // used.
                double[][] outline = c.outline;
                for (AreaData.District d : c.districts) {
                    outline = d.name.equals(district) ? d.outline : outline;
                }
                LatLng corner = AreaData.toLatLngs(outline).get(0);
                for (Overlay o : ((MapView) main.findViewById(R.id.map)).getMap().getOverlays()) {
                    LatLng first = o.getOptions() instanceof PolylineOptions ? ((PolylineOptions) o.getOptions()).getPoints().get(0) : null;
                    // The first point of a polyline overlay must equal the outline's first point
                    // exactly, and the city name must match. For ("郑州市", "金水区") that means 金水区's
                    // first point under 郑州市.
                    if (c.name.equals(city) && first != null && first.latitude == corner.latitude && first.longitude == corner.longitude) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private MainActivity signedInMap() {
        // The account id is kept for recentOnService.
        accountId = signIn().getAccount().getId();
        return open(MainActivity.class, null);
    }

    @Test
    public void provinceCityDistrictIsSavedClosesPickerAndReloadsMap() {
        MainActivity main = signedInMap();
        main.findViewById(R.id.tv_select_city1).performClick();
        SelectCityActivity select = next(SelectCityActivity.class);
        RecyclerView provinces = select.findViewById(R.id.rv);
        waitFor(() -> texts(provinces).size() == 5);
        // recent cities on top, then provinces by pinyin; the index bar has the recent tag and the letters
        assertEquals(asList("武汉市", "北京市", "广东省", "河南省", "湖北省"), texts(provinces));
        assertEquals(asList("近", "B", "G", "H"), ((IndexBar) select.findViewById(R.id.indexBar)).getmIndexDatas());
        List<Boolean> stickyTitles = new ArrayList<>();
        for (int i = 0; i < provinces.getChildCount(); i++) {
            // A top decoration height above zero means a group title is drawn over that row.
            stickyTitles.add(provinces.getLayoutManager().getTopDecorationHeight(provinces.getChildAt(i)) > 0);
        }
        // 武汉市, 北京市, 广东省 and 河南省 each begin a group (近, B, G, H). 湖北省 follows 河南省 in H, so it gets
        // no title.
        assertEquals(asList(true, true, true, true, false), stickyTitles);

        click(provinces, "河南省");
        CityLevelTwoActivity cities = next(CityLevelTwoActivity.class);
        click(cities.findViewById(R.id.view_main), "郑州市");
        DistrictActivity districts = next(DistrictActivity.class);
        RecyclerView districtList = districts.findViewById(R.id.view_main);
        waitFor(() -> texts(districtList).contains("新郑市"));
        assertTrue(texts(districtList).containsAll(asList("郑州市", "金水区", "中原区")));
        click(districtList, "金水区");

        // One district tap closes all three pickers.
        assertTrue(districts.isFinishing() && cities.isFinishing() && select.isFinishing());
        assertEquals("郑州市", SPUtils.getInstance().getString("city_latest_visit"));
        assertEquals("金水区", SPUtils.getInstance().getString("district_latest_visit"));
        // The new visit must reach the front of the service's recent list.
        waitFor(() -> recentOnService().get(0).equals("郑州市/金水区"));
        waitFor(() -> outlineShown(main, "郑州市", "金水区"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_detail).getVisibility());
        assertTrue(texts(main.findViewById(R.id.rl_map_main)).contains("郑州市"));
    }

    @Test
    public void wholeCityThenRecentCitiesHeader() {
        MainActivity main = signedInMap();
        // Opens the district list for 郑州市 straight from the map, without going through the
        // province list.
        DistrictActivity.startAction(main, 4101, "郑州市");
        DistrictActivity districts = next(DistrictActivity.class);
        waitFor(() -> row(districts.findViewById(R.id.view_main), "选择全市") != null);
        // The click goes to the header layout inside the row, not to the row itself.
        row(districts.findViewById(R.id.view_main), "选择全市").findViewById(R.id.ll_header).performClick();
        assertTrue(districts.isFinishing());
        // A null default would show a missing key; "" means the key was stored with an empty
        // district.
        assertEquals("", SPUtils.getInstance().getString("district_latest_visit", null));
        waitFor(() -> recentOnService().equals(asList("郑州市/", "武汉市/")));
        waitFor(() -> outlineShown(main, "郑州市", null));

        // as on a slow network, the recent visits answer only after the provinces show
        CountDownLatch provincesShown = new CountDownLatch(1);
        ExecutorService network = Executors.newSingleThreadExecutor();
        // The executor has one thread, and each io task blocks that thread after it runs until the
        // latch opens. So only the first io task finishes before countDown; any later ones wait in
        // the queue.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> network.execute(() -> {
            task.run();
            Uninterruptibles.awaitUninterruptibly(provincesShown);
        })));
        main.findViewById(R.id.tv_select_city).performClick();
        SelectCityActivity select = next(SelectCityActivity.class);
        // Reset straight after opening, so only the requests made while the picker opened go
        // through the hook.
        RxJavaPlugins.reset();
        RecyclerView provinces = select.findViewById(R.id.rv);
        // Four rows means provinces only, with no recent cities yet.
        waitFor(() -> texts(provinces).size() == 4);
        provincesShown.countDown();
        network.shutdown();
        // The recent cities answer late and are still inserted above the provinces, giving six
        // rows.
        waitFor(() -> texts(provinces).size() == 6);
        assertEquals(asList("郑州市", "武汉市", "北京市", "广东省", "河南省", "湖北省"), texts(provinces));
        click(provinces, "武汉市");
        assertTrue(select.isFinishing());
        assertEquals("武汉市", SPUtils.getInstance().getString("city_latest_visit"));
        waitFor(() -> outlineShown(main, "武汉市", null));
        assertTrue(texts(main.findViewById(R.id.rl_map_main)).contains("武汉市"));
    }

    @Test
    public void searchListsMatchingCitiesOrTheNoResultLabel() {
        signIn();
        SelectCityActivity select = open(SelectCityActivity.class, null);
        SearchView search = select.findViewById(R.id.searchview);
        // dark text and hint on the white search box
        TextView field = search.findViewById(R.id.search_src_text);
        // Luminance under 0.5 for both the typed text and the hint.
        assertTrue(Color.luminance(field.getCurrentTextColor()) < 0.5f && Color.luminance(field.getCurrentHintTextColor()) < 0.5f);
        View results = select.getSupportFragmentManager().findFragmentById(R.id.framelayout).getView();
        // The results fragment stays hidden until a query is made.
        assertFalse(results.isShown());

        search.setQuery("州", true);
        waitFor(() -> texts(results).contains("广州市"));
        // Each matching city is followed by its tier label.
        assertEquals(asList("郑州市", "新一线城市", "广州市", "一线城市"), texts(results));
        click(results.findViewById(R.id.recy), "郑州市");
        // The picked city's name travels in the cityName extra of the started screen.
        assertEquals("郑州市", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("cityName"));

        search.setQuery("上海", true);
        waitFor(() -> texts(results).equals(asList(select.getString(R.string.search_no_result))));

        // Clearing the query without submitting hides the results again.
        search.setQuery("", false);
        waitFor(() -> !results.isShown());
    }
}
