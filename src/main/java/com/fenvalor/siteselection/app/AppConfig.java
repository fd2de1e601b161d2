/*
 * Relative endpoint paths for the app's HTTP API, each written without a leading slash so it
 * resolves against a base address. Because they are interface fields, they are implicitly public,
 * static and final. The paths group under app/area for region lookup and search, app/map for map
 * data, and app/account for account settings and feedback, plus login, logout and picture saving.
 */
package com.fenvalor.siteselection.app;

/**
 * These are compile-time constants that javac inlines into callers, so changing one means
 * recompiling every class that uses it.
 */
public interface AppConfig {
    /**
     * 登录
     */
    String APP_LOGIN = "app/login";

    /**
     * 获取省份
     */
    String APP_HTTP_AREA_PROVINCES = "app/area/provinces";

    /**
     * 获取城市
     */
    String APP_HTTP_AREA_CITIES = "app/area/cities";

    /**
     * 获取区县
     */
    String APP_HTTP_AREA_DISTRICTS = "app/area/districts";

    /**
     * 获取搜索结果
     */
    String APP_HTTP_AREA_SEARCH = "app/area/search";

    /**
     * 获取最近搜索
     */
    String APP_HTTP_AREA_HISTORY = "app/area/history";

    /**
     * 获取常用城市
     */
    String APP_HTTP_AREA_FREQUENT = "app/area/frequent";

    /**
     * 人口和商品
     */
    String APP_HTTP_AREA_USERDEFINED = "app/map/area/userDefined";

    /**
     * 人口信息
     */
    String APP_HTTP_AREA_PV = "app/area/pv";

    /**
     * 商品信息
     */
    String APP_HTTP_AREA_PRODUCTS = "app/map/area/products";

    /**
     * 获取商品信息
     */
    String APP_HTTP_MAP_DEFAULT = "app/map/default";

    /**
     * 获取人口信息
     */
    String APP_HTTP_MAP_PV = "app/map/pv";

    /**
     * 获取工程地图信息
     */
    String APP_HTTP_MAP_CENTRAL = "app/map/central";

    /**
     * 获取每个网点周围的指定信息
     */
    String APP_HTTP_MAP_GETALLNEARBYPOINT = "app/map/getAllNearByPoint";

    /**
     * 获取图层信息
     */
    String APP_HTTP_MAP_LAYER = "app/map/layer";

    /**
     * 保存动态地图
     */
    String APP_HTTP_PICTURE_SAVEPICMORE = "app/picture/savePicMore";

    /**
     * 视图修改
     */
    String APP_VIEW_MODIFY = "app/account/view/modify";

    /**
     * 获取账户信息
     */
    String APP_VIEW_DETAIL = "app/account/view/detail";

    /**
     * 修改账号信息
     */
    String APP_MODIFY = "app/account/info/modify";
    /**
     * 反馈
     */
    String APP_HTTP_ACCOUNT_FEEDBACK = "app/account/feedback";
    /**
     * 退出登录
     */
    String APP_LOGOUT = "app/logout";
}
