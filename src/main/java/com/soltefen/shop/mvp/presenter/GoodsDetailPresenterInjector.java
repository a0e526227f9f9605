/*
 * Assigns a GoodsDetailPresenter's collaborators straight into its fields, one static setter each.
 * They cover the error handler, application, image loader and app manager plus two models. No
 * setter validates its argument, so calls may run in any order and the presenter keeps whatever
 * reference arrived last.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.ShopCartModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailPresenterInjector {
    
    public static void setErrorHandler(GoodsDetailPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(GoodsDetailPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(GoodsDetailPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(GoodsDetailPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setGoodsModel(GoodsDetailPresenter instance,
            GoodsModel goodsModel) {
        instance.goodsModel = goodsModel;
    }

    /**
     * This presenter receives a ShopCartModel alongside its GoodsModel.
     */
    public static void setShopCartModel(GoodsDetailPresenter instance,
            ShopCartModel shopCartModel) {
        instance.shopCartModel = shopCartModel;
    }
}
