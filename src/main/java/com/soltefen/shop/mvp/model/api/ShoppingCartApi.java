/*
 * Declares the Retrofit endpoints for the shopping cart: reading it, changing an item's quantity,
 * adding goods, selecting items for pricing, removing several items at once and submitting the
 * cart. Each method returns an RxJava Observable that issues the request when subscribed and
 * yields a BaseResponse wrapper.
 */
package com.soltefen.shop.mvp.model.api;

import com.soltefen.shop.mvp.model.entity.AddShoppingCartResponse;
import com.soltefen.shop.mvp.model.entity.ShoppingCartInfo;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ShoppingCartApi {
    /**
     * 请求购物车数据
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.get_list")
    Observable<BaseResponse<ShoppingCartInfo>> getShoppingCart();

    /*****
     * 改变商品数量
     * @param cartId
     * @param num
     * @param type
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.update")
    Observable<BaseResponse> updateCart(@Field("id") long cartId,
                                        @Field("total") int num,
                                        @Field("type") int type);

    /****
     * 购物车添加商品
     * @param goodsId
     * @param specId
     * @param total
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.add")
    Observable<BaseResponse<AddShoppingCartResponse>> addToCart(
            @Field("id") long goodsId,
            @Field("optionid") long specId,
            @Field("total") int total);

    /****
     * 选择商品计算价格
     * @param cartId
     * @param checked
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.select")
    Observable<BaseResponse> selectCartItem(
            @Field("id") Long cartId,
            @Field("select") int checked);

    /****
     * 批量删除商品
     * @param cartIds
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.remove")
    Observable<BaseResponse> removeCartItems(@Field("ids") String cartIds);

    /****
     * 提交购物车信息
     */
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.cart.submit")
    Observable<BaseResponse> submitCart();
}
