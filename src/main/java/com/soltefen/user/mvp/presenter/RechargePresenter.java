/*
 * Backs the recharge screen: on ON_CREATE it loads the recharge options from RechargeModel and
 * hands them to the view, and recharge submits a pay type and amount and passes the server's
 * string result back. Both requests follow one pattern. Each call is composed with
 * RxUtils.applySchedulers for the view, failures reach the injected RxErrorHandler through
 * ErrorHandleSubscriber, and a response that is not a success only shows its message. onDestroy
 * clears the injected framework references.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.RechargeContract;
import com.soltefen.user.mvp.model.RechargeModel;
import com.soltefen.user.mvp.model.entity.RechargeInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *  充值
 *
 */
@ActivityScope
public class RechargePresenter extends BasePresenter<com.jess.arms.mvp.IModel, RechargeContract.RechargeView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    CommonModel commonModel;
    @Inject
    RechargeModel rechargeModel;

    @Inject
    public RechargePresenter(RechargeContract.RechargeView view) {
        super(view);
    }

    /**
     * Fires once the view's lifecycle reaches ON_CREATE, so the info request starts as soon as the
     * screen is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        loadRechargeInfo();
    }

    public void loadRechargeInfo() {
        rechargeModel.fetchRechargeInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RechargeInfo>>(errorHandler) {
                    @Override public void onNext(BaseResponse<RechargeInfo> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<RechargeInfo> resp) {
                        // A failed response leaves whatever the view already shows and only
                        // displays the message.
                        if (resp.isSuccess()) {
                            mRootView.showRechargeInfo(resp.getResult());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * payType and amount are passed to the model unchanged; nothing here checks their range.
     */
    public void recharge(int payType, float amount) {
        rechargeModel.submitRecharge(payType, amount)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override public void onNext(BaseResponse<String> resp) {
                        handleResponse(resp);
                    }

                    public void handleResponse(BaseResponse<String> resp) {
                        // The message is shown for both outcomes; the result string reaches the
                        // view only on success, through showError.
                        mRootView.showMessage(resp.getMessage());
                        if (resp.isSuccess()) {
                            mRootView.showError(resp.getResult());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class has done its own teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
