/*
 * Static setters that assign each injected field of CommentOrderPresenter, one argument per call,
 * with no checks. They write the fields directly, so those fields must stay non-private and in
 * this package; renaming or retyping a field breaks its setter here. Besides the framework
 * references and an OrderModel, the presenter also takes a CommonModel and a ToolModel.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.soltefen.shop.mvp.model.OrderModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Field injection helpers for CommentOrderPresenter.
public final class CommentOrderInjector {
    public static void injectErrorHandler(CommentOrderPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(CommentOrderPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CommentOrderPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CommentOrderPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectOrderModel(CommentOrderPresenter instance, OrderModel orderModel) {
        instance.orderModel = orderModel;
    }

    public static void injectCommonModel(CommentOrderPresenter instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }

    public static void injectToolModel(CommentOrderPresenter instance, ToolModel toolModel) {
        instance.toolModel = toolModel;
    }
}
