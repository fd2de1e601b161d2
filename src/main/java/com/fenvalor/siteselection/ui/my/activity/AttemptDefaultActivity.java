/*
 * Shows AttemptDefaultFragment inside the activity's frame layout beneath a toolbar with a back
 * button. It passes a "from" argument naming this activity, so the fragment can tell which screen
 * hosts it. The presenter arrives through initInject.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.my.AttemptDefaultActivityContract;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultActivityPresenter;
import com.fenvalor.siteselection.ui.my.fragment.AttemptDefaultFragment;

public class AttemptDefaultActivity extends BaseActivity<AttemptDefaultActivityPresenter>
        implements AttemptDefaultActivityContract.View {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attempt_default;
    }

    @Override
    protected void initEventAndData() {
        initToolBar("默认视图", true);
        Bundle bundle = new Bundle();
        // The "from" value is this class's simple name, as a literal string.
        bundle.putString("from", "AttemptDefaultActivity");
        loadRootFragment(R.id.framelayout, AttemptDefaultFragment.newInstance(bundle));
    }

    /**
     * 页面入口
     * @param context
     */
    public static void startAction(Activity context){
        // No extras are sent; the fragment's only input is the bundle built in initEventAndData.
        context.startActivity(new Intent(context, AttemptDefaultActivity.class));
    }
}
