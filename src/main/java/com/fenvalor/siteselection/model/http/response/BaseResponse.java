/*
 * Generic answer envelope that Gson fills per endpoint, with T as that endpoint's data type;
 * RxUtil.handleResult unwraps it by its code.
 */
package com.fenvalor.siteselection.model.http.response;

/**
 * 描述：接口统一返回格式 {"code":200,"message":"..","data":..}，code 为 200 时成功
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
