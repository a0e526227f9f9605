/*
 * Feeds a group buy home screen with two kinds of data: a home summary from groupBuyModel, and
 * paged goods for a category from goodsModel, which go into groupBuyGoodsAdapter. Category id 0
 * selects the summary; any other id selects a paged goods list. The summary loads when the
 * observed lifecycle reaches ON_CREATE, and again each time loadHome is called with 0. All
 * categories share one page field and only a refresh resets it. Switching category without a
 * refresh therefore carries on from the previous page number.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GroupBuyHomeContract;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 团购首页
 */
@ActivityScope
public class GroupBuyHomePresenter extends BasePresenter<com.jess.arms.mvp.IModel, GroupBuyHomeContract.View> {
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
    GoodsModel goodsModel;
    @Inject
    GroupBuyGoodsAdapter groupBuyGoodsAdapter;

    /**
     * Next goods page to request; set to 1 by a refresh and advanced only by a successful goods
     * response.
     */
    private int page;
    @Inject
    public GroupBuyHomePresenter(GroupBuyHomeContract.View rootView) {
        super(rootView);
    }

    /**
     * Runs on the ON_CREATE event of the lifecycle this presenter observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        loadHomeInfo();
    }

    public void loadHome(boolean isRefresh, long categoryId) {
        // isRefresh is ignored for category 0 because the summary has no paging.
        if (0 == categoryId) {
            loadHomeInfo();
        } else {
            loadGoodsList(isRefresh, categoryId);
        }
    }

    private void loadHomeInfo() {
        groupBuyModel.loadGroupBuyHome()
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GroupBuyHomeInfo>>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<GroupBuyHomeInfo> response) {
                    handleHomeResponse(response);
                }
            });
    }

    private void handleHomeResponse(BaseResponse<GroupBuyHomeInfo> response) {
        if (response.isSuccess()) {
            mRootView.showGroupBuyHome(response.getResult());
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }

    public void loadGoodsList(final boolean isRefresh, long categoryId) {
        if (isRefresh) {
            page = 1;
        }

        // Example: loadGoodsList(true, 7) sends page 1; on success page becomes 2, and a following
        // loadGoodsList(false, 7) sends page 2.
        goodsModel.loadGoodsByCategory(categoryId, page)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doFinally(() -> {
                 endRefresh(isRefresh);
             })
             .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(new ErrorHandleSubscriber<BaseListResponse<GoodsBean>>(errorHandler) {
                 @Override
                 public void onNext(@io.reactivex.annotations.NonNull BaseListResponse<GoodsBean> response) {
                     handleGoodsResponse(response, isRefresh);
                 }
             });
    }

    /**
     * Throws Exception to match RxJava's Action.
     */
    private void endRefresh(boolean isRefresh) throws Exception {
        if (isRefresh) {
            mRootView.finishRefresh();
        } else {
            mRootView.finishLoadMore();
        }
    }

    private void handleGoodsResponse(BaseListResponse<GoodsBean> response, boolean isRefresh) {
        if (response.isSuccess()) {
            // Advanced only on success, so a page that failed is requested again next time.
            page ++;
            List<GoodsBean> listData = response.getResult().getListData();
            if(isRefresh){
                groupBuyGoodsAdapter.setNewData(listData);
            } else {
                // The raw Collection cast selects addData(Collection), unlike setNewData in the refresh
                // branch. Unlike the other list presenters, no empty-list check is made here.
                groupBuyGoodsAdapter.addData((Collection) listData);
            }
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Only these four references are cleared; the models and the adapter stay set.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
