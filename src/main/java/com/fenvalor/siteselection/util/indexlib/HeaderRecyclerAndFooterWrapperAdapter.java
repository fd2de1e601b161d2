/*
 * Shows header rows first and the inner adapter's rows after them, shifting each inner position by
 * the header count. Headers are kept in two SparseArrays keyed by headerPos and read by index with
 * valueAt, so the header with the i-th smallest key shows at position i. View types route row
 * creation: a type equal to a header layout id builds a header holder from that layout, and any
 * other type goes to the inner adapter.
 */
package com.fenvalor.siteselection.util.indexlib;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Wraps an adapter and shows header rows before its rows. Each header is a layout id with a data
 * object, bound in onBindHeaderHolder; the layout id doubles as the header's view type.
 */
@SuppressWarnings("unchecked")
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter mInnerAdapter;
    /**
     * Both arrays use the same keys, so the same index in each gives one header's layout and data.
     */
    private SparseArray<Integer> mHeaderLayouts = new SparseArray<>();
    private SparseArray<Object> mHeaderDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Sets (or replaces) the header at headerPos.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Changes only the stored header; rows already shown change once the list is refreshed or
        // rebound.
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderDatas.put(headerPos, data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeader(int position) {
        // Positions below the header count are headers whatever keys were used; with keys 0 and 5,
        // the header for key 5 shows at position 1.
        return position < getHeaderViewCount();
    }

    private boolean isHeaderViewType(int viewType) {
        for (int i = 0; i < mHeaderLayouts.size(); i++) {
            if (mHeaderLayouts.valueAt(i) == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayouts.valueAt(position);
        }
        // Example: two headers and five inner rows give seven items, and position 3 maps to inner
        // position 1.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An inner view type equal to a header layout id would be built as a header here, so inner
        // types must differ from those ids.
        if (isHeaderViewType(viewType)) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.valueAt(position), mHeaderDatas.valueAt(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
