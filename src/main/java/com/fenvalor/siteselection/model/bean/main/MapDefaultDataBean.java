/*
 * Gson target for a city's default map view. Each JSON key is a layer number that SerializedName
 * maps to a field; list layers hold nested beans, and layer 4 is a single number. Gson skips keys
 * with no field, such as 6, and an absent key leaves its list null. Coordinates arrive as strings
 * and must be parsed into numbers before use as positions.
 */
package com.fenvalor.siteselection.model.bean.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 进入城市时按默认视图显示的地图数据，按图层编号分组：
 * 1 本品网点，2 竞品网点，3 推荐点位，4 本品覆盖范围开关，5 汽车商圈，7 二手车市场，8 车管所，9 商业商圈
 */
public class MapDefaultDataBean {
    /**
     * Names such as _$1 only mirror the numeric keys; the SerializedName values, not the names,
     * decide the mapping.
     */
    @SerializedName("1")
    private List<_$1Bean> _$1;
    @SerializedName("2")
    private List<_$2Bean> _$2;
    @SerializedName("3")
    private List<_$3Bean> _$3;
    /**
     * Coverage switch of the default view: 2 shows the circles, 1 hides them.
     */
    @SerializedName("4")
    private int _$4;
    @SerializedName("5")
    private List<_$5Bean> _$5;
    @SerializedName("7")
    private List<_$7Bean> _$7;
    @SerializedName("8")
    private List<_$8Bean> _$8;
    @SerializedName("9")
    private List<_$9Bean> _$9;

    /**
     * Getters return the lists Gson built: null when their key was absent, and possibly empty
     * otherwise.
     */
    public List<_$1Bean> get_$1() {
        return _$1;
    }

    public List<_$2Bean> get_$2() {
        return _$2;
    }

    public List<_$3Bean> get_$3() {
        return _$3;
    }

    /**
     * Returns 0 when key 4 is missing, a value that matches neither 2 nor 1.
     */
    public int get_$4() {
        return _$4;
    }

    public List<_$5Bean> get_$5() {
        return _$5;
    }

    public List<_$7Bean> get_$7() {
        return _$7;
    }

    public List<_$8Bean> get_$8() {
        return _$8;
    }

    public List<_$9Bean> get_$9() {
        return _$9;
    }

    /**
     * 本品网点
     */
    public static class _$1Bean {
        /**
         * Competitor points (_$2Bean) reuse these fields by extending this class, and Gson also
         * fills a superclass's fields, so both layers parse the same way.
         */
        private String name;
        private String address;
        private String logo;
        private String latitude;
        private String longitude;
        /**
         * Both dates are kept as the server's strings; no date parsing happens here.
         */
        private String openingDate;
        private String openTime;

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

        public String getOpeningDate() {
            return openingDate;
        }

        public String getOpenTime() {
            return openTime;
        }
    }

    /**
     * 竞品网点
     */
    public static class _$2Bean extends _$1Bean {
    }

    /**
     * 推荐点位
     */
    public static class _$3Bean {
        private int brandId;
        private String logo;
        private String latitude;
        private String longitude;
        /**
         * The scores are JSON numbers read as double; an absent score reads 0.0, the same as a
         * real zero.
         */
        private double totalScore;
        private double gmConvenience;
        private double distancePoint;
        private double distanceCompetitor;

        public int getBrandId() {
            return brandId;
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

        public double getTotalScore() {
            return totalScore;
        }

        public double getGmConvenience() {
            return gmConvenience;
        }

        public double getDistancePoint() {
            return distancePoint;
        }

        public double getDistanceCompetitor() {
            return distanceCompetitor;
        }
    }

    /**
     * 汽车商圈
     */
    public static class _$5Bean {
        private int id;
        private String areaLevel;
        private String latitude;
        private String longitude;
        private int quantity;
        private double openYear;
        private double distance;
        /**
         * areaLevel and luxuryRatio stay strings, while quantity, openYear and distance are
         * numbers, so only the latter can be compared without parsing.
         */
        private String luxuryRatio;
        /**
         * An int rather than a boolean, so Gson reads it from a JSON number; it is 0 when absent.
         */
        private int hasGm;

        public int getId() {
            return id;
        }

        public String getAreaLevel() {
            return areaLevel;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getOpenYear() {
            return openYear;
        }

        public double getDistance() {
            return distance;
        }

        public String getLuxuryRatio() {
            return luxuryRatio;
        }

        public int getHasGm() {
            return hasGm;
        }
    }

    /**
     * 二手车市场
     */
    public static class _$7Bean {
        /**
         * Vehicle offices (_$8Bean) extend this class and parse the same four fields.
         */
        private String name;
        private String address;
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * 车管所
     */
    public static class _$8Bean extends _$7Bean {
    }

    /**
     * 商业商圈
     */
    public static class _$9Bean {
        private String name;
        private String type;
        private String latitude;
        private String longitude;
        /**
         * Outline as "lng,lat;lng,lat;...".
         */
        private String coordinateSet;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Under the stated format, "120.1,30.2;120.3,30.2;120.2,30.4" splits on ';' into three
         * points, each with its longitude first.
         */
        public String getCoordinateSet() {
            return coordinateSet;
        }
    }
}
