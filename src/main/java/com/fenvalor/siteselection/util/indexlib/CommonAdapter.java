/*
 * Binds a list to rows built from one layout. Each row is created from mLayoutId and filled by the
 * subclass's convert. Each row is then given click handlers that pass the bound item and position
 * to an OnItemClickListener.
 */
package com.fenvalor.siteselection.util.indexlib;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One-layout RecyclerView adapter: subclasses fill a row in convert. Clicks report the row's
 * index in the data list, also when the adapter is wrapped with headers.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item and position are captured at bind time, and the click handlers below report
        // these values.
        final T item = mDatas.get(position);
        convert(holder, item);
        // Handlers are attached only while binding, so rows bound before setOnItemClickListener
        // respond only after they are bound again.
        if (mOnItemClickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, position);
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDatas(List<T> datas) {
        // The list is kept by reference, not copied, and every row is redrawn.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
