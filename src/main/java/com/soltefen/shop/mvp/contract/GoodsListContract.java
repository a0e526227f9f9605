package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * @描述: 商品列表页: 列表数据由 presenter 交给 adapter, 页面结束刷新/加载并显示空页
 */
public interface GoodsListContract {
    interface GoodsListView extends IView {
        /** 刷新结束 */
        void finishRefresh();

        /** 加载下一页结束 */
        void finishLoadMore();

        /** 第一页没有商品 */
        void showEmpty();
    }
}
