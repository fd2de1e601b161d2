/*
 * Mutable holder of an integer image resource id, a path string and a name, with plain getters and
 * setters and no adapter item type.
 */
package com.fenvalor.siteselection.model.bean.my;

public class FeedBackImgBean {
    /**
     * defaultImgId is the placeholder image shown before any path is set.
     */
    public FeedBackImgBean(int defaultImgId, String path, String name) {
        // Each argument is assigned as passed; a null path or name is kept as null and returned
        // unchanged by its getter.
        this.defaultImgId = defaultImgId;
        this.path = path;
        this.name = name;
    }

    private int defaultImgId;
    /**
     * May be null or empty while only the default image applies.
     */
    private String path;
    private String name;

    public int getDefaultImgId() {
        return defaultImgId;
    }

    public void setDefaultImgId(int defaultImgId) {
        this.defaultImgId = defaultImgId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
