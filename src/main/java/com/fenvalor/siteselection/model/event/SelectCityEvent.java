/*
 * Event carrying a message, an integer id and city and district names; the constructor takes them
 * in the order message, id, cityName, districtName.
 */
package com.fenvalor.siteselection.model.event;

/**
 * 城市选择
 */
public class SelectCityEvent {

    public final String message;
    public final String cityName;
    public final String districtName;
    public final int id;

    public SelectCityEvent(String message,int id,String cityName,String districtName){
        this.message = message;
        this.cityName = cityName;
        this.id = id;
        this.districtName = districtName;
    }
}
