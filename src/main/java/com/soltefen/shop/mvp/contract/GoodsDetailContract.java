/*
 * Defines the goods detail view: the presenter pushes the goods, its selectable options and its
 * comments through separate calls, and can show the count of goods in the cart.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;

public interface GoodsDetailContract {
    interface View extends IView {

        void showGoods(GoodsBean goods);

        void showGoodsOptions(GoodsOptionInfo options);

        void showGoodsComments(GoodsCommentInfo comments);

        void showCartCount(int cartCount);
    }
}
