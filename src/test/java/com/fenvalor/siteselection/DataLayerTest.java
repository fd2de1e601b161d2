package com.fenvalor.siteselection;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Issue 2: the data layer's rules, through MyApp's own object graph against the service. */
public class DataLayerTest extends ServiceTestBase {

    private DataManager dataManager() {
        return MyApp.getAppComponent().getDataManager();
    }

    @Test
    public void tokenFromSignInGoesWithLaterCalls() {
        BaseResponse<?> refused = dataManager().fetchProvinceData().blockingFirst();
        assertEquals(401, refused.getCode());
        assertEquals("登录已失效，请重新登录", refused.getMessage());
        signIn();
        BaseResponse<?> accepted = dataManager().fetchProvinceData().blockingFirst();
        assertEquals(200, accepted.getCode());
        assertFalse(((List<?>) accepted.getData()).isEmpty());
    }

    /** What CommonSubscriber hands a view for a call, as "code message" or "error message". */
    private List<String> errorsOfProvinceCall() {
        List<String> errors = new ArrayList<>();
        BaseView view = new BaseView() {
            public void stateMain() {
            }

            public void stateLoading() {
            }

            public void stateError() {
            }

            public void stateEmpty() {
            }

            public void showErrorMsg(String errorMsg) {
                errors.add("error " + errorMsg);
            }

            public void operateErrCode(int code, String msg) {
                errors.add(code + " " + msg);
            }
        };
        dataManager().fetchProvinceData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object data) {
                    }
                });
        waitFor(() -> !errors.isEmpty());
        return errors;
    }

    @Test
    public void refusedOrFailedCallReachesTheView() {
        assertEquals("401 登录已失效，请重新登录", errorsOfProvinceCall().get(0));
        server.stop();
        assertEquals("error 获取数据失败，请稍后重试", errorsOfProvinceCall().get(0));
    }

    @Test
    public void storedSignInReadsBack() {
        LoginBean signedIn = signIn();
        LoginBean stored = new ImplPreferencesHelper().getLoginInfo();
        assertEquals(signedIn.getToken(), stored.getToken());
        assertEquals(signedIn.getAccount().getId(), stored.getAccount().getId());
        assertEquals(ACCOUNT, stored.getAccount().getUserName());
        MyApp.getAppComponent().preferencesHelper().clearLoginInfo();
        assertNull(new ImplPreferencesHelper().getLoginInfo());
    }
}
