/*
 * Static setters that assign each injected field of CreateOrederPresenter by direct access, so
 * those fields must remain package-visible in this package. Each call only stores its argument
 * without any check, and no setter reads another field, so the calls can run in any order.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.soltefen.shop.mvp.model.OrderModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Field injection helpers for CreateOrederPresenter.
public final class CreateOrderInjector {
    public static void injectErrorHandler(CreateOrederPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(CreateOrederPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CreateOrederPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CreateOrederPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectOrderModel(CreateOrederPresenter instance, OrderModel orderModel) {
        instance.orderModel = orderModel;
    }
}
