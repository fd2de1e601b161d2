/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.fenvalor.siteselection.model.event;

public class FinishEvent {
    public FinishEvent(){

    }
}
