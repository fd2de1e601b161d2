// Stand-in for SuspensionIndexBar's IndexBar: a vertical strip of index letters (A-Z and "#", or with
// setNeedRealIndex(true) only the tags present in the source data). Touching a letter shows it in the pressed hint
// TextView and scrolls the LinearLayoutManager to the first item of that section (source data index plus the header
// view count).
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {

    private static final List<String> ALL_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexDatas = ALL_INDEX;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches View. The library's IndexBar reads its text size and pressed
     * background from XML attributes; this stub always draws 12sp gray text and never changes its
     * background on touch.
     */
    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /** Takes the list shown by the RecyclerView (already sorted), filling tags where missing. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // This only fills in the tags and never sorts the list. The library's IndexBar sorts the
        // source data here unless it is told the data is already sorted.
        dataHelper.convert(sourceDatas);
        updateIndexDatas();
        return this;
    }

    /** The letters currently on the bar, top to bottom. */
    public List<String> getmIndexDatas() {
        return mIndexDatas;
    }

    private void updateIndexDatas() {
        mIndexDatas = needRealIndex && mSourceDatas != null ? dataHelper.getIndexTags(mSourceDatas) : ALL_INDEX;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float gap = cellHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + gap * i + gap / 2;
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexDatas.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                onIndexPressed(mIndexDatas.get(index));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onIndexPressed(String tag) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(tag);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
