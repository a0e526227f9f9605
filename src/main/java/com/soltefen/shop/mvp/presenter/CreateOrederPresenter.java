/*
 * Creates an order for one goods item and then pays for it, choosing between the group-buy and
 * normal order endpoints of OrderModel. createOrder records which kind of order was made, and an
 * id, in instance fields. payOrder reads those fields, so it must follow createOrder on the same
 * presenter or it will use false and 0. Responses flow through RxUtils.applySchedulers and
 * ErrorHandleSubscriber. A successful payment either launches Alipay with the server string, or
 * confirms, resets the form and posts an EventBus event.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.shop.mvp.contract.OrderCreateContract;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.CreateGroupOrderInfo;
import com.soltefen.shop.mvp.model.entity.CreateOrderInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CreateOrederPresenter extends BasePresenter<IModel, OrderCreateContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    OrderModel orderModel;

    /**
     * Both fields are written only by createOrder and read by payOrder to pick the endpoint and
     * fill its id argument.
     */
    private boolean isGroupBuy;
    private long optionId;

    @Inject
    public CreateOrederPresenter(OrderCreateContract.View view) {
        super(view);
    }

    public void createOrder(int fromCart, long goodsId, long optionId, int quantity, boolean isGroupBuy) {
        this.isGroupBuy = isGroupBuy;
        this.optionId = optionId;
        if (this.isGroupBuy) {
            this.orderModel.createGroupOrder(goodsId, this.optionId, quantity)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleResponse(baseResponse);
                        }

                        public void handleResponse(BaseResponse<CreateGroupOrderInfo> response) {
                            if (response.isSuccess()) {
                                mRootView.showGroupOrderCreated(response.getResult());
                            } else {
                                mRootView.showMessage(response.getMessage());
                                // A failed group order also hides loading, while a failed normal
                                // order below only shows the message.
                                mRootView.hideLoading();
                            }
                        }

                        // Only the group branch overrides onError: after the base handler runs, it
                        // shows the throwable's message and hides loading, which the normal branch
                        // leaves to the base subscriber.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.showMessage(t.getMessage());
                            mRootView.hideLoading();
                        }
                    });
        } else {
            this.orderModel.createOrder(fromCart, goodsId, optionId, quantity)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            handleResponse(baseResponse);
                        }

                        public void handleResponse(BaseResponse<CreateOrderInfo> response) {
                            if (response.isSuccess()) {
                                mRootView.showOrderCreated(response.getResult());
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        }
    }

    public void payOrder(int fromCart, long goodsId, long addressId, String payType, String remark, int useCredit, float deductCredit, int autoGroup) {
        Observable<BaseResponse<String>> observable;
        // Group-buy payment sends autoGroup and no credit values, while a normal order sends
        // fromCart, useCredit and deductCredit instead; remark, payType and addressId go to both.
        if (this.isGroupBuy) {
            observable = this.orderModel.payGroupOrder(goodsId, this.optionId, addressId, payType, remark, autoGroup);
        } else {
            observable = this.orderModel.submitOrder(fromCart, goodsId, this.optionId, addressId, payType, remark, useCredit, deductCredit);
        }
        observable.compose(me.jessyan.armscomponent.commonsdk.utils.RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // payType is compared exactly and case-sensitively. For "alipay" the
                            // result string is passed to AlipayUtils.pay with the view's activity,
                            // and the form is not reset here.
                            if (payType.equals("alipay")) {
                                me.jessyan.armscomponent.commonsdk.utils.pay.AlipayUtils.pay(mRootView.getActivity(), response.getResult());
                            } else {
                                mRootView.showMessage("支付成功!");
                                mRootView.resetForm();
                                // The event's object and tag are the same string, so only
                                // subscribers registered for that tag receive it.
                                EventBus.getDefault().post("shopupdate_shopping_cart", "shopupdate_shopping_cart");
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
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
