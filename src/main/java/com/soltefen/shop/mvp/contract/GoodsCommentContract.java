/*
 * Defines view callbacks for a goods comment list: show loaded comments, reset them, or show the
 * empty and failure states.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;

public interface GoodsCommentContract {
    interface View extends IView {
        void showGoodsComments(GoodsCommentInfo comments);

        void resetComments();

        void showNoComments();

        void showCommentFailure();
    }
}
