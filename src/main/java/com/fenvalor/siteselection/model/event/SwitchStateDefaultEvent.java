package com.fenvalor.siteselection.model.event;

public class SwitchStateDefaultEvent {
    public final String switchType;
    public final int state;
    /**
     * This event is kept apart from SwitchStateEvent so that restoring a default state can be
     * handled differently.
     */
    public SwitchStateDefaultEvent(String name,int state){
        this.switchType = name;
        this.state = state;
    }
}
