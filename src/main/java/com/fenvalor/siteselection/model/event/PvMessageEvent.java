/*
 * Event with a final message string and an integer key, both set at construction.
 */
package com.fenvalor.siteselection.model.event;

/**
 * 选择行政区后点选 流量pv
 */
public class PvMessageEvent {
    public final String message;
    public final int key;
    public PvMessageEvent(String message,int key) {
        this.message = message;
        this.key = key;
    }
}
