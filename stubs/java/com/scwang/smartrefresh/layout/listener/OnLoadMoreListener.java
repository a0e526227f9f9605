/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served): told when the list reaches its end (scrolled or pulled up) so
 * the next page can be loaded; it ends the load with RefreshLayout.finishLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
