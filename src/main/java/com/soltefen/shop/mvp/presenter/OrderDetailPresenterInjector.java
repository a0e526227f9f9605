/*
 * Fills an OrderDetailPresenter's fields by direct assignment, each through its own static method:
 * the error handler, application, image loader and app manager plus an OrderModel. No call checks
 * its argument or depends on another, so any order works and the last value written wins.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.OrderModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterInjector {

    public static void setErrorHandler(OrderDetailPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(OrderDetailPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(OrderDetailPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(OrderDetailPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * OrderModel is the only model this presenter receives.
     */
    public static void setOrderModel(OrderDetailPresenter instance,
            OrderModel orderModel) {
        instance.orderModel = orderModel;
    }
}
