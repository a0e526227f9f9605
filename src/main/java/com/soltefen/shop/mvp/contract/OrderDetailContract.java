/*
 * Defines the view that displays one order's detail and can reset it.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.OrderDetailInfo;

public interface OrderDetailContract {
    interface View extends IView {

        void showOrderDetail(OrderDetailInfo orderDetail);

        void resetOrderDetail();

        void showCancelSuccess();
    }
}
