package com.fenvalor.siteselection.model.bean.main;

/**
 * 最近访问城市
 */
public class RecentVisitCityBean {
    /**
     * Gson fills both fields from the history list; there are no setters.
     */
    private String cityName;
    /**
     * Empty when the whole city was chosen.
     */
    private String districtName;

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }
}
