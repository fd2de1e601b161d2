/*
 * Shows the signed-in account's user name, name, department and phone from the stored login info,
 * and routes taps to the settings sub-screens. Logout asks for confirmation and sends the account
 * id to the presenter. On success it drops the saved token and login info, closes all activities
 * and opens the login screen. The screen is registered with the default EventBus from
 * initEventAndData until onDestroy, so a refresh event posted after a phone change makes it reload
 * the phone label from storage.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.my.SettingContract;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.event.RefreshEvent;
import com.fenvalor.siteselection.presenter.my.SettingPresenter;
import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.util.DialogUtils;
import com.fenvalor.siteselection.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 账户设置页面
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_pwd_modify)
    LinearLayout llPwdModify;
    @BindView(R.id.ll_attempt_default)
    LinearLayout llAttemptDefault;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initToolBar("设置", true);
        // EventBus rejects registering the same subscriber twice, so this must run only once per
        // instance; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // All four labels are filled once here; later, onRefreshEvent refreshes only the phone
        // label.
        LoginBean loginInfo = MyApp.getAppComponent().preferencesHelper().getLoginInfo();
        tvAccount.setText(loginInfo.getAccount().getUserName());
        tvName.setText(loginInfo.getAccount().getName());
        tvOrganization.setText(loginInfo.getAccount().getDept());
        tvPhone.setText(loginInfo.getAccount().getCell());
    }

    @OnClick({R.id.btn_exit_login, R.id.ll_attempt_default, R.id.ll_feed_back, R.id.ll_phone, R.id.ll_pwd_modify})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views and picks the action by the tapped view's
        // id.
        switch (view.getId()) {
            case R.id.btn_exit_login:
                DialogUtils.showNormalDialog(SettingActivity.this, "温馨提示", "确定退出登录吗", new DialogUtils.OnClickListener() {
                    @Override
                    public void OnClickPositiveButton() {
                        // The request is built only on the positive button, so cancelling the
                        // dialog sends nothing.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getId());
                        mPresenter.logOut(Utils.getRequestBody(map));
                    }

                    @Override
                    public void OnClickNegativeButton() {
                    }
                });
                break;
            case R.id.ll_attempt_default:
                AttemptDefaultActivity.startAction(this);
                break;
            case R.id.ll_feed_back:
                FeedBackActivity.startAction(this, new Bundle());
                break;
            case R.id.ll_phone:
                // The phone screen is opened with a plain intent, while the other sub-screens use
                // their own startAction helpers.
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.ll_pwd_modify:
                ModifyPwdActivity.startAction(this);
                break;
        }
    }

    //刷新界面事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only events tagged "ModifyPhoneActivity" update the label; other events on the default
        // bus are ignored. MAIN delivery lets the label be set whichever thread posted the event.
        if (event.message.equals("ModifyPhoneActivity")) {
            LoginBean loginInfo = MyApp.getAppComponent().preferencesHelper().getLoginInfo();
            tvPhone.setText(loginInfo.getAccount().getCell());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public void logOutSuccess() {
        // The token is removed from the default SPUtils store and the login info is cleared before
        // the activities are finished. The login screen is then started from this activity.
        SPUtils.getInstance().remove("token");
        MyApp.getAppComponent().preferencesHelper().clearLoginInfo();
        MyApp.getInstance().finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void logFail(int code, String msg) {
        // Failure codes and messages go to the base activity's shared error handler.
        operateErrCode(code, msg);
    }
}
