/*
 * Loads the reviews of one goods item page by page into GoodsCommentAdapter and, on each refresh,
 * a separate review summary for the view. A refresh resets the page to 1 and replaces the
 * adapter's data, while a load-more appends the next page. pageNum advances only after a
 * successful page, so a failed request retries the same page. The goods id must be set through
 * setGoodsIdAndLoad before any request, since both calls read it.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.shop.mvp.contract.GoodsCommentContract;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.ui.adapter.GoodsCommentAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsCommentPresenter extends BasePresenter<IModel, GoodsCommentContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    GoodsModel goodsModel;

    @Inject
    GoodsCommentAdapter commentAdapter;

    private boolean isLoaded;
    /**
     * Next page to request: a refresh loads page 1 and leaves it at 2, then a load-more requests 2
     * and leaves 3; it is 0 until the first refresh.
     */
    private int pageNum;
    private long goodsId;

    @Inject
    public GoodsCommentPresenter(GoodsCommentContract.View view) {
        super(view);
    }

    public void setGoodsIdAndLoad(long goodsId) {
        this.goodsId = goodsId;
        // Once a page has succeeded, later calls only swap the goods id without loading.
        if (!this.isLoaded) {
            requestComments(true, "");
        }
    }

    public void requestComments(boolean pullToRefresh, String type) {
        // The summary request runs alongside the page request, independently, and shows its own
        // result or message.
        if (pullToRefresh) {
            loadCommentSummary();
            this.pageNum = 1;
        }
        this.goodsModel.loadCommentList(goodsId, type, this.pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading(pullToRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseListResponse baseListResponse) {
                        handleResponse(baseListResponse);
                    }

                    public void handleResponse(BaseListResponse<CommentBean> response) {
                        if (response.isSuccess()) {
                            isLoaded = true;
                            pageNum++;
                            List<CommentBean> commentList = response.getResult().getListData();
                            if (pullToRefresh) {
                                commentAdapter.setNewData(commentList);
                                // An empty or null first page after a refresh is reported through
                                // showEmpty; the adapter is still given that list.
                                if (commentList == null || commentList.size() == 0) {
                                    mRootView.showEmpty();
                                }
                            } else {
                                // Load-more results are appended after what the adapter already
                                // holds, in arrival order.
                                commentAdapter.addData(commentList);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    private void finishLoading(boolean pullToRefresh) throws Exception {
        if (pullToRefresh) {
            this.mRootView.finishRefresh();
        } else {
            this.mRootView.finishLoadMore();
        }
    }

    public void loadCommentSummary() {
        this.goodsModel.loadGoodsComments(this.goodsId)
                .compose(RxUtils.applySchedulersNoLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<GoodsCommentInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showGoodsComments(response.getResult());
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
