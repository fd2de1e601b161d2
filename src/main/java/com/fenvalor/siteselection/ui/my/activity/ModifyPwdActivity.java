/*
 * Lets the signed-in user change their password. A save click reads the three fields and checks,
 * in turn, for an empty old password, an empty new password, an empty confirmation, a mismatch
 * between the two new entries and a missing connection; the first failure shows a toast and stops.
 * Otherwise a request with the account id, both passwords and modifyType 2 goes to the presenter.
 * On success the new password, kept in a field from the click, is written into the stored login
 * info and the screen closes.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.my.ModifyPwdContract;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.presenter.my.ModifyPwdPresenter;
import com.fenvalor.siteselection.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new2)
    EditText etPwdNew2;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Set on every save click, even one that fails validation, and read in modifyPassWordSuccess,
     * so the value used is the one from the latest click.
     */
    private String pwdNew;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initToolBar("修改密码", true);
    }

    /**
     * Opens this screen with no extras.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyPwdActivity.class));
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        String pwdOld = Utils.getText(etPwdOld);
        pwdNew = Utils.getText(etPwdNew);
        String pwdNew2 = Utils.getText(etPwdNew2);
        // Each empty-field case moves focus to the field that failed; the mismatch case shows a
        // toast without moving focus.
        if (TextUtils.isEmpty(pwdOld)) {
            ToastUtils.showShort(R.string.input_pwd_old);
            Utils.requestFocus(etPwdOld);
        } else if (TextUtils.isEmpty(pwdNew)) {
            ToastUtils.showShort(R.string.input_pwd_new);
            Utils.requestFocus(etPwdNew);
        } else if (TextUtils.isEmpty(pwdNew2)) {
            ToastUtils.showShort(R.string.pwd_new_confirm);
            Utils.requestFocus(etPwdNew2);
        } else if (!pwdNew.equals(pwdNew2)) {
            ToastUtils.showShort("两次输入的新密码不相同");
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.internet_no);
            } else {
                LoginBean loginInfo = MyApp.getAppComponent().getDataManager().getLoginInfo();
                Map<String, Object> map = new HashMap<>();
                map.put("id", loginInfo.getAccount().getId());
                map.put("oldPassword", pwdOld);
                map.put("newPassword", pwdNew);
                // Value 2 separates this request from the phone change, which sends 1.
                map.put("modifyType", 2);
                mPresenter.modifyPassWord(Utils.getRequestBody(map));
            }
        }
    }

    @Override
    public void modifyPassWordSuccess() {
        LoginBean loginInfo = MyApp.getAppComponent().preferencesHelper().getLoginInfo();
        // Stores the new password in the saved login info so later reads see it; unlike the phone
        // change, no refresh event is posted.
        loginInfo.getAccount().setPassword(pwdNew);
        MyApp.getAppComponent().preferencesHelper().setLoginInfo(loginInfo);
        finish();
    }
}
