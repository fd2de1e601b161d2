package com.fenvalor.siteselection.base;

/**
 * Activity whose layout holds its main view (id view_main). Subclasses call
 * super.initEventAndData() first.
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * Does nothing here, so subclasses calling super first lose nothing.
     */
    @Override
    protected void initEventAndData() {
    }
}
