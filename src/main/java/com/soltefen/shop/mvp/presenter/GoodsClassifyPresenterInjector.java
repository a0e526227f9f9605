/*
 * Lets an outside caller fill a GoodsClassifyPresenter's dependencies by writing its fields
 * directly, with one static method per field. Each method stores its argument unchanged, with no
 * null check and no return value. The calls can therefore come in any order, and a later call
 * overwrites an earlier one. The target fields must be reachable from this package for these
 * assignments to compile.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.ui.adapter.GoodsClassifyAdapter;
import com.soltefen.shop.mvp.ui.adapter.GoodsSubClassifyAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsClassifyPresenterInjector {
    
    public static void setErrorHandler(GoodsClassifyPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(GoodsClassifyPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(GoodsClassifyPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(GoodsClassifyPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Stores into classifyAdapter, a field whose name differs from this method's name.
     */
    public static void setGoodsClassifyAdapter(GoodsClassifyPresenter instance,
            GoodsClassifyAdapter goodsClassifyAdapter) {
        instance.classifyAdapter = goodsClassifyAdapter;
    }

    public static void setGoodsSubClassifyAdapter(
            GoodsClassifyPresenter instance,
            GoodsSubClassifyAdapter goodsSubClassifyAdapter) {
        instance.subClassifyAdapter = goodsSubClassifyAdapter;
    }

    public static void setGoodsModel(GoodsClassifyPresenter instance,
            GoodsModel goodsModel) {
        instance.goodsModel = goodsModel;
    }
}
