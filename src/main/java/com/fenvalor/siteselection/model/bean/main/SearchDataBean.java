/*
 * Holds one city row, shared by the city list and search answers: a numeric id, a display name and
 * a tier label text.
 */
package com.fenvalor.siteselection.model.bean.main;

/**
 * 城市（城市列表与搜索结果）
 */
public class SearchDataBean {
    private int id;
    private String name;
    private String tierDesc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTierDesc() {
        return tierDesc;
    }
}
