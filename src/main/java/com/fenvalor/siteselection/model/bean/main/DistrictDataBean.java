package com.fenvalor.siteselection.model.bean.main;

/**
 * 区县
 */
public class DistrictDataBean {
    /**
     * Filled by Gson from the reply; fields missing there stay 0 or null.
     */
    private int id;
    private String name;
    /**
     * Label shown beside the name, e.g. whether the district belongs to the central city.
     */
    private String labelDesc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabelDesc() {
        return labelDesc;
    }
}
