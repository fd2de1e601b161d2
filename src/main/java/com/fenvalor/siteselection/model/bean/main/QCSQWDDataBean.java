/*
 * Holds one dealer outlet of the car business circle as the service sends it: display name,
 * address, logo location, opening time and an own-or-rival flag, with the coordinates kept as
 * strings rather than numbers.
 */
package com.fenvalor.siteselection.model.bean.main;

/**
 * 汽车商圈网点
 */
public class QCSQWDDataBean {
    private String name;
    private String address;
    private String logo;
    private String latitude;
    private String longitude;
    private String openTime;
    /**
     * 1 本品, otherwise 竞品.
     */
    private int isgm;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getIsgm() {
        return isgm;
    }
}
