/*
 * Static setters that fill ShoppingCartPresenter's injected fields one at a time, each a plain
 * assignment with no null check. They reach the fields directly, which only compiles because those
 * fields are package-visible and share this package.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Field injection helpers for ShoppingCartPresenter.
public final class ShoppingCartInjector {
    public static void injectErrorHandler(ShoppingCartPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ShoppingCartPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ShoppingCartPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ShoppingCartPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Sets the adapter that updateSelected, updateTotal and removeItem search and edit in place.
     */
    public static void injectAdapter(ShoppingCartPresenter instance, ShopCartAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Sets the model behind every cart request, including requestData.
     */
    public static void injectModel(ShoppingCartPresenter instance, ShopCartModel model) {
        instance.model = model;
    }
}
