package com.fenvalor.siteselection.model.bean.my;

public class FeedBackImgBean {
    /**
     * The parameter parth is kept under that name throughout, and defaultImgId is the placeholder
     * image shown before any path is set.
     */
    public FeedBackImgBean(int defaultImgId, String parth, String name) {
        this.defaultImgId = defaultImgId;
        this.parth = parth;
        this.name = name;
    }

    private int defaultImgId;
    private String parth;
    private String name;

    public int getDefaultImgId() {
        return defaultImgId;
    }

    public void setDefaultImgId(int defaultImgId) {
        this.defaultImgId = defaultImgId;
    }

    public String getParth() {
        return parth;
    }

    public void setParth(String parth) {
        this.parth = parth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
