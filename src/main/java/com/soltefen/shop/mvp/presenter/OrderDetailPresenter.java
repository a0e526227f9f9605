/*
 * Drives one order's detail screen through OrderModel: loading the detail and two status-changing
 * actions. Every request is composed with RxUtils.applySchedulers(mRootView) and subscribed with an
 * ErrorHandleSubscriber. Stream errors therefore go to errorHandler, while a response that arrives
 * is checked with isSuccess before mRootView is touched. loadOrderDetail stores the id and shows the
 * OrderDetailInfo. cancelOrder and confirmReceipt act on the id passed to them. confirmReceipt ends by
 * calling loadOrderDetail again, so after that action the screen shows the server's current copy.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.OrderDetailContract;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.OrderDetailInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<com.jess.arms.mvp.IModel, OrderDetailContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    OrderModel orderModel;

    /**
     * Last id handed to loadOrderDetail; it is written before the request starts, so it keeps that
     * id even when the request fails.
     */
    private long orderId;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    /**
     * A successful result goes to mRootView.showOrderDetail; any other response only shows its message.
     */
    public void loadOrderDetail(long orderId) {
        this.orderId = orderId;
        orderModel.loadOrderDetail(this.orderId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<OrderDetailInfo> response) {
                    if (response.isSuccess()) {
                        mRootView.showOrderDetail(response.getResult());
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    public void cancelOrder(long orderId) {
        // Sends cancelOrder with an empty remark. On success mRootView.resetOrderDetail is
        // called before mRootView.showCancelSuccess; on failure only the message appears.
        orderModel.cancelOrder(orderId, "")
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    if (response.isSuccess()) {
                        mRootView.resetOrderDetail();
                        mRootView.showCancelSuccess();
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    public void confirmReceipt(long orderId) {
        // Calls orderModel.finishOrder. The message is shown for every response, and only a
        // successful one triggers a reload.
        orderModel.finishOrder(orderId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        // orderId here is the confirmReceipt parameter, which shadows the field;
                        // loadOrderDetail then writes it back into the field.
                        loadOrderDetail(orderId);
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
