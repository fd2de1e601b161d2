/*
 * Handles a tap on one recently visited city: it reads the city and district names from the row's
 * map, saves both to shared preferences as the latest visit, and then posts a SelectCityEvent so
 * that subscribers such as SelectCityActivity can react.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.model.event.SelectCityEvent;
import com.fenvalor.siteselection.util.ClickFilterAnnotation;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class RecentCityClickListener implements View.OnClickListener {
    final Map<String, Object> city;

    RecentCityClickListener(Map<String, Object> city) {
        this.city = city;
    }

    @Override
    @ClickFilterAnnotation
    public void onClick(View v) {
        // Both entries must be Strings or the cast throws; a missing key yields null, which is
        // then saved and posted.
        String cityName = (String) city.get("cityName");
        String districtName = (String) city.get("districtName");
        //保存到SP
        SPUtils.getInstance().put("city_latest_visit", cityName);
        SPUtils.getInstance().put("district_latest_visit", districtName);
        //通知主页刷新
        EventBus.getDefault().post(new SelectCityEvent("SelectCityActivity", 0, cityName, districtName));
    }
}
