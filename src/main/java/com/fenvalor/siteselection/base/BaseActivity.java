/*
 * Base for the app's activities. onCreate runs layout, view binding, registration with MyApp,
 * injection, presenter attach and subclass setup in that order, and onDestroy undoes each piece.
 * It also offers a toolbar helper, fragment placement, one reused blocking progress dialog and
 * default BaseView callbacks, in which errors close the dialog and show a toast.
 */
package com.fenvalor.siteselection.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.di.component.ActivityComponent;
import com.fenvalor.siteselection.di.component.DaggerActivityComponent;
import com.fenvalor.siteselection.di.module.ActivityModule;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVP activity base: sets the layout, binds views, injects and attaches the presenter, then lets
 * the screen start. The presenter is detached and the view bindings cleared in onDestroy.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set by initInject through the Dagger component; it stays null for screens that inject
     * nothing, which is why attach and detach check it.
     */
    @Inject
    protected T mPresenter;
    protected Activity mContext;
    /**
     * Subscriptions made by the screen itself (clicks and the like); cleared in onDestroy.
     */
    protected CompositeDisposable baseCompositeDisposable = new CompositeDisposable();
    private Unbinder mUnBinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the bound views would not exist yet.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // 加入活动列表，退出登录时统一关闭
        MyApp.getInstance().addActivity(this);
        // Injection comes before attach so the presenter exists, and attach comes before
        // initEventAndData so the presenter can already reach this view.
        initInject();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
        initEventAndData();
    }

    /**
     * 标题栏：布局中 id 为 toolbar 的 Toolbar，显示返回键时点击返回
     */
    protected void initToolBar(String title, boolean showBack) {
        // Requires a Toolbar with id toolbar in the layout from getLayout.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onBackPressedSupport so that a subclass override also handles
                    // the toolbar arrow.
                    onBackPressedSupport();
                }
            });
        }
    }

    /**
     * Builds a new component on every call, so activity-scoped objects are shared only within one
     * returned component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApp.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Puts the fragment into the container without a back stack entry.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        loadRootFragment(containerId, fragment, false, false);
    }

    /**
     * Replaces whatever the container holds with the fragment. The transaction runs at once, so
     * the caller may talk to the fragment right after (its view exists once the activity started).
     */
    public void loadRootFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean allowAnim) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (allowAnim) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Allowing state loss lets the commit happen even after the state was saved, at the cost
        // of the change being dropped if the activity is recreated.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * 返回键的默认处理，子类可重写
     */
    public void onBackPressedSupport() {
        // Calls the framework's handler rather than this class's onBackPressed, so the two methods
        // never loop into each other.
        super.onBackPressed();
    }

    /**
     * 显示等待框
     */
    public void createProgressBar(String msg) {
        // One dialog is made per activity and reused; later calls only change the message and show
        // it again. It cannot be cancelled, so it stays up until dismissProgressbar runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressbar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Any wait dialog is closed before the toast, so a failed request does not leave the
        // screen blocked.
        dismissProgressbar();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * A refused request: its message is shown as an error.
     */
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
        dismissProgressbar();
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy. The dialog is closed while its window still
        // exists, the presenter drops this view and clears its requests, and the screen's own
        // subscriptions end before the views are unbound.
        dismissProgressbar();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        baseCompositeDisposable.clear();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Leaving the set here keeps finishAllActivities from holding destroyed screens.
        MyApp.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Layout resource id passed to setContentView.
     */
    protected abstract int getLayout();

    /**
     * May use getActivityComponent to inject mPresenter; it runs after the views are bound and
     * before the presenter is attached.
     */
    protected abstract void initInject();

    /**
     * Runs last in onCreate, with views bound and the presenter attached.
     */
    protected abstract void initEventAndData();
}
