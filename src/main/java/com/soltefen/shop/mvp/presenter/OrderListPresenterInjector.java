/*
 * Assigns an OrderListPresenter's dependencies directly into its fields, with one static method
 * per field. There is no validation, no return value and no required order between calls. The
 * methods cover the error handler, application, image loader, app manager, an OrderModel and the
 * list adapter.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.ui.adapter.OrderListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterInjector {
    
    public static void setErrorHandler(OrderListPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(OrderListPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(OrderListPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(OrderListPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setOrderModel(OrderListPresenter instance,
            OrderModel orderModel) {
        instance.orderModel = orderModel;
    }

    /**
     * Writes the field named just adapter, not orderListAdapter, so look for that name when
     * following the adapter inside the presenter.
     */
    public static void setOrderListAdapter(OrderListPresenter instance,
            OrderListAdapter orderListAdapter) {
        instance.adapter = orderListAdapter;
    }
}
