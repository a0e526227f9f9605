/*
 * Drives a recharge screen. On creation it loads the recharge options once, passes them to the
 * view and fills the injected CoinRechargeAdapter with the coin list. recharge submits an order
 * for a payment type and price and then hands the returned string to the matching payment helper.
 * Type 1 passes it as-is to AliPayUtils with the current activity. Type 2 parses it as JSON into a
 * WeChatPayBean for WeChatPayUtils. Any other type only shows the server message.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.RechargeActivityContract;
import com.soltefen.user.mvp.model.RechargeModel;
import com.soltefen.user.mvp.model.entity.RechargeInfo;
import com.soltefen.user.mvp.ui.adapter.CoinRechargeAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.WeChatPayBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.pay.AliPayUtils;
import me.jessyan.armscomponent.commonsdk.utils.pay.WeChatPayUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletPresenter extends BasePresenter<IModel, RechargeActivityContract.RechargeActivityView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    RechargeModel rechargeModel;

    @Inject
    CoinRechargeAdapter coinRechargeAdapter;

    /**
     * Guards initDatas so that a repeated ON_CREATE does not request the recharge info again once
     * it has loaded.
     */
    private boolean loaded = false;

    @Inject
    public MyWalletPresenter(RechargeActivityContract.RechargeActivityView view) {
        super(view);
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE. A failed first load leaves loaded false,
     * so a later call tries again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        if (!loaded) {
            loadRechargeInfo();
        }
    }

    public void loadRechargeInfo() {
        rechargeModel.fetchRechargeInfo()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RechargeInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RechargeInfo> response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            RechargeInfo rechargeInfo = response.getResult();
                            mRootView.showRechargeInfo(rechargeInfo);
                            // Replaces the adapter contents with the coin options from the same
                            // response the view just received.
                            coinRechargeAdapter.setNewData(rechargeInfo.getRechargeCoinList());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The type value picks the payment path after the server accepts the order; price is passed to
     * the server as given.
     */
    public void recharge(int type, float price) {
        rechargeModel.submitRecharge(type, price)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The server message is shown for every response, before any payment
                        // starts.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            if (type == 1) {
                                AliPayUtils.pay(mRootView.getActivity(), response.getResult());
                            } else if (type == 2) {
                                String result = response.getResult();
                                // For type 2 the result must be a JSON object matching
                                // WeChatPayBean. Gson throws inside onNext on malformed JSON, and
                                // then no payment is started.
                                Gson gson = new Gson();
                                WeChatPayBean payBean = gson.fromJson(result, WeChatPayBean.class);
                                WeChatPayUtils.pay(payBean);
                            }
                        }
                    }
                });
    }

    /**
     * Clears the framework references after the base class cleanup; the model and the adapter are
     * kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
