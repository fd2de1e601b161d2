/*
 * Same two final fields as CeJuPointChangeMessageEvent: a message and an integer code.
 */
package com.fenvalor.siteselection.model.event;

/**
 * 地图测圈结果
 */
public class CeJuResultMessageEvent {
    public final String message;
    public final int code;
    public CeJuResultMessageEvent(String message,int code) {
        this.message = message;
        this.code = code;
    }
}
