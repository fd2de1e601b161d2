/*
 * Shared constants: a preference file name, a log tag, a debug flag, date formats, item type
 * codes, the data directory and JSON header strings. Non-constant fields are evaluated when the
 * interface is first initialized, so reading Y_M_D, M_D or PATH_DATA calls MyApp.getInstance(),
 * which must be ready by then. Some type codes share a value; for example, TYPE_PV_RANGE,
 * TYPE_BENPIN_RANGE and TYPE_CHECK_ALL are all 4.
 */
package com.fenvalor.siteselection.app;

import android.annotation.SuppressLint;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface Constants {
    /**
     * SP
     */
    String SP_NAME = "my_sp";

    /**
     * TAG
     */
    String TAG = "ss";

    /**
     * IS_DEBUG
     */
    boolean IS_DEBUG = true;

    /**
     * KEY_ACCOUNT
     */
    String KEY_ACCOUNT = "account";

    /**
     * 初始化应用的 action
     */
    String ACTION_INIT = "initApplication";

    /**
     * APP根目录
     */

    String APP_CACHE_ROOT_FILE = "/ss";

    /**
     * Y-M-D
     */
    @SuppressLint("SimpleDateFormat")
    DateFormat Y_M_D = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * M-D
     */
    @SuppressLint("SimpleDateFormat")
    DateFormat M_D = new SimpleDateFormat("MM-dd");

    /**
     * 1级别图例
     */
    int TYPE_LEVEL_1 = 1;

    /**
     * 勾选品牌选项
     */
    int TYPE_BRANDS_TYPE = 2;

    /**
     * 展开品牌选项
     */
    int TYPE_BRANDS = 3;

    /**
     * 常住人口商圈范围 选框
     */
    int TYPE_PV_RANGE = 4;
    /**
     * 本品销售商圈范围 输入框
     */
    int TYPE_BENPIN_RANGE = 4;
    /**
     * 常住人口被选择
     */
    int TYPE_PV = 2;
    /**
     * 全选
     */
    int TYPE_CHECK_ALL = 4;

    /**
     * 数据文件目录
     */
    String PATH_DATA = MyApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";


    /**
     * RQ_ACCEPT and RQ_CONTENT_TYPE hold complete "Name: value" header lines, while RQ_FORMAT
     * holds only a media-type value.
     */
    String RQ_ACCEPT = "Accept: application/json";
    String RQ_CONTENT_TYPE = "Content-Type: application/json";
    String RQ_FORMAT = "application/json;charset=UTF-8";

}
