/*
 * Reads trimmed text from an input box, moves focus and the cursor into one, and turns any object
 * into a JSON request body through GsonUtils.
 */
package com.fenvalor.siteselection.util;

import android.widget.EditText;

import com.fenvalor.siteselection.app.Constants;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：输入框取值和请求体构建
 */
public class Utils {

    /**
     * 输入框的内容，去掉首尾空格
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 输入框获取焦点，光标移到末尾
     */
    public static void requestFocus(EditText editText) {
        editText.requestFocus();
        // Putting the selection at the text's length places the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 把 Map 或实体类转成 JSON 请求体
     */
    public static RequestBody getRequestBody(Object object) {
        // The media type comes from Constants.RQ_FORMAT; a Map serializes as a JSON object of its
        // entries.
        return RequestBody.create(MediaType.parse(Constants.RQ_FORMAT), GsonUtils.toJsonString(object));
    }
}
