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
    public static void injectErrorHandler(ShoppingCartPresenter instance, RxErrorHandler instance2) {
        instance.errorHandler = instance2;
    }

    public static void injectApplication(ShoppingCartPresenter instance, Application instance2) {
        instance.application = instance2;
    }

    public static void injectImageLoader(ShoppingCartPresenter instance, com.jess.arms.http.imageloader.ImageLoader instance2) {
        instance.imageLoader = instance2;
    }

    public static void injectAppManager(ShoppingCartPresenter instance, com.jess.arms.integration.AppManager instance2) {
        instance.appManager = instance2;
    }

    /**
     * Sets the adapter that updateSelected, updateTotal and removeItem search and edit in place.
     */
    public static void injectAdapter(ShoppingCartPresenter instance, ShopCartAdapter instance2) {
        instance.adapter = instance2;
    }

    /**
     * Sets the model behind every cart request, including requestData.
     */
    public static void injectModel(ShoppingCartPresenter instance, ShopCartModel instance2) {
        instance.model = instance2;
    }
}
