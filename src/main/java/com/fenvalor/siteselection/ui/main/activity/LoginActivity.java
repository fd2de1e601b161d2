/*
 * Login screen: it shows the app's version name, checks the account and password fields when the
 * button is tapped, and passes a request body built from them to the presenter. On a reported
 * success it saves the login data and token, opens the main screen and closes itself.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.main.LoginContract;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.presenter.main.LoginPresenter;
import com.fenvalor.siteselection.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup of the app's own package fails, the trace is printed and the label keeps its
            // layout text.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            tvVersionCode.setText(String.format("版本：%s", packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // ignore repeated taps within two seconds
        baseCompositeDisposable.add(RxView.clicks(btnLogin)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onLoginClick()));
    }

    /**
     * The checks run in order and stop at the first failure: empty account, then empty password,
     * then no network. So only one toast shows, and focus goes to the first empty field. Only when
     * all three pass are the values put under the keys username and password and handed to the
     * presenter, and this method does not wait for the outcome.
     */
    private void onLoginClick() {
        String account = Utils.getText(etAccount);
        String pwd = Utils.getText(etPwd);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("账号不能为空");
            Utils.requestFocus(etAccount);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
            Utils.requestFocus(etPwd);
        } else if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.internet_no);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username", account);
            map.put("password", pwd);
            mPresenter.login(Utils.getRequestBody(map));
        }

    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // The whole bean goes to the preferences helper, and the token is also stored on its own
        // under the key token in SPUtils' default store.
        MyApp.getAppComponent().preferencesHelper().setLoginInfo(loginBean);
        SPUtils.getInstance().put("token", loginBean.getToken());
        MainActivity.startAction(LoginActivity.this);
        // finish runs after MainActivity is started, so Back from the main screen does not return
        // to this form.
        finish();
    }
}
