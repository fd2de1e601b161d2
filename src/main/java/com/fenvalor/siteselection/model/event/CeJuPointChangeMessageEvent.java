/*
 * Event with a final message string and an integer code, both fixed at construction.
 */
package com.fenvalor.siteselection.model.event;

/**
 * 地图测圈切换网格点或者驻车落脚点
 */
public class CeJuPointChangeMessageEvent {
    public final String message;
    public final int code;
    public CeJuPointChangeMessageEvent(String message,int code){
        this.message = message;
        this.code = code;
    }
}
