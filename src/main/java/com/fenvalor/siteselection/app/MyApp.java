/*
 * Keeps the application-wide state: the current MyApp, the Dagger AppComponent built at start and
 * the set of open activities that BaseActivity fills and empties. On start it also initialises the
 * utility library and registers a receiver for connectivity broadcasts.
 */
package com.fenvalor.siteselection.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fenvalor.siteselection.component.NetWorkBroadCastReceiver;
import com.fenvalor.siteselection.di.component.AppComponent;
import com.fenvalor.siteselection.di.component.DaggerAppComponent;
import com.fenvalor.siteselection.di.module.AppModule;
import com.fenvalor.siteselection.di.module.HttpModule;

import java.util.HashSet;
import java.util.Set;

/**
 * 描述：Application，持有App生命周期的component和已打开的Activity
 */
public class MyApp extends Application {

    /**
     * Both statics stay null until onCreate runs, so nothing may read them before the application
     * is created.
     */
    private static MyApp instance;
    private static AppComponent appComponent;

    /**
     * Activities register here when created and leave when destroyed, so they can all be closed
     * at once on sign-out.
     */
    private Set<Activity> allActivities = new HashSet<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built here rather than lazily, so each new application gets its own graph.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        // The utility library gets the application here, before other code uses its helpers such
        // as SPUtils in HttpModule.
        com.blankj.utilcode.util.Utils.init(this);
        //监听网络变化
        registerReceiver(new NetWorkBroadCastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        // Iterating a copy keeps the loop apart from removeActivity calls that change the live
        // set. The clear afterwards empties the set without waiting for each activity's onDestroy.
        for (Activity act : new HashSet<>(allActivities)) {
            act.finish();
        }
        allActivities.clear();
    }
}
