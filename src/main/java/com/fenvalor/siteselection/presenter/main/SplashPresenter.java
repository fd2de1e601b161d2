/*
 * Runs the splash screen: a one-second fade-in on the given layout, then a 1500 ms pause, then a
 * jump to the main screen or the login screen. initAnimation must be called first, because the
 * routing in judgeUserState is only scheduled when the fade ends, about 2.5 seconds in all.
 */
package com.fenvalor.siteselection.presenter.main;

import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.SplashContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.util.RxUtil;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private DataManager dataManager;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    AlphaAnimation alpAnimation;

    @Override
    public void initAnimation(LinearLayout layout) {
        // Fades from alpha 0.01 to fully opaque over 1000 ms; with fill-after off, no transform is
        // kept after the end, which at alpha 1.0 looks the same.
        alpAnimation = new AlphaAnimation(0.01f, 1.0f);
        alpAnimation.setDuration(1000);
        alpAnimation.setFillAfter(false);
        layout.setAnimation(alpAnimation);
        alpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the field once the fade is over, then hands a 1500 ms timer to
                // addSubscribe that calls judgeUserState.
                alpAnimation = null;
                addSubscribe(Flowable.timer(1500, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.<Long>rxSchedulerHelper())
                        .subscribe(aLong -> judgeUserState()));
            }
        });
    }

    final void judgeUserState() {
        // Saved login info that is not null means the user goes to main; null sends them to login.
        if (MyApp.getAppComponent().preferencesHelper().getLoginInfo() != null) {
            mView.toMain();
        } else {
            mView.toLogin();
        }
    }
}
