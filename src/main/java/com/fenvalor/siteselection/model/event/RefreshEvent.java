/*
 * Event carrying a single final message string.
 */
package com.fenvalor.siteselection.model.event;

/**
 * 刷新覆盖物事件
 */
public class RefreshEvent {
    public final String message;
    public RefreshEvent(String message) {
        this.message = message;
    }
}
