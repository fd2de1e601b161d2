/*
 * Event pairing a switch name, stored in switchType, with an integer state.
 */
package com.fenvalor.siteselection.model.event;

public class SwitchStateDefaultEvent {
    public final String switchType;
    public final int state;
    public SwitchStateDefaultEvent(String name,int state){
        this.switchType = name;
        this.state = state;
    }
}
