/*
 * Declares the Retrofit endpoints for goods data: the category tree, one goods item's options and
 * specs, its detail, its comments and a stock check, plus paged lists of group-buy and points-shop
 * goods. Every path is relative, so it resolves against the Retrofit base URL, and the r query
 * value in that path picks the route. Calls return RxJava Observables that send the request only
 * when subscribed. Single results arrive in BaseResponse and paged lists in BaseListResponse,
 * which callers unwrap.
 */
package com.soltefen.shop.mvp.model.api;

import com.google.gson.JsonObject;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GoodsApi {
    /***
     * 商品分类
     */
    @GET("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.index.category")
    Observable<BaseResponse<List<GoodsClassifyBean>>> getCategoryList();

    /***
     * 请求商品参数
     * @param goodsId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.goods.picker")
    Observable<BaseResponse<GoodsOptionInfo>> getGoodsPicker(@Field("id") long goodsId);


    /***
     * 商品信息
     * @param goodsId
     * @param type
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.goods.get_detail")
    Observable<BaseResponse<JsonObject>> getGoodsDetail(@Field("id") long goodsId,
                                                        @Field("type") String type);
    /***
     *获取团购商品列表
     * @param category
     * @param page
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.list")
    Observable<BaseListResponse<GoodsBean>> getGroupGoodsList(@Field("category") long category,
                                                              @Field("page") int page);

    /***
     *获取商品评价
     * @param goodsId
     * @param level
     * @param pageNum
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=goods.detail.get_comment_list")
    Observable<BaseListResponse<CommentBean>> getCommentList(@Field("id") long goodsId,
                                                             @Field("level") String level,
                                                             @Field("page") int pageNum);

    /****
     * 获取积分商城商品列表
     * @param categoryId
     * @param keyWord
     * @param order
     * @param by
     * @param page
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list")
    Observable<BaseListResponse<GoodsBean>> getGoodsList(
            @Field("cate") long categoryId,
            @Field("keywords") String keyWord,
            @Field("order") String order,
            @Field("by") String by,
            @Field("page") int page);


    /***
     * 获取商品详细的评价
     * @param goodsId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=goods.detail.get_comments")
    Observable<BaseResponse<GoodsCommentInfo>> getGoodsComments(@Field("id") long goodsId);

    /****
     * 团购时，判断商品库存
     * @param goodsId
     */
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.groups.goods.goodsCheck")
    Observable<BaseResponse<GoodsOptionInfo>> checkGoods(@Field("id") long goodsId);
}
