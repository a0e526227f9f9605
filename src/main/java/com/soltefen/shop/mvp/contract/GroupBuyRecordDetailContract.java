package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * @描述: 拼团记录详情 (佣金记录): 页面结束刷新/加载并显示空页; presenter 用另一组名字调用同样的三件事
 */
public interface GroupBuyRecordDetailContract {
    interface GroupBuyRecordDetailView extends IView {
        void finishRefresh();

        void finishLoadMore();

        void showEmpty();

        /** 刷新 (第一页) 结束 */
        default void showRecordEmpty() {
            finishRefresh();
        }

        /** 加载下一页结束 */
        default void showRecordEnd() {
            finishLoadMore();
        }

        /** 第一页没有记录 */
        default void resetRecords() {
            showEmpty();
        }
    }
}
