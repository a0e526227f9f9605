/*
 * Contract between the notice list's presenter and its view, beyond IView's messages and loading.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * 消息中心: 分页的系统通知列表
 */
public interface MessageCenterContract {
    interface View extends IView {

        /** 第一页没有通知 */
        void showEmpty();

        /** 刷新或加载更多结束 */
        void stopLoading();
    }
}
