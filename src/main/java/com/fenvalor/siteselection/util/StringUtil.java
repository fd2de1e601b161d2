/*
 * Validates phone number text.
 */
package com.fenvalor.siteselection.util;

import android.text.TextUtils;

/**
 * 字符串校验
 */
public class StringUtil {

    /**
     * 是否为手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isPhone(String phone) {
        // For example, "13812345678" passes, "12812345678" fails on its second digit, and null or
        // "" returns false before matches is called.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
