/*
 * Fetches the integral shop home data from ShopModel and passes it to mRootView. initDatas is bound to
 * ON_RESUME and calls requestData while loaded is false. The request is made on Schedulers.io()
 * and observed on the main thread. A successful response's result goes to mRootView.showIntegralShopHome,
 * and an unsuccessful one only has its message shown. Errors raised by the stream go to
 * errorHandler through ErrorHandleSubscriber, and hideLoading always runs after the stream ends.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.IntegralShopContract;
import com.soltefen.shop.mvp.model.ShopModel;
import com.soltefen.shop.mvp.model.entity.IntegralShopHomeInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class IntegralShopPresenter extends BasePresenter<com.jess.arms.mvp.IModel, IntegralShopContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    ShopModel shopModel;

    /**
     * Only initDatas reads this flag and no method here sets it, so each ON_RESUME issues
     * requestData again.
     */
    private boolean loaded = false;

    @Inject
    public IntegralShopPresenter(IntegralShopContract.View view) {
        super(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!loaded) {
            requestData();
        }
    }

    public void requestData() {
        shopModel.loadIntegralShopHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> IntegralShopPresenter.this.hideLoading())
            .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<IntegralShopHomeInfo> response) {
                    // A response that arrives but reports failure is not an error to the stream,
                    // so errorHandler never sees it.
                    if (response.isSuccess()) {
                        mRootView.showIntegralShopHome(response.getResult());
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    private void hideLoading() throws Exception {
        mRootView.resetIntegralShopHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
