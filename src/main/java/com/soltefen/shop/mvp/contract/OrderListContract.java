package com.soltefen.shop.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * @描述: 我的订单的一页 (一种状态的订单): 订单由 presenter 交给 adapter, 页面管刷新/加载更多的进度和空页
 */
public interface OrderListContract {
    interface OrderListView extends IView {
        /** 第一页没有订单 */
        void showEmpty();

        void startRefresh();

        void startLoadMore();

        void finishRefresh();

        void finishLoadMore();

        /** 支付时调起支付宝的页面 */
        Activity getActivity();
    }
}
