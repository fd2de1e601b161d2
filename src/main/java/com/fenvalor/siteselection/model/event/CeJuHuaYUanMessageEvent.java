/*
 * Event with three final fields: a message string, an integer code and a Baidu map LatLng
 * coordinate.
 */
package com.fenvalor.siteselection.model.event;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图测圈
 */
public class CeJuHuaYUanMessageEvent {
    public final String message;
    public final int code;
    public final LatLng latLng;

    public CeJuHuaYUanMessageEvent(String message,int code,LatLng latLng) {
        this.message = message;
        this.latLng = latLng;
        this.code = code;
    }
}
