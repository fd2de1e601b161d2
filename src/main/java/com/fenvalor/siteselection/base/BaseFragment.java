/*
 * Base for the app's fragments, which ties the presenter's life to the fragment's view.
 * onViewCreated binds, injects, attaches and sets up, and onDestroyView detaches and unbinds. A
 * fragment whose view is rebuilt goes through both steps again. Errors are shown as toasts.
 */
package com.fenvalor.siteselection.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.di.component.DaggerFragmentComponent;
import com.fenvalor.siteselection.di.component.FragmentComponent;
import com.fenvalor.siteselection.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * MVP fragment base: inflates getLayoutId(), binds views, injects and attaches the presenter and
 * then calls initEventAndData once the view exists. The presenter is detached with the view.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // initInject must set mPresenter here, since attach is called without a null check.
        initInject();
        mPresenter.attach(this);
        initEventAndData();
    }

    /**
     * Each call builds a new component; FragmentModule gives it this fragment's host activity.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApp.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // The views die here while the fragment may live on, so the bindings are released now and
        // made again in the next onViewCreated.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void operateErrCode(int code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
