/*
 * Checks the settings form for the default map view. It loads the saved choices, saves changed
 * ones, and the map and its drawer then follow the saved view. A refused save keeps the form open.
 * started() builds whichever screen the last click opened and records its controller, and @After
 * pauses, stops and destroys each one.
 */
package com.fenvalor.siteselection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.my.activity.AttemptDefaultActivity;
import com.fenvalor.siteselection.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.fenvalor.siteselection.CityMapTest.map;
import static com.fenvalor.siteselection.CityMapTest.names;
import static com.fenvalor.siteselection.CityMapTest.shapes;
import static com.fenvalor.siteselection.LayerTest.box;
import static com.fenvalor.siteselection.LayerTest.tick;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The default view, from the settings. */
public class DefaultViewTest extends ServiceTestBase {
    /**
     * Controllers in the order opened; in the first test, index 0 is the map.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds the activity the last click started. */
    private Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<?> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private static View loaded(Activity view) {
        // Both labels come from loaded data, so their presence means the saved choices have
        // arrived. The decor view is returned so box and tick search the whole window.
        waitFor(() -> texts(view).contains("商业商圈") && texts(view).contains("御驰"));
        return view.getWindow().getDecorView();
    }

    /** Whether a toast showed text (other screens of earlier tests may toast after it). */
    private static boolean toasted(String text) {
        // Toasts without a view are skipped before their texts are read.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null && texts(t.getView()).contains(text));
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void savedChoicesLoadAndSavingKeepsThemAndRefreshesTheMap() {
        signIn();
        // Added to opened so @After also destroys the map.
        opened.add(CityMapTest.openMap("郑州市"));
        MainActivity main = (MainActivity) opened.get(0).get();
        BaiduMap map = map(main);
        main.findViewById(R.id.ibtn_setting).performClick();
        Activity settings = started();
        settings.findViewById(R.id.ll_attempt_default).performClick();
        Activity form = started();
        View view = loaded(form);

        // Car business circles and 远航 start ticked, and coverage starts off.
        assertTrue(box(view, null, "汽车商圈").isChecked() && box(view, "本品网点", "远航").isChecked());
        assertFalse(box(view, null, "显示本品覆盖范围").isChecked());
        tick(view, null, "汽车商圈");
        tick(view, "本品网点", "远航");
        tick(view, null, "显示本品覆盖范围");
        view.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        // The toast is looked up among all shown toasts, since the form is already closing.
        assertTrue(toasted("保存成功"));
        // the map reloads with the saved view: no car business circles, no 远航, 星驰's coverage
        waitFor(() -> names(map, 5).isEmpty() && shapes(map, CircleOptions.class).size() == 2
                && names(map, 1).equals(Arrays.asList("星驰郑州中州大道店", "星驰郑州中原西路店"))
                && shapes(map, PolylineOptions.class).size() == 1 && names(map, 2).size() == 7);

        // The same settings screen is used again, so a fresh form has to load the choices from the
        // service.
        settings.findViewById(R.id.ll_attempt_default).performClick();
        View again = loaded(started());
        assertFalse(box(again, null, "汽车商圈").isChecked() || box(again, "本品网点", "远航").isChecked());
        assertTrue(box(again, null, "显示本品覆盖范围").isChecked() && box(again, "本品网点", "星驰").isChecked());

        // the map's drawer has the saved switch off; turning it on draws the layer from the city's data
        View drawer = LayerTest.openDrawer(main);
        assertFalse(box(drawer, null, "汽车商圈").isChecked());
        tick(drawer, null, "汽车商圈");
        // Three car business circle markers, plus their three 5 km circles and 星驰's two coverage
        // circles: 3 + 2 = 5 circles.
        waitFor(() -> names(map, 5).size() == 3 && shapes(map, CircleOptions.class).size() == 5);
    }

    @Test
    public void refusedSaveShowsTheServiceMessageAndStays() {
        signIn();
        // Built directly, since only the form's save path is under test.
        ActivityController<AttemptDefaultActivity> controller = Robolectric.buildActivity(AttemptDefaultActivity.class).setup();
        opened.add(controller);
        View view = loaded(controller.get());
        // the session ends elsewhere before saving
        MyApp.getAppComponent().getDataManager().fetchLogOut(Utils.getRequestBody(new HashMap<>())).blockingFirst();

        view.findViewById(R.id.btn_save).performClick();
        waitFor(() -> toasted("登录已失效，请重新登录"));
        // The refused save leaves the form open, so the choices can be saved again.
        assertFalse(controller.get().isFinishing());
    }
}
