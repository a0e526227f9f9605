/*
 * Pages the detail records of one group buy record, identified by orderId and goodsId, into
 * recordDetailAdapter. setIds stores both ids but fetches the first page only until a response
 * succeeds; later id changes wait for the next requestRecords call. page holds the next page to
 * request: a refresh resets it to 1 and each success advances it. However the request ends,
 * endRefresh tells mRootView whether it was a refresh or a further page.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GroupBuyRecordDetailContract;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;
import com.soltefen.shop.mvp.ui.adapter.GroupbuyRecordDetailAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 团购信息详情presenter
 */
@ActivityScope
public class GroupBuyRecordDetailPresenter extends BasePresenter<com.jess.arms.mvp.IModel, GroupBuyRecordDetailContract.GroupBuyRecordDetailView> {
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
    GroupbuyRecordDetailAdapter recordDetailAdapter;

    /**
     * Both ids stay 0 until setIds runs, and requestRecords sends whatever they hold.
     */
    private long orderId;
    private long goodsId;
    private int page;
    /**
     * Set on the first successful response and never reset, so setIds fetches at most until that
     * point.
     */
    private boolean hasLoaded;

    @Inject
    public GroupBuyRecordDetailPresenter(GroupBuyRecordDetailContract.GroupBuyRecordDetailView rootView) {
        super(rootView);
    }

    public void setIds(long orderId, long goodsId) {
        this.orderId = orderId;
        this.goodsId = goodsId;
        if (!hasLoaded) {
            requestRecords(true);
        }
    }

    /**
     * isRefresh is final because both the doFinally lambda and the anonymous subscriber capture
     * it.
     */
    public void requestRecords(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // Example: a refresh sends page 1 and success makes page 2; requestRecords(false) then
        // sends page 2.
        groupBuyModel.loadGroupBuyRecordDetails(orderId, goodsId, page)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doFinally(() -> {
                 endRefresh(isRefresh);
             })
             .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(new ErrorHandleSubscriber<BaseListResponse<GroupbuyRecordDetailBean>>(errorHandler) {
                 @Override
                 public void onNext(@io.reactivex.annotations.NonNull BaseListResponse<GroupbuyRecordDetailBean> response) {
                     handleRecordsResponse(response, isRefresh);
                 }
             });
    }

    /**
     * Called from doFinally, so on a refresh this follows any showEmpty call made in
     * handleRecordsResponse.
     */
    private void endRefresh(boolean isRefresh) throws Exception {
        if (isRefresh) {
            mRootView.finishRefresh();
        } else {
            mRootView.finishLoadMore();
        }
    }

    private void handleRecordsResponse(BaseListResponse<GroupbuyRecordDetailBean> response, boolean isRefresh) {
        if (response.isSuccess()) {
            hasLoaded = true;
            page ++;
            List<GroupbuyRecordDetailBean> listData = response.getResult().getListData();

            if(isRefresh){
                recordDetailAdapter.setNewData(listData);
                // A null or empty first page also triggers showEmpty; an empty later page does
                // not.
                if (listData == null || listData.size() == 0) {
                    mRootView.showEmpty();
                }
            } else {
                // The raw Collection cast binds addData(Collection), not the refresh branch's setNewData.
                recordDetailAdapter.addData((Collection) listData);
            }
        } else {
            mRootView.showMessage(response.getMessage());
        }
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
