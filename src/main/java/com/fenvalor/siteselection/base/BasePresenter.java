/*
 * Presenter contract with attach, which takes a BaseView subtype, and a no-argument detach.
 */
package com.fenvalor.siteselection.base;

public interface BasePresenter<T extends BaseView> {

    void attach(T view);

    void detach();
}
