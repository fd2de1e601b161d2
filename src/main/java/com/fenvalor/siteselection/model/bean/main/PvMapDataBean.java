/*
 * Holds one population point, with latitude and longitude kept as the strings the service sends.
 */
package com.fenvalor.siteselection.model.bean.main;

/**
 * 人口散点
 */
public class PvMapDataBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
