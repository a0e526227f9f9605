/*
 * Fills a GoodsCommentPresenter's dependencies from outside by assigning its fields directly, with
 * one static method per field. Nothing is checked or returned: each call just overwrites its
 * field, so order does not matter and a null argument is stored as null.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.ui.adapter.GoodsCommentAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsCommentPresenterInjector {
    
    public static void setErrorHandler(GoodsCommentPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(GoodsCommentPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(GoodsCommentPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(GoodsCommentPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setGoodsModel(GoodsCommentPresenter instance,
            GoodsModel goodsModel) {
        instance.goodsModel = goodsModel;
    }

    /**
     * Writes the commentAdapter field, whose name differs from the method's, so search for
     * commentAdapter when tracing its use in the presenter.
     */
    public static void setGoodsCommentAdapter(GoodsCommentPresenter instance,
            GoodsCommentAdapter goodsCommentAdapter) {
        instance.commentAdapter = goodsCommentAdapter;
    }
}
