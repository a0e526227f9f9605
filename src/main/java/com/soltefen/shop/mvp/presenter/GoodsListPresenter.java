/*
 * Pages a goods list for one id into goodsListAdapter, passing the optional keyword, order and
 * sort straight to the model. page holds the next page to request. A refresh resets it to 1 and
 * each successful response advances it, so a failed request retries the same page. hasLoaded makes
 * loadGoods fetch only until the first success; after that it just records the id.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GoodsListContract;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品分类列表presenter
 */
@ActivityScope
public class GoodsListPresenter extends BasePresenter<com.jess.arms.mvp.IModel, GoodsListContract.GoodsListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    GoodsModel goodsModel;
    @Inject
    GoodsListAdapter goodsListAdapter;

    private long categoryId;
    private int page;
    /**
     * Becomes true on the first successful response and is never reset.
     */
    private boolean hasLoaded;

    @Inject
    public GoodsListPresenter(GoodsListContract.GoodsListView rootView) {
        super(rootView);
    }

    public void loadGoods(long id) {
        categoryId = id;
        // Once anything has loaded, a new id is stored but not fetched; the next requestGoodsList
        // call uses it.
        if (!hasLoaded) {
            // The first load uses no keyword or order and the "desc" sort.
            requestGoodsList(true, null, null, "desc");
        }
    }

    public void requestGoodsList(final boolean isRefresh, String keyword, String order, String sortType) {
        if (isRefresh) {
            page = 1;
        }

        // Example: a refresh sends page 1, success moves page to 2, and the next non-refresh call
        // sends page 2.
        goodsModel.loadGoodsList(categoryId, keyword, order, sortType, page)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doFinally(() -> {
                 endRefresh(isRefresh);
             })
             .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribe(new ErrorHandleSubscriber<BaseListResponse<GoodsBean>>(errorHandler) {
                 @Override
                 public void onNext(@io.reactivex.annotations.NonNull BaseListResponse<GoodsBean> response) {
                     handleGoodsListResponse(response, isRefresh);
                 }
             });
    }

    /**
     * Declared to throw Exception so it can be called inside RxJava's Action used by doFinally.
     */
    private void endRefresh(boolean isRefresh) throws Exception {
        if (isRefresh) {
            mRootView.finishRefresh();
        } else {
            mRootView.finishLoadMore();
        }
    }

    private void handleGoodsListResponse(BaseListResponse<GoodsBean> response, boolean isRefresh) {
        if (response.isSuccess()) {
            hasLoaded = true;
            page ++;
            List<GoodsBean> listData = response.getResult().getListData();
            if(isRefresh){
                goodsListAdapter.setNewData(listData);
                // A null or empty first page also triggers showEmpty; an empty later page does
                // not.
                if (listData == null || listData.size() == 0) {
                    mRootView.showEmpty();
                }
            } else {
                // The cast to raw Collection makes Java bind addData(Collection), which appends
                // where the refresh branch's setNewData replaces.
                goodsListAdapter.addData((Collection) listData);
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
