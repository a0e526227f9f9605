/*
 * Loads the shopping cart and applies per-item edits, keeping the injected ShopCartAdapter in step
 * with the server. initDatas on ON_RESUME calls requestData until one load has succeeded. A
 * success gives mRootView the ShoppingCartInfo and its cart list, and doFinally then calls
 * mRootView.resetCart.
 * updateSelected, updateTotal and removeItem each send one request and, on success, patch the
 * matching adapter entries before passing the adapter's current list to mRootView.showCartBeans. Their
 * response message is shown whether or not they succeed.
 */
package com.soltefen.shop.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.shop.mvp.contract.ShopCartContract;
import com.soltefen.shop.mvp.model.ShopCartModel;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.model.entity.ShoppingCartInfo;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ShoppingCartPresenter extends BasePresenter<com.jess.arms.mvp.IModel, ShopCartContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    ShopCartAdapter adapter;
    @Inject
    ShopCartModel model;

    /**
     * Set only by a successful requestData, after which ON_RESUME stops reloading; clearCart still
     * calls requestData directly.
     */
    private boolean loaded = false;

    @Inject
    public ShoppingCartPresenter(ShopCartContract.View view) {
        super(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!loaded) {
            requestData();
        }
    }

    public void requestData() {
        model.loadShoppingCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> ShoppingCartPresenter.this.hideLoading())
            .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<ShoppingCartInfo> response) {
                    if (response.isSuccess()) {
                        loaded = true;
                        ShoppingCartInfo info = response.getResult();
                        mRootView.showShoppingCart(info);
                        List<ShopCartBean> shopCartList = info.getShopCartList();
                        mRootView.showCartBeans(shopCartList);
                    } else {
                        mRootView.showMessage(response.getMessage());
                    }
                }
            });
    }

    private void hideLoading() throws Exception {
        // Called from doFinally, so it runs after a success, a failed response or a stream error.
        mRootView.resetCart();
    }

    // A null id applies the selection to every item in the cart.
    public void updateSelected(Long selectedId, int selected) {
        model.selectCartItem(selectedId, selected)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        List<ShopCartBean> datas = adapter.getData();
                        // With a null id the loop visits every item. With an id it stops at the
                        // first item whose getId() equals selectedId.intValue(); for example, id 7
                        // updates only the item with id 7.
                        for (int i = 0; i < datas.size(); i++) {
                            ShopCartBean shopCartBean = datas.get(i);
                            if (selectedId == null) {
                                shopCartBean.setSelected(selected);
                            } else if (selectedId.intValue() == shopCartBean.getId()) {
                                shopCartBean.setSelected(selected);
                                break;
                            }
                        }
                        // The whole list is redrawn because any number of rows may have changed.
                        adapter.notifyDataSetChanged();
                        mRootView.showCartBeans(adapter.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mRootView.showMessage(e.getMessage());
                }
            });
    }

    public void updateTotal(long cartId, int total) {
        // cartId and total are sent as given; on success only the first item with that id gets the
        // new total, and only its row is redrawn.
        model.updateCartQuantity(cartId, total)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        List<ShopCartBean> datas = adapter.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            ShopCartBean shopCartBean = datas.get(i);
                            if (cartId == shopCartBean.getId()) {
                                shopCartBean.setTotal(total);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        mRootView.showCartBeans(adapter.getData());
                    }
                }
            });
    }

    public void removeItem(long cartId) {
        // The id is sent as text, so 42 becomes "42"; on success only the first item with that id
        // is removed from the adapter.
        model.removeCartItems(String.valueOf(cartId))
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        List<ShopCartBean> datas = adapter.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            ShopCartBean shopCartBean = datas.get(i);
                            if (cartId == shopCartBean.getId()) {
                                // The loop breaks right after the removal, so indexes shifted by
                                // it are never read.
                                adapter.remove(i);
                                break;
                            }
                        }
                        mRootView.showCartBeans(adapter.getData());
                    }
                }
            });
    }

    public void clearCart() {
        model.clearShoppingCart()
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    this.handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse response) {
                    mRootView.showMessage(response.getMessage());
                    if (response.isSuccess()) {
                        // requestData only starts a new request, so mRootView.showCartEmpty runs before
                        // the reload returns, and resetCart follows once it ends.
                        requestData();
                        mRootView.showCartEmpty();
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
