// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served by any registry).
package com.chad.library.adapter.base.entity;

/** An item that says which of several row layouts it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
