/*
 * Injects a GroupBuyHomePresenter's dependencies by plain field assignment, with one static method
 * per field. Besides the error handler, application, image loader and app manager, it receives two
 * models, GroupBuyModel and GoodsModel, plus a goods adapter. Each setter stores its argument
 * unchanged and without a null check, so the order of calls is free and a repeated call replaces
 * the earlier value.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupBuyHomePresenterInjector {
    
    public static void setErrorHandler(GroupBuyHomePresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(GroupBuyHomePresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(GroupBuyHomePresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(GroupBuyHomePresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setGroupBuyModel(GroupBuyHomePresenter instance,
            GroupBuyModel groupBuyModel) {
        instance.groupBuyModel = groupBuyModel;
    }

    public static void setGoodsModel(GroupBuyHomePresenter instance,
            GoodsModel goodsModel) {
        instance.goodsModel = goodsModel;
    }

    /**
     * Stores the adapter in groupBuyGoodsAdapter, the one list adapter this presenter is given.
     */
    public static void setGroupBuyGoodsAdapter(GroupBuyHomePresenter instance,
            GroupBuyGoodsAdapter groupBuyGoodsAdapter) {
        instance.groupBuyGoodsAdapter = groupBuyGoodsAdapter;
    }
}
