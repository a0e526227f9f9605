/*
 * Wraps ShoppingCartApi for the cart screen: loading the cart, adding goods, changing quantity or
 * selection, removing items and the argument-less submitCart call. Each method returns the service
 * Observable untouched.
 */
package com.soltefen.shop.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.shop.mvp.model.api.ShoppingCartApi;
import com.soltefen.shop.mvp.model.entity.AddShoppingCartResponse;
import com.soltefen.shop.mvp.model.entity.ShoppingCartInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class ShopCartModel extends BaseModel {
    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseResponse<ShoppingCartInfo>> loadShoppingCart() {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).getShoppingCart();
    }

    public Observable<BaseResponse<AddShoppingCartResponse>> addToShoppingCart(long goodsId, long optionId, int total) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).addToCart(goodsId, optionId, total);
    }

    /**
     * cartId is a boxed Long, unlike the other ids; it and selected are passed to the API's
     * selectCartItem.
     */
    public Observable<BaseResponse> selectCartItem(Long cartId, int selected) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).selectCartItem(cartId, selected);
    }

    public Observable<BaseResponse> updateCartQuantity(long cartId, int total) {
        // Passes cartId and total to updateCart with a fixed third argument of 1.
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).updateCart(cartId, total, 1);
    }

    /**
     * ids is a single string, passed unchanged to removeCartItems.
     */
    public Observable<BaseResponse> removeCartItems(String ids) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).removeCartItems(ids);
    }

    /**
     * Takes no arguments and calls the API's submitCart.
     */
    public Observable<BaseResponse> clearShoppingCart() {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).submitCart();
    }
}
