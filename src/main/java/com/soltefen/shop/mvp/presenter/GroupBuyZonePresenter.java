/*
 * Fetches the group-buy zone home data from ShopModel and passes it to mRootView. initDatas runs on every
 * ON_RESUME event and starts requestData while loaded is false. requestData subscribes on
 * Schedulers.io() and delivers on the main thread. A successful BaseResponse goes to
 * mRootView.showGroupBuyZoneHome, and any other response only has its message shown through
 * mRootView.showMessage.
 * Stream errors reach the injected errorHandler through ErrorHandleSubscriber, and hideLoading
 * runs once the stream has ended, whatever the outcome.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GroupBuyZoneContract;
import com.soltefen.shop.mvp.model.ShopModel;
import com.soltefen.shop.mvp.model.entity.GroupBuyZoneHomeInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class GroupBuyZonePresenter extends BasePresenter<com.jess.arms.mvp.IModel, GroupBuyZoneContract.View> {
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
     * Read only by initDatas; nothing in this class assigns it, so as shown it stays false and
     * every ON_RESUME starts a new request.
     */
    private boolean loaded = false;

    @Inject
    public GroupBuyZonePresenter(GroupBuyZoneContract.View view) {
        super(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!loaded) {
            requestData();
        }
    }

    public void requestData() {
        shopModel.loadGroupBuyZoneHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> GroupBuyZonePresenter.this.hideLoading())
            .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<GroupBuyZoneHomeInfo> response) {
                    // Success is decided by the response's own isSuccess flag, not by the stream;
                    // a failed response still ends normally and reaches doFinally.
                    if (response.isSuccess()) {
                        mRootView.showGroupBuyZoneHome(response.getResult());
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    private void hideLoading() throws Exception {
        mRootView.resetZoneHome();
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
