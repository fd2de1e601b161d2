package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: an item that names its own view
 * type, so BaseMultiItemQuickAdapter can pick the layout registered for that type.
 */
public interface MultiItemEntity {
    int getItemType();
}
