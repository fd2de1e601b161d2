/*
 * Lets the signed-in user submit a new phone number. A save click reads the input, stops on an
 * empty or malformed number or a missing connection with a short toast, and otherwise sends the
 * presenter a request built from the stored account id, the new number and modifyType 1. When the
 * presenter reports success, modifyPhoneSuccess writes the same number, kept in the phone field
 * between the two calls, into the stored login info. It then posts a refresh event tagged
 * "ModifyPhoneActivity" and closes the screen.
 */
package com.fenvalor.siteselection.ui.my.activity;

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
import com.fenvalor.siteselection.base.contract.my.ModifyPhoneContract;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.event.RefreshEvent;
import com.fenvalor.siteselection.presenter.my.ModifyPhonePresenter;
import com.fenvalor.siteselection.util.StringUtil;
import com.fenvalor.siteselection.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View {
    @BindView(R.id.et_phone_new)
    EditText etPhoneNew;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds the number read on the last save click; modifyPhoneSuccess reads it later, so it must
     * be set before the request goes out.
     */
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initToolBar("修改手机", true);
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        phone = Utils.getText(etPhoneNew);
        // Checks run in order (empty, then format, then connectivity), and only the first failing
        // one shows its message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.input_phone_new);
            Utils.requestFocus(etPhoneNew);
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            Utils.requestFocus(etPhoneNew);
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.internet_no);
            } else {
                // The account id comes from the login info already saved in preferences, so this
                // path expects a stored login.
                LoginBean.AccountBean account = MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount();
                Map<String, Object> map = new HashMap<>();
                map.put("id", account.getId());
                map.put("phone", phone);
                // Value 1 marks this as a phone change; ModifyPwdActivity sends 2 with its
                // password fields.
                map.put("modifyType", 1);
                mPresenter.modifyPhone(Utils.getRequestBody(map));
            }
        }
    }

    @Override
    public void modifyPhoneSuccess() {
        LoginBean loginInfo = MyApp.getAppComponent().preferencesHelper().getLoginInfo();
        loginInfo.getAccount().setCell(phone);
        MyApp.getAppComponent().preferencesHelper().setLoginInfo(loginInfo);
        // The message string must match the one SettingActivity.onRefreshEvent compares against,
        // or the settings screen keeps showing the old number.
        EventBus.getDefault().post(new RefreshEvent("ModifyPhoneActivity"));
        finish();
    }
}
