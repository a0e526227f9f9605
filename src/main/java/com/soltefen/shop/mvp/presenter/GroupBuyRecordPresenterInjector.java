/*
 * Sets a GroupBuyRecordPresenter's fields from outside: the error handler, application, image
 * loader, app manager, a GroupBuyModel and a record adapter. Every method is a single unchecked
 * assignment with no result. They may be called in any order, and a null argument simply leaves
 * the field null.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupBuyRecordPresenterInjector {
    
    public static void setErrorHandler(GroupBuyRecordPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(GroupBuyRecordPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void setImageLoader(GroupBuyRecordPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(GroupBuyRecordPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setGroupBuyModel(GroupBuyRecordPresenter instance,
            GroupBuyModel groupBuyModel) {
        instance.groupBuyModel = groupBuyModel;
    }

    /**
     * Targets the field recordAdapter rather than a field named after this method, so keep both in
     * step if either is renamed.
     */
    public static void setGroupBuyRecordAdapter(
            GroupBuyRecordPresenter instance,
            GroupBuyRecordAdapter groupBuyRecordAdapter) {
        instance.recordAdapter = groupBuyRecordAdapter;
    }
}
