/*
 * Event passing a message and a list of Baidu map OverlayOptions to its receiver; the list
 * reference is stored as given.
 */
package com.fenvalor.siteselection.model.event;

import com.baidu.mapapi.map.OverlayOptions;

import java.util.List;

public class HuayuanMarkerEvent {
    public final String message;
    public final List<OverlayOptions> options;
public HuayuanMarkerEvent(String message,List<OverlayOptions> options){
    this.message = message;
    this.options = options;
}
}
