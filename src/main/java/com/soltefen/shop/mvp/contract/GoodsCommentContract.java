/*
 * Defines view callbacks for a goods comment list: show the comment counts, end a refresh or a
 * load-more, or show the empty page.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;

public interface GoodsCommentContract {
    interface View extends IView {
        void showGoodsComments(GoodsCommentInfo comments);

        void finishRefresh();

        void finishLoadMore();

        void showEmpty();
    }
}
