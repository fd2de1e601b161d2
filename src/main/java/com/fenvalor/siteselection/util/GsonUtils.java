/*
 * Serializes objects to JSON with one Gson instance reused by every call; null fields are left out
 * by default.
 */
package com.fenvalor.siteselection.util;

import com.google.gson.Gson;

/**
 * 描述：Gson 工具类
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * 对象转 JSON 字符串
     */
    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
