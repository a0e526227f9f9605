/*
 * Drives a goods detail screen. It loads one goods or group item as raw JSON, parses the item's
 * "goods" member and hands it to mRootView, then chains a comment request that uses the parsed item's id.
 * Specification options are fetched on demand and kept in goodsOptionInfo. Adding to the cart
 * passes the new cart count to mRootView and posts an update tag. Every request has the same shape: a
 * model call, scheduler composition with mRootView, and an ErrorHandleSubscriber whose onNext hands off to
 * a handle method that shows the server message on failure.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.GoodsDetailContract;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.model.entity.AddShoppingCartResponse;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 商品详情presenter
 */
@ActivityScope
public class GoodsDetailPresenter extends BasePresenter<com.jess.arms.mvp.IModel, GoodsDetailContract.View> {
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
    ShopCartModel shopCartModel;

    /**
     * Set by loadGoods; loadGoodsOption reads it in plain mode.
     */
    private long goodsId;
    /**
     * Also chosen by loadGoods; it decides which option endpoint loadGoodsOption calls.
     */
    private boolean isGroup;
    /**
     * Null until a goods response succeeds; loadGoodsOption dereferences it in group mode, so a
     * goods load must succeed first.
     */
    private GoodsBean goodsBean;
    /**
     * Kept after the first successful option response and never cleared; loadGoods does not reset
     * it, so later option calls reuse it.
     */
    private GoodsOptionInfo goodsOptionInfo;

    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.View rootView) {
        super(rootView);
    }

    public void loadGoods(long gid, boolean isGroup) {
        goodsId = gid;
        this.isGroup = isGroup;
        // The type string is "groups" for group items and "goods" otherwise; for example,
        // loadGoods(5, true) asks for id 5 with "groups".
        goodsModel.loadGoodsJson(goodsId, this.isGroup ? "groups" : "goods")
             .compose(RxUtils.applySchedulersWithLoading(mRootView))
             .subscribe(new ErrorHandleSubscriber<BaseResponse<JsonObject>>(errorHandler) {
                 @Override
                 public void onNext(@io.reactivex.annotations.NonNull BaseResponse<JsonObject> response) {
                     handleGoodsResponse(response);
                 }
             });
    }

    private void handleGoodsResponse(BaseResponse<JsonObject> response) {
        if (response.isSuccess()) {
            // A fresh Gson parses only the "goods" member of the result object into GoodsBean.
            goodsBean = new Gson().fromJson(response.getResult().get("goods"), GoodsBean.class);
            mRootView.showGoods(goodsBean);
            // Comments are requested with the parsed item's id, not the gid passed to loadGoods,
            // and only after the goods have arrived.
            loadComments(goodsBean.getId());
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }
    public void loadGoodsOption() {
        // A result already held is shown at once, with no network request.
        if (goodsOptionInfo != null) {
            mRootView.showGoodsOptions(goodsOptionInfo);
            return;
        }
        (isGroup ? goodsModel.loadGoodsOptionDetail(goodsBean.getGid()) : goodsModel.loadGoodsOption(goodsId))
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsOptionInfo>>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<GoodsOptionInfo> response) {
                    handleOptionResponse(response);
                }
            });
    }

    private void handleOptionResponse(BaseResponse<GoodsOptionInfo> response) {
        if (response.isSuccess()) {
            goodsOptionInfo = response.getResult();
            mRootView.showGoodsOptions(goodsOptionInfo);
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }

    public void loadComments(long goodsId) {
        // This call composes with applySchedulers, unlike the applySchedulersWithLoading used by
        // the other requests here.
        goodsModel.loadGoodsComments(goodsId)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsCommentInfo>>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<GoodsCommentInfo> response) {
                    handleCommentsResponse(response);
                }
            });
    }

    private void handleCommentsResponse(BaseResponse<GoodsCommentInfo> response) {
        if (response.isSuccess()) {
            mRootView.showGoodsComments(response.getResult());
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }
    public void addToCart(long goodsId, long optionId, int count) {
        shopCartModel.addToShoppingCart(goodsId, optionId, count)
            .compose(RxUtils.applySchedulersWithLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<AddShoppingCartResponse>>(errorHandler) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<AddShoppingCartResponse> response) {
                    handleCartResponse(response);
                }
            });
    }

    private void handleCartResponse(BaseResponse<AddShoppingCartResponse> response) {
        if (response.isSuccess()) {
            AddShoppingCartResponse result = response.getResult();
            // The cart count from the response is passed to mRootView.showCartCount.
            mRootView.showCartCount(result.getCartCount());

            // The same string is posted as both the event and the tag, so it reaches subscribers
            // registered under that tag.
            EventBus.getDefault().post("shopupdate_shopping_cart", "shopupdate_shopping_cart");

            mRootView.showMessage("添加成功");
        } else {
            mRootView.showMessage(response.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Only these four references are cleared; both models stay set.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
