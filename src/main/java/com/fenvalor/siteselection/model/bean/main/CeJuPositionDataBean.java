package com.fenvalor.siteselection.model.bean.main;

/**
 * 测距/画圆 周边点位
 */
public class CeJuPositionDataBean {
    /**
     * 1 本品网点, 2 竞品网点, 3 车管所, 4 二手车, 5 推荐点位
     */
    private int type;
    private String name;
    private String logo;
    private String address;
    /**
     * Distance from the queried point in km, already formatted by the server.
     */
    private String distance;
    /**
     * Coordinates arrive as strings; parse them before numeric use. Parsing an empty string throws
     * NumberFormatException.
     */
    private String latitude;
    private String longitude;

    /**
     * Values outside 1 to 5 match none of the listed kinds.
     */
    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
