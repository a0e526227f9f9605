/*
 * Declares the view callbacks for the group-buy record detail list, three beyond those inherited
 * from IView.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * @描述: 拼团记录详情 (佣金记录): 页面结束刷新/加载并显示空页
 */
public interface GroupBuyRecordDetailContract {
    interface GroupBuyRecordDetailView extends IView {
        void finishRefresh();

        void finishLoadMore();

        void showEmpty();
    }
}
