/*
 * Same shape as SwitchStateDefaultEvent: a switch name in switchType and a state.
 */
package com.fenvalor.siteselection.model.event;

public class SwitchStateEvent {
    public final String switchType;
    public final int state;
    public SwitchStateEvent(String name,int state){
        this.switchType = name;
        this.state = state;
    }
}
