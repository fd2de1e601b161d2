package com.fenvalor.siteselection.util.indexlib;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item clicks of CommonAdapter; position indexes the adapter's own data list.
 */
public interface OnItemClickListener {
    /**
     * o is the item the adapter holds at position.
     */
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
