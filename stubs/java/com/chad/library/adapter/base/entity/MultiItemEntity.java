// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (served only as 3.x/AndroidX).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
