/*
 * Carries the service's status code beside its message, so subscribers can branch on getCode and
 * still show getMessage.
 */
package com.fenvalor.siteselection.model.http.exception;

/**
 * 描述：服务端返回非 200 时的异常，带着服务端的 code 和 message
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
