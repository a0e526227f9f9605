/*
 * Drives a group buy record screen. It pages records filtered by status into recordAdapter and
 * runs single-record actions: cancel, consign, pick up and the auto-group switch. It also opens an agreement
 * page. Every record action shows the server message and, on success, reloads page one through
 * requestRecords(true) so the list shows the change. Paging follows the same page and hasLoaded
 * rules as the other list presenters. Here, though, hasLoaded also gates endRefresh, so no end or
 * empty state appears before a first success.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GroupBuyRecordContract;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 团购记录presenter
 */
@ActivityScope
public class GroupBuyRecordPresenter extends BasePresenter<com.jess.arms.mvp.IModel, GroupBuyRecordContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    GroupBuyModel groupBuyModel;
    @Inject
    GroupBuyRecordAdapter recordAdapter;

    private int page;
    /**
     * Sent with every page request; setStatus changes it but does not reload once anything has
     * loaded.
     */
    private int status;
    private boolean hasLoaded;

    @Inject
    public GroupBuyRecordPresenter(GroupBuyRecordContract.View rootView) {
        super(rootView);
    }

    /**
     * Fetches only while nothing has loaded; after that, a caller must call requestRecords(true)
     * for a new status to take effect.
     */
    public void setStatus(int status) {
        this.status = status;
        if (!hasLoaded) {
            requestRecords(true);
        }
    }

    public void requestRecords(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // Example: a refresh sends page 1; on success page becomes 2, and the next non-refresh
        // call sends page 2.
        groupBuyModel.loadGroupBuyRecords(status, page)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doFinally(() -> {
                 endRefresh(isRefresh);
             })
             .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(new ErrorHandleSubscriber<BaseResponse<GroupBuyRecordInfo>>(errorHandler) {
                 @Override
                 public void onNext(@io.reactivex.annotations.NonNull BaseResponse<GroupBuyRecordInfo> response) {
                     handleRecordsResponse(response, isRefresh);
                 }
             });
    }

    private void endRefresh(boolean isRefresh) throws Exception {
        // Until a response has succeeded nothing is shown, so a failing first load leaves mRootView
        // untouched here.
        if (hasLoaded) {
            if (isRefresh) {
                mRootView.finishRefresh();
            } else {
                mRootView.finishLoadMore();
            }
        }
    }

    private void handleRecordsResponse(BaseResponse<GroupBuyRecordInfo> response, boolean isRefresh) {
        if (response.isSuccess()) {
            hasLoaded = true;
            page ++;
            GroupBuyRecordInfo result = response.getResult();
            // The whole info object goes to mRootView before its record list is taken out for the adapter.
            mRootView.showGroupBuyRecords(result);
            List<GroupBuyRecordBean> recordList = result.getRecordList();
            if(isRefresh){
                recordAdapter.setNewData(recordList);
                // A null or empty first page also triggers showEmpty.
                if (recordList == null || recordList.size() == 0) {
                    mRootView.showEmpty();
                }
            } else {
                // The raw Collection cast binds addData(Collection), not the refresh branch's setNewData.
                recordAdapter.addData((Collection) recordList);
            }
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }
    public void showAgreement() {
        groupBuyModel.loadGroupBuyAgreement()
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<String>response) {
                    handleAgreementResponse(response);
                }
            });
    }

    private void handleAgreementResponse(BaseResponse<String> response) {
        if (response.isSuccess()) {
            // Opens WebviewHtmlActivity from mRootView's activity, with a fixed title and the returned
            // text as its content.
            WebviewHtmlActivity.start(mRootView.getActivity(), "寄售协议", response.getResult());
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }
    public void cancelRecord(long recordId){
        groupBuyModel.cancelGroupBuy(recordId)
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse response) {
                    handleCancelResponse(response);
                }
            });
    }

    private void handleCancelResponse(BaseResponse response) {
        // The message is shown for both outcomes; only success reloads the first page.
        mRootView.showMessage(response.getMessage());
        if (response.isSuccess()) {
            requestRecords(true);
        }
    }

    public void consignRecord(long recordId){
        groupBuyModel.consignGroupBuy(recordId)
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse response) {
                    handleConsignResponse(response);
                }
            });
    }

    /**
     * Same handling as cancel: the message is always shown, and page one is reloaded on success.
     */
    private void handleConsignResponse(BaseResponse response) {
        mRootView.showMessage(response.getMessage());
        if (response.isSuccess()) {
            requestRecords(true);
        }
    }
    public void pickUpRecord(long recordId, long addressId){
        groupBuyModel.pickUpGroupBuy(recordId, addressId)
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse response) {
                    handlePickUpResponse(response);
                }
            });
    }

    private void handlePickUpResponse(BaseResponse response) {
        // Same handling as cancel and consign; a successful pick-up reloads page one with the current
        // status field.
        mRootView.showMessage(response.getMessage());
        if (response.isSuccess()) {
            requestRecords(true);
        }
    }

    /**
     * Assumes two switch values, 0 and 1. On success mRootView gets the requested value; on a failed
     * response or an error it gets the other one. For example, autoGroup 1 failing gives 0, and any
     * other failing value gives 1.
     */
    public void updateAutoGroup(int autoGroup) {
        groupBuyModel.setAutoGroup(autoGroup)
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse response) {
                    handleStatusResponse(response, autoGroup);
                }

                @Override
                public void onError(Throwable e) {
                    // super.onError runs the shared error handler first; the extra message and the
                    // switch rollback are added after it.
                    super.onError(e);
                    GroupBuyRecordPresenter.this.mRootView.showMessage(e.getMessage());
                    GroupBuyRecordPresenter.this.mRootView.setAutoGroup(autoGroup == 1 ? 0 : 1);
                }
            });
    }

    /**
     * requestedStatus is separate from the status field, so toggling here never changes which
     * records are paged.
     */
    private void handleStatusResponse(BaseResponse response, int requestedStatus) {
        mRootView.showMessage(response.getMessage());
        if (response.isSuccess()) {
            mRootView.setAutoGroup(requestedStatus);
        } else {
            mRootView.setAutoGroup(requestedStatus == 1 ? 0 : 1);
        }
    }

    @Override
    public void onDestroy() {
        // Only these four references are cleared; the model and the adapter stay set.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
