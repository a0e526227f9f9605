/*
 * Drives the order review screen: it loads the reviewable items of one order, uploads review
 * photos and submits the finished reviews, reporting each result to the CommentContract.View. Every request
 * runs through RxUtils.applySchedulers bound to the view and an ErrorHandleSubscriber, so stream
 * errors go to the injected RxErrorHandler, while a response that arrives but reports failure
 * shows its message. loadCommentInfo must run before submitComments, because it stores the order
 * id that the submit call reuses.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.shop.mvp.contract.CommentContract;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.CommentPageInfo;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentOrderPresenter extends BasePresenter<IModel, CommentContract.View> {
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
    @Inject
    CommonModel commonModel;
    @Inject
    ToolModel toolModel;

    /**
     * Set only by loadCommentInfo; until then it is 0, which submitComments would send as the
     * order id.
     */
    private long orderId;

    @Inject
    public CommentOrderPresenter(CommentContract.View view) {
        super(view);
    }

    public void loadCommentInfo(long orderId) {
        this.orderId = orderId;
        orderModel.loadOrderComment(orderId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    // A plain helper rather than an override; onNext hands it the raw
                    // BaseResponse, so the result is read as CommentPageInfo through an unchecked
                    // generic conversion.
                    public void handleResponse(BaseResponse<CommentPageInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showComments(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    public void uploadImage(String orderImagePath) {
        // Compression runs first, and concatMap starts one upload per compressed result in order;
        // only the upload response reaches onNext.
        toolModel.compressImage(orderImagePath)
                .concatMap(this::uploadFile)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.onImageUploaded(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns a compression response into the upload request. A failed compression throws with the
     * server message, which ends the chain and goes to the subscriber's error path instead of
     * onNext. A success casts its result to File and passes it to commonModel.uploadAvatar.
     */
    private ObservableSource uploadFile(BaseResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new Exception(response.getMessage());
        }
        return commonModel.uploadAvatar((File) response.getResult());
    }

    public void submitComments(List<CommentBean> comments) {
        orderModel.submitOrderComments(this.orderId, comments)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse response) {
                        if (response.isSuccess()) {
                            // On success the entered reviews are cleared and loading is hidden; on
                            // failure the form is left as it is so the user can retry.
                            mRootView.clearComments();
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base cleanup; the three models stay
        // referenced.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
