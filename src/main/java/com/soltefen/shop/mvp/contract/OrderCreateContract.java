/*
 * Defines the view a presenter drives while creating orders: separate callbacks deliver a normal
 * or a group order result, reset the form, and supply the host Activity.
 */
package com.soltefen.shop.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.CreateGroupOrderInfo;
import com.soltefen.shop.mvp.model.entity.CreateOrderInfo;

public interface OrderCreateContract {
    interface View extends IView {

        void showOrderCreated(CreateOrderInfo order);

        void showGroupOrderCreated(CreateGroupOrderInfo groupOrder);

        void resetForm();

        Activity getActivity();
    }
}
