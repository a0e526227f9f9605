/*
 * Loads an integer level for the VIP centre view through UserModel.fetchTeamCount and passes it
 * to showVipLevel. hasLoaded is set after the first successful response, after which the ON_CREATE
 * hook's loadIfNeeded skips further loads, while loadVipLevel itself always sends a request.
 * Requests are composed with RxUtils.applySchedulers for the view, and failures go to the injected
 * RxErrorHandler. onDestroy clears the injected framework references.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.VipCentreContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VipCentrePresenter extends BasePresenter<com.jess.arms.mvp.IModel, VipCentreContract.VipCentreView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    UserModel userModel;

    @Inject
    public VipCentrePresenter(VipCentreContract.VipCentreView view) {
        super(view);
    }

    /**
     * Defaults to false; only a successful response sets it.
     */
    private boolean hasLoaded;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        loadIfNeeded();
    }

    public void loadIfNeeded() {
        if(!hasLoaded)
            loadVipLevel(true);
    }

    /**
     * Always sends a request, whatever hasLoaded says; a success unboxes the Integer result before
     * handing it to the view.
     */
    public void loadVipLevel(boolean needCash) {
        userModel.fetchTeamCount()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override public void onNext(BaseResponse<Integer> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<Integer> resp) {
                        if (resp.isSuccess()) {
                            hasLoaded = true;
                            mRootView.showVipLevel(resp.getResult().intValue());
                        }else {
                            // A failed response leaves hasLoaded false, so a later loadIfNeeded
                            // call tries again.
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; userModel is left in place.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
