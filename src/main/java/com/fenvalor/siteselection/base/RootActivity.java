package com.fenvalor.siteselection.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvalor.siteselection.R;

/**
 * Activity with loading, error and main states. The layout must hold a view with id view_main;
 * the loading and error views are added beside it in its parent and only one of the three shows.
 * Subclasses call super.initEventAndData() first.
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {

    private static final int STATE_MAIN = 0x00;
    private static final int STATE_LOADING = 0x01;
    private static final int STATE_ERROR = 0x02;

    private View viewMain;
    private View viewLoading;
    private View viewError;
    private int currentState = STATE_MAIN;

    @Override
    protected void initEventAndData() {
        viewMain = findViewById(R.id.view_main);
        ViewGroup parent = (ViewGroup) viewMain.getParent();
        viewLoading = stateView(new ProgressBar(this));
        TextView tvError = new TextView(this);
        tvError.setText(R.string.error_get_data);
        viewError = stateView(tvError);
        int index = parent.indexOfChild(viewMain) + 1;
        parent.addView(viewLoading, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(viewError, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewMain.setVisibility(View.VISIBLE);
    }

    /**
     * Centres the given view in a hidden full-size frame.
     */
    private View stateView(View content) {
        FrameLayout frame = new FrameLayout(this);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame.setVisibility(View.GONE);
        return frame;
    }

    @Override
    public void stateMain() {
        show(STATE_MAIN);
    }

    @Override
    public void stateLoading() {
        show(STATE_LOADING);
    }

    @Override
    public void stateError() {
        super.stateError();
        show(STATE_ERROR);
    }

    /**
     * The lists show their own empty view, so an empty result keeps the main view.
     */
    @Override
    public void stateEmpty() {
        show(STATE_MAIN);
    }

    private void show(int state) {
        if (viewMain == null || currentState == state) {
            return;
        }
        currentState = state;
        viewMain.setVisibility(state == STATE_MAIN ? View.VISIBLE : View.GONE);
        viewLoading.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        viewError.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
    }
}
