/*
 * Status-only answer; it is not a BaseResponse and so cannot go through handleResult, which means
 * callers read getCode themselves.
 */
package com.fenvalor.siteselection.model.http.response;

/**
 * 描述：只有状态没有数据的返回 {"code":200,"message":".."}
 */
public class ResponseEmptyBody {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
