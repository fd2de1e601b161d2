/*
 * View contract for switching among main, loading, error and empty states and for reporting
 * errors.
 */
package com.fenvalor.siteselection.base;

public interface BaseView {

    void stateMain();

    void stateLoading();

    void stateError();

    void stateEmpty();

    void showErrorMsg(String errorMsg);

    void operateErrCode(int code, String msg);
}
